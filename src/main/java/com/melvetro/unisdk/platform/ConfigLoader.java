package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.util.Log;

import com.melvetro.unisdk.data.LoginSdkConfig;
import com.melvetro.unisdk.data.PaySdkConfig;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.utils.ConfigFileReader;
import com.melvetro.unisdk.utils.JsonMapParser;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import java.util.Map;

import org.json.JSONObject;

public class ConfigLoader {
	private static String TAG = ConfigLoader.class.getSimpleName();
	private static Activity activity = null;

	/**
	 * Reads the config file through UniSdkManager's context, so an activity must already be set
	 * there by its init or showLogo. Returns false if any stage failed, but every later stage
	 * still runs.
	 */
	static public boolean init(){
		UniSdkLog.d(TAG, "init");
		return loadConfig(UniSdkStaticContent.OP_CONFIG_FILE);
	}

	// 解析配置文件，并进行赋值
	static private boolean loadConfig(final String filename) {
		boolean _state = true;
		String sdkConfig = ConfigFileReader.readFile(UniSdkManager.getInstance().getContext(), filename);
		JSONObject jsonObj = null;
		// A parse failure leaves jsonObj null. Each later block then throws on it, the exception
		// is caught, and the state becomes false instead of stopping the load.
		try {
			jsonObj = new JSONObject(sdkConfig);
			UniSdkLog.d(TAG, "getConfigFromFile: json result : jsonObj=" + jsonObj.toString());
		} catch (Exception e) {
			UniSdkLog.d(TAG, "getConfigFromFile: 解析json数据失败");
			_state = false;
			e.printStackTrace();
		}
		try{
			// The three keys are set in order. A missing key skips the ones after it in this block
			// but keeps those already set.
			PlatformConfig.getInstance().setData(UniSdkStaticContent.GAME_ID_KEY, jsonObj.getString(UniSdkStaticContent.GAME_ID_KEY));
			PlatformConfig.getInstance().setData(UniSdkStaticContent.GAME_NAME_KEY, jsonObj.getString(UniSdkStaticContent.GAME_NAME_KEY));
			PlatformConfig.getInstance().setData(UniSdkStaticContent.CHANNEL_ID_KEY, jsonObj.getString(UniSdkStaticContent.CHANNEL_ID_KEY));
		}catch (Exception e) {
			e.printStackTrace();
			_state = false;
		}

		//////////////////////////////读取参数，配置进各个sdk里面//////////////////////////////////
		JSONObject _loginSdkJson = null;
		try {
			UniSdkLog.d(TAG, "getConfigFromFile: 开始解析data，获取登录数据");
			_loginSdkJson = jsonObj.getJSONObject(UniSdkStaticContent.LOGIN_SDK_NAME);
			UniSdkLog.d(TAG, "getConfigFromFile: json result :loginSdk=" + _loginSdkJson.toString());
			UniSdkLog.d(TAG, "getConfigFromFile: 解析login_sdk，获取登录数据成功");
		} catch (Exception e) {
			UniSdkLog.d(TAG, "getConfigFromFile: json result :loginSdk=null data里面没有loginSDK参数");
			e.printStackTrace();
			_state = false;
		}
		JSONObject _paySdkJson = null;
		try {
			UniSdkLog.d(TAG, "getConfigFromFile: 开始解析data，获取支付数据");
			_paySdkJson = jsonObj.getJSONObject(UniSdkStaticContent.PAYMENT_SDK_NAME);
			UniSdkLog.d(TAG, "getConfigFromFile: json result :paySdk=" + _paySdkJson.toString());
			UniSdkLog.d(TAG, "getConfigFromFile: 解析pay_sdk，获取支付数据成功");
		} catch (Exception e) {
			UniSdkLog.d(TAG, "getConfigFromFile: json result :paySdk=null data里面没有paySdk参数");
			e.printStackTrace();
			_state = false;
		}
		UniSdkLog.d(TAG, "getConfigFromFile: 开始设置登录参数");
		// The non-short-circuit &= means the pay config is still applied when the login config
		// failed.
		_state &= setLoginSdkData(_loginSdkJson);

		UniSdkLog.d(TAG, "getConfigFromFile: 开始设置支付参数");
		_state &= setPaySdkData(_paySdkJson);

		return _state;
	}

	// ---------------------------------处理配置设置------------------------------------//
	static private boolean setLoginSdkData(JSONObject loginData) {
		boolean isOk = true;
		if (loginData == null) {
			isOk = false;
			UniSdkLog.d(TAG, "setLoginSdkData: loginData == null");
		}

		if (isOk) {
			Map<String,String> loginConfig = JsonMapParser.parseJsonToMap(loginData);
			Log.i("UniSdk", "map === " + loginConfig.toString());
			LoginSdkConfig.getInstance().setMap(loginConfig);

			// 登录过程中加入的自定义参数，同时需要在platform做记录
			String extValue = LoginSdkConfig.getInstance().getData(UniSdkStaticContent.PARAM_EXT, "");
			PlatformConfig.getInstance().setData(UniSdkStaticContent.PARAM_EXT, extValue);
		}
		return isOk;
	}
	static private boolean setPaySdkData(JSONObject paySdkJson) {
		boolean isOk = true;
		if (paySdkJson == null) {
			isOk = false;
			UniSdkLog.d(TAG, "setPaySdkData: paySdkJson == null");
		}

		if (isOk) {
			UniSdkLog.d(TAG, "setPaySdkData: 开始设置PaySdkConfig");
			Map<String,String> payData = JsonMapParser.parseJsonToMap(paySdkJson);
			PaySdkConfig.getInstance().setMap(payData);
			UniSdkLog.d(TAG, "setPaySdkData : SdkConfigData=" + paySdkJson.toString());

			// 支付配置中的自定义参数，同时需要在platform做记录
			UniSdkLog.d(TAG, "setPaySdkData: platform里面传入自定义参数");
			// The value is only overwritten when the key is present. Because the login config is
			// applied first, a pay-side ext value takes precedence over the login one.
			if (payData.containsKey(UniSdkStaticContent.PARAM_EXT)) {
				String extStr = payData.get(UniSdkStaticContent.PARAM_EXT);
				PlatformConfig.getInstance().setData(UniSdkStaticContent.PARAM_EXT, extStr);
			}
		}
		return isOk;
	}
}
