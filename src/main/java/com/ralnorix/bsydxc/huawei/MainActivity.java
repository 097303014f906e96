/*
 * Hosts the game page in an X5 web view and passes each activity callback it overrides on to the
 * UniSdkOpenApi singleton. onCreate builds the view and registers JavaScriptInterfaceImpl under
 * UniMicro so the page can call the SDK. It also gives the interface a callback that wraps each
 * SDK answer into a JSON object with msg and code and hands it to the page through the interface's
 * mJavaScriptCallback. onActivityResult passes on the game data the bridge holds, and
 * onConfigurationChanged also tells the page the new orientation.
 */
package com.ralnorix.bsydxc.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.mirco.Callback;
import com.melvetro.unisdk.mirco.JavaScriptInterfaceImpl;
import com.melvetro.unisdk.mirco.X5WebView;

import org.json.JSONException;
import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * 微端入口：用X5WebView加载游戏页面，页面通过JS接口调用UniSdk
 */
public class MainActivity extends Activity {
    // 页面调用SDK的JS对象名，SDK回调页面使用UniSDK对象
    public static final String JS_INTERFACE_NAME = "UniMicro";
    /**
     * Page bundled in the app's assets. It is loaded only after the bridge is registered.
     */
    public static final String GAME_URL = "file:///android_asset/index.html";

    private X5WebView mWebView;
    private JavaScriptInterfaceImpl mJavaScriptInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cache interception is set up before the web view is created or loads anything.
        WebViewCacheInterceptorInst.getInstance().init(this);
        mWebView = new X5WebView(this);
        setContentView(mWebView);
        mJavaScriptInterface = new JavaScriptInterfaceImpl(this, mWebView, new Callback() {
            @Override
            public void invoke(String method, String msg, int code) {
                // For example, invoke("initCallback", "初始化成功", 0) yields an object with msg 初始化成功
                // and code 0, which the page receives as UniSDK.initCallback.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("msg", msg);
                    jsonObject.put("code", code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The field is read when the SDK answers, by which time the constructor has
                // returned and the field is assigned.
                mJavaScriptInterface.mJavaScriptCallback.invoke(method, jsonObject);
            }
        });
        // Registered before loadUrl, so the interface exists when the page's scripts first run.
        mWebView.addJavascriptInterface(mJavaScriptInterface, JS_INTERFACE_NAME);
        mWebView.loadUrl(GAME_URL);
        // The SDK is told of creation only after the page and the bridge exist.
        UniSdkOpenApi.GetInstance().onCreateGame(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        UniSdkOpenApi.GetInstance().onStartGame(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        UniSdkOpenApi.GetInstance().onRestartGame(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UniSdkOpenApi.GetInstance().onResumeGame(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UniSdkOpenApi.GetInstance().onPauseGame(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        UniSdkOpenApi.GetInstance().onStopGame(this);
    }

    @Override
    protected void onDestroy() {
        // The SDK is notified before the web view is destroyed and before super.onDestroy.
        UniSdkOpenApi.GetInstance().onDestroy(this);
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UniSdkOpenApi.GetInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends the game data last stored by the bridge along with the activity result.
        UniSdkOpenApi.GetInstance().onActivityResult(this, requestCode, resultCode, data, mJavaScriptInterface.getGameData());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UniSdkOpenApi.GetInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        UniSdkOpenApi.GetInstance().onConfigurationChanged(newConfig);
        // Besides the SDK, the page is told the new orientation value.
        mJavaScriptInterface.mJavaScriptCallback.onScreenStateCallback(newConfig.orientation);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UniSdkOpenApi.GetInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
