/*
 * Routes SDK results in two ways. Results made of a message and a code go to the supplied Callback
 * under a method name, and the named helpers only choose that name. JSON results are pushed into
 * the X5WebView by loading a javascript: URL that calls a method on the UniSDK object.
 */
package com.melvetro.unisdk.mirco;

import com.melvetro.unisdk.utils.UniSdkLog;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptCallback {
    private X5WebView mWebView;
    public Callback mCallback;
    private String SDKNAME = "UniSDK";


    public JavaScriptCallback(X5WebView webView, Callback callback) {
        mWebView = webView;
        mCallback = callback;
    }

    public void invoke(String method, String msg, int code) {
        UniSdkLog.d("JavaScriptCallback", "invoke " + method);
        mCallback.invoke(method, msg, code);
    }

    public void invoke(String method, JSONObject jsonObject) {
        // With type 1, onScreenStateCallback loads
        // javascript:UniSDK.screenStateCallback('{"type":1}'). The JSON is wrapped in single
        // quotes, so the page receives it as a string.
        mWebView.loadUrl("javascript:"+ SDKNAME +"." + method + "('"+ jsonObject.toString() +"')");
    }


    public void initCallback(String msg, int code) {
        UniSdkLog.d("JavaScriptCallback", "invoke initCallback");
        invoke("initCallback", msg, code);
    }

    public void loginCallback(String msg, int code) {
        invoke("loginCallback", msg, code);
    }

    public void payCallback(String msg, int code) {
        invoke("payCallback", msg, code);
    }

    public void logoutCallback(String msg, int code) {
        invoke("logoutCallback", msg, code);
    }

    public void onScreenStateCallback(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        invoke("screenStateCallback", jsonObject);
    }
}
