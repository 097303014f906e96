/*
 * Posts a UTF-8 form to a URL on a background thread and hands the response body, or null plus an
 * error code, to a WebTaskListener. Callers build the task, call addPart to load the form fields,
 * then execute it with the URL as the first argument. doInBackground checks connectivity first,
 * then sends the POST through the client from SingleHttpClient while holding that client's lock,
 * and maps each outcome to mErr. onPostExecute passes the task id, the body and mErr to the
 * listener on the UI thread.
 */
package com.melvetro.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class WebTask extends AsyncTask<String, Void, String> {

	private final String TAG = "WebTask";

	private Context mCntx;
	private String mUrl;
	/**
	 * Error code of the latest run. doInBackground resets it to 0 at the start, so 0 means no
	 * error was recorded, and onPostExecute reads it.
	 */
	private int mErr;
	private WebTaskListener mListener;
	/**
	 * Caller-chosen id echoed back to the listener so one listener can tell several tasks apart.
	 */
	private int mTaskId;

	/**
	 * Set when the server answers 200 but sends no entity or an empty body.
	 */
	public static final int ENTITY_EMPTY = 102;
	public static final int NET_STATUS_OFF = -3321;
	public static final int HTTP_TIME_OUT = -3322;

	/**
	 * Form fields sent as the POST body; each successful addPart call builds a fresh list, so only
	 * the last call's fields are sent.
	 */
	private List<NameValuePair> urlParams;

	public WebTask(Context cntx, WebTaskListener listener, int taskId) {
		mCntx = cntx;
		mUrl = null;
		mTaskId = taskId;
		mErr = 0;
		mListener = listener;
	}

	public void setListener(WebTaskListener listener) {
		mListener = listener;
	}

	/**
	 * Returns false and keeps any earlier list when the map is null or empty. A null value is sent
	 * as an empty string, so {a=null, b=x} becomes the pairs a= and b=x; field order follows the
	 * map's key iteration.
	 */
	public boolean addPart(Map<String, String> mapParams) throws UnsupportedEncodingException {
		if (mapParams == null || mapParams.size() <= 0) {
			return false;
		}

		urlParams = new LinkedList<NameValuePair>();

		Iterator<String> it = mapParams.keySet().iterator();
		while (it.hasNext()) {
			String next = it.next();
			String value = mapParams.get(next);
			UniSdkLog.i(TAG, "value == " + value);
			if (value == null || value.equals("")) {
				urlParams.add(new BasicNameValuePair(next, ""));
			}else{
				urlParams.add(new BasicNameValuePair(next, value));
			}


		}
		UniSdkLog.v(TAG, "urlParams.size == " + urlParams.size());
		return true;
	}

	/**
	 * check whether the active network is available, return true if network
	 * available, otherwise record the error and return false;
	 * 
	 * @return true if the active network is available
	 */
	protected boolean checkNetWork() {
		// No active network, or one that reports itself unavailable, counts as down and records
		// the network-down code in mErr for the listener.
		ConnectivityManager cmgr = (ConnectivityManager) mCntx.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isAvailable = false;
		if (cmgr.getActiveNetworkInfo() != null) {
			isAvailable = cmgr.getActiveNetworkInfo().isAvailable();
		}

		if (!isAvailable) {
			mErr = UniSdkStaticContent.UNI_CODE_ERROR_NETWORK_DOWN;
		}
		return isAvailable;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected String doInBackground(String... params) {
		UniSdkLog.i(TAG, "doInBackGround.............");
		UniSdkLog.v(TAG, params[0]);
		String res = null;
		// The URL comes only from the first execute argument; any further arguments are ignored.
		mUrl = params[0];
		mErr = 0;
		if (checkNetWork()) {
			HttpClient client = SingleHttpClient.getHttpClient();
			// Tasks that get the same client object run their requests one at a time, so another
			// task cannot change the timeout settings below mid-request.
			synchronized (client) {
				UniSdkLog.i(TAG, "url = " + mUrl);
				HttpPost post = null;
				try {
					post = new HttpPost(new URI(mUrl));
					UrlEncodedFormEntity httpEntity = new UrlEncodedFormEntity(urlParams, HTTP.UTF_8);
					post.setEntity(httpEntity);
					// Both timeouts are 15000 ms and are written into the shared client's
					// parameters, so they stay in force for later requests made with it.
					client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
					client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);

					HttpResponse response = client.execute(post);
					if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
						UniSdkLog.v(TAG, "webtask 请求成功");
						// 获取服务器返回的body内容
						HttpEntity entity = response.getEntity();
						if (entity != null) {
							// 解析response
							res = EntityUtils.toString(entity, HTTP.UTF_8);

							// Only a non-empty body counts as success and returns at once; an
							// empty string becomes null with ENTITY_EMPTY.
							if (res != null && !"".equals(res)) {
								return res;
							}
							mErr = ENTITY_EMPTY;
							res = null;

						} else {
							// http entity为空
							mErr = ENTITY_EMPTY;
							res = null;
						}
					} else {
						HttpEntity entity = response.getEntity();
						if (entity != null) {
							// The body of a non-200 reply is only logged; the result stays null.
							String errorText = EntityUtils.toString(entity, HTTP.UTF_8);
							UniSdkLog.i(TAG, errorText);
						}

						res = null;
					}
					post.abort();
				} catch (URISyntaxException e) {
					e.printStackTrace();
				} catch (ClientProtocolException e) {
					// 网络问题
					mErr = UniSdkStaticContent.UNI_CODE_ERROR_NETWORK_DOWN;
					e.printStackTrace();
				} catch (ConnectTimeoutException e) {
					mErr = UniSdkStaticContent.UNI_CODE_ERROR_NETWORK_TIMEOUT;
				} catch (SocketTimeoutException e) {
					mErr = UniSdkStaticContent.UNI_CODE_ERROR_NETWORK_TIMEOUT;
				} catch (ParseException e) {
					e.printStackTrace();
				} catch (IOException e) {
					mErr = UniSdkStaticContent.UNI_CODE_ERROR_NETWORK_DOWN;
					e.printStackTrace();
				} finally {
					UniSdkLog.i(TAG, "web task finally log out....");
				}
			} // end synchronized
		}
		return res;
	}

	@Override
	protected void onPostExecute(String result) {
		UniSdkLog.i(TAG, "onPostExecute................");
		if (result == null) {
			UniSdkLog.i(TAG, "webtask.result == null");
		}
		// Called even when result is null, so the listener must read the error code to tell the
		// failure cases apart.
		mListener.onWebTaskFinish(mTaskId, result, mErr);
	}
}
