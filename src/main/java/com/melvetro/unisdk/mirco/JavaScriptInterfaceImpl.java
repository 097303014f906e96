/*
 * Bridges a web page to the native SDK: each @JavascriptInterface method takes a call from page
 * script and forwards it to the object returned by UniSdkOpenApi.GetInstance(). SDK results go to
 * JavaScriptCallback, which is built on the same web view. Role and server data arrives as JSON
 * strings that parseGameData writes into one shared UniGameData, and that object is handed to the
 * SDK call. init registers the login listener and starts the SDK with init and logout listeners.
 * pay checks both the order JSON and the game data before paying, and it reports either failure as
 * PAY_FAILED.
 */
package com.melvetro.unisdk.mirco;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniInitCallback;
import com.melvetro.unisdk.listener.UniLoginCallback;
import com.melvetro.unisdk.listener.UniLogoutCallback;
import com.melvetro.unisdk.listener.UniPayCallback;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.ralnorix.deviceid.DeviceID;

import org.json.JSONException;
import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class JavaScriptInterfaceImpl implements JavaScriptInterface {
    private Activity mContext;
    private X5WebView mWebView;
    /**
     * Public field that wraps the same web view and callback passed to the constructor.
     */
    public JavaScriptCallback mJavaScriptCallback;
    private SharedPreferencesHelper mSpHelper;
    private static String TAG = "JavaScriptInterfaceImpl";
    /**
     * One instance reused by every call: each successful parseGameData overwrites its fields and
     * extras, and the SDK receives this same object.
     */
    private UniGameData mGameData;
    public Callback mCallback;

    public JavaScriptInterfaceImpl(Activity activity, X5WebView webView, Callback callback) {
        mContext = activity;
        mWebView = webView;
        mJavaScriptCallback = new JavaScriptCallback(mWebView, callback);
        mGameData = new UniGameData();
        mCallback = callback;
        // The helper is opened on the activity with the name "uniMicro", and getDeviceId reads
        // through it.
        mSpHelper = new SharedPreferencesHelper(activity, "uniMicro");

    }

    @Override
    @JavascriptInterface
    public void init() {
        // Registers the same uniLoginCallback instance that login() later passes to UniLogin, so
        // either path forwards to loginCallback.
        UniListenerManager.getInstance().setLoginListener(uniLoginCallback);
        // SCREEN_DIRCTION_PROTRAIT is set before UniInit is called.
        UniSdkOpenApi.GetInstance().setScreenDirction(UniSdkStaticContent.SCREEN_DIRCTION_PROTRAIT);
        UniSdkOpenApi.GetInstance().UniInit(mContext, new UniInitCallback() {
            @Override
            public void OnInitCallback(String msg, int code) {
                UniSdkLog.i(TAG, " UniInit callback");
                UniSdkLog.i(TAG, "msg = " + msg + ", resultCode = " + code);
                mJavaScriptCallback.initCallback(msg, code);
            }
        }, new UniLogoutCallback() {
            @Override
            public void OnLogoutCallback(String msg, int code) {
                UniSdkLog.i(TAG, " logout callback");
                UniSdkLog.i(TAG, "msg = " + msg + ", resultCode = " + code);
                mJavaScriptCallback.logoutCallback(msg, code);
            }
        });
    }

    /**
     * Shared login listener that logs the result and passes msg and code unchanged to
     * loginCallback.
     */
    public UniLoginCallback uniLoginCallback = new UniLoginCallback() {
        @Override
        public void OnLoginCallback(String msg, int code) {
            UniSdkLog.i(TAG, " UniLogin callback");
            UniSdkLog.i(TAG, "msg = " + msg + ", resultCode = " + code);
            mJavaScriptCallback.loginCallback(msg, code);
        }
    };

    @Override
    @JavascriptInterface
    public void login() {
        UniSdkLog.d(TAG, "login");
        UniSdkOpenApi.GetInstance().UniLogin(uniLoginCallback);
    }

    @Override
    @JavascriptInterface
    public void pay(String orderInfo, String gameData) {
        UniSdkLog.i(TAG, " pay orderInfo:" + orderInfo + "gameData: " + gameData);
        // Placeholders only: every field is overwritten by the JSON below, or the method returns
        // early.
        int amount = 0;
        String productId = "";
        String productName = "";
        String productDesc = "";
        String pointName = "";
        String orderTitle = "";
        String customData = "";

        try {
            JSONObject jsonObject = new JSONObject(orderInfo);
            // Every key is required. A missing key, or an amount that cannot be read as a number,
            // throws JSONException and skips the payment.
            amount = jsonObject.getInt("amount");
            productId = jsonObject.getString("productId");
            productName = jsonObject.getString("productName");
            productDesc = jsonObject.getString("productDesc");
            pointName = jsonObject.getString("pointName");
            orderTitle = jsonObject.getString("orderTitle");
            customData = jsonObject.getString("customData");
        } catch (JSONException e) {
            e.printStackTrace();
            payFailed("支付失败，订单信息错误");
            return;
        }

        // Game data is checked after the order, so a bad order is reported before the game data is
        // even parsed.
        if (!parseGameData(gameData)) {
            payFailed("支付失败，游戏数据错误");
            return;
        }
        // "0" and 1001 are fixed arguments. The rest come from the parsed order, and mGameData
        // carries the role fields just parsed.
        UniSdkOpenApi.GetInstance().UniPay(amount, productId, productName, productDesc, "0", pointName,
                orderTitle, customData, 1001, new UniPayCallback() {
                    @Override
                    public void OnGetOrderIdSuccess(String msg, int code, String orderId) {

                    }

                    // Only the final pay result is passed on to payCallback.
                    @Override
                    public void OnPayCallback(String msg, int code) {
                        mJavaScriptCallback.payCallback(msg, code);

                    }
                }, mGameData);
    }

    @Override
    @JavascriptInterface
    public void showFloat() {
        UniSdkOpenApi.GetInstance().ShowFloatBtn();
    }

    @Override
    @JavascriptInterface
    public void hideFloat() {
        UniSdkOpenApi.GetInstance().HideFloatBtn();
    }

    @Override
    @JavascriptInterface
    public void logout(String gameData) {
        UniSdkLog.i(TAG, " logout gameData: " + gameData);
        // The result of parseGameData is ignored here, so UniLogout runs even when parsing fails,
        // using whatever mGameData holds from an earlier successful parse.
        parseGameData(gameData);
        UniSdkOpenApi.GetInstance().UniLogout(mGameData);
    }

    @Override
    @JavascriptInterface
    public void exit(String gameData) {
        UniSdkLog.i(TAG, " exit gameData: " + gameData);
        // As in logout, UniExit runs whether or not parsing succeeded.
        parseGameData(gameData);
        UniSdkOpenApi.GetInstance().UniExit(mGameData);
    }

    @Override
    @JavascriptInterface
    public void enterGame(String gameData) {
        UniSdkLog.i(TAG, " enterGame gameData: " + gameData);
        // Unlike logout and exit, this method and the three role events below call the SDK only
        // when every field parsed.
        if (parseGameData(gameData)) {
            UniSdkOpenApi.GetInstance().onEnterGame(mGameData);
        }
    }

    @Override
    @JavascriptInterface
    public void createRole(String gameData) {
        UniSdkLog.i(TAG, " createRole gameData: " + gameData);
        if (parseGameData(gameData)) {
            UniSdkOpenApi.GetInstance().onCreatRole(mGameData);
        }
    }

    @Override
    @JavascriptInterface
    public void levelUp(String gameData) {
        UniSdkLog.i(TAG, " levelUp gameData: " + gameData);
        if (parseGameData(gameData)) {
            UniSdkOpenApi.GetInstance().onLevelUp(mGameData);
        }
    }

    @Override
    @JavascriptInterface
    public void exitGame(String gameData) {
        UniSdkLog.i(TAG, " exitGame gameData: " + gameData);
        if (parseGameData(gameData)) {
            UniSdkOpenApi.GetInstance().onExitGame(mGameData);
        }
    }

    @Override
    @JavascriptInterface
    public String getChannelId() {
        // Reads the "channel_id" entry through the SDK's config lookup for this activity.
        return UniSdkOpenApi.GetInstance().getUniConfig(mContext, "channel_id");
    }

    @Override
    @JavascriptInterface
    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    @JavascriptInterface
    public void clearCache() {
        // Clears the cache held by the WebViewCacheInterceptorInst instance.
        WebViewCacheInterceptorInst.getInstance().clearCache();
    }

    @Override
    @JavascriptInterface
    public String getDeviceId() {
        // The ID read from DeviceID is passed to the helper along with the SP_DEVICES_ID key, and
        // the lookup result is cast to String.
        String res = DeviceID.getInstance().readDeviceID();
        return (String) mSpHelper.getSharedPreference(SharedPreferencesHelper.SP_DEVICES_ID, res);
    }

    @Override
    @JavascriptInterface
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // key is encoded twice because it is the last parameter of a url value that is itself
        // percent-encoded inside the outer URI. For example, "a b" becomes "a%20b" and then
        // "a%2520b".
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + Uri.encode(Uri.encode(key))));
        try {
            // startActivity throws when no installed app handles the scheme, and any exception is
            // turned into false for the page.
            mContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // 页面回调在UI线程执行
    private void payFailed(final String msg) {
        // msg is final so the Runnable can capture it. The callback fires after pay() has already
        // returned.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJavaScriptCallback.payCallback(msg, UniErrCode.PAY_FAILED);
            }
        });
    }

    /**
     * Returns the shared instance itself, so later parses change what the caller holds.
     */
    public UniGameData getGameData() {
        return mGameData;
    }

    /**
     * Reads all 23 keys before touching mGameData. A null or malformed string, a missing key, or a
     * non-numeric value for any getInt field therefore returns false and leaves mGameData as the
     * last successful parse left it.
     */
    public boolean parseGameData(String gameData) {
        try {
            JSONObject jsonObject = new JSONObject(gameData);
            String accountId = jsonObject.getString("accountId");
            String roleId = jsonObject.getString("roleId");
            String roleName = jsonObject.getString("roleName");
            int roleLevel = jsonObject.getInt("roleLevel");
            String serverId = jsonObject.getString("serverId");
            String serverName = jsonObject.getString("serverName");
            int vip = jsonObject.getInt("vipLevel");
            String gender = jsonObject.getString("gender");
            int power = jsonObject.getInt("power");
            int roleCTime = jsonObject.getInt("roleCreateTime");
            int professionid = jsonObject.getInt("professionId");
            String profession = jsonObject.getString("professionName");
            int balance = jsonObject.getInt("balance");
            int balanceid = jsonObject.getInt("balanceId");
            String balancename = jsonObject.getString("balanceName");
            int partyid = jsonObject.getInt("partyId");
            String partyname = jsonObject.getString("partyName");
            int partyroleid = jsonObject.getInt("partyRoleId");
            String partyrolename = jsonObject.getString("partyRoleName");
            String friendlist = jsonObject.getString("friendlist");
            int intimacy = jsonObject.getInt("intimacy");
            int nexusid = jsonObject.getInt("nexusId");
            String nexusname = jsonObject.getString("nexusName");

            // Six keys fill fixed fields, and the other seventeen go to the extras map.
            mGameData.setAccountId(accountId);
            mGameData.setRoleId(roleId);
            mGameData.setRoleName(roleName);
            // Numbers become decimal strings; for example, roleLevel 35 becomes "35".
            mGameData.setRoleLevel(roleLevel + "");
            mGameData.setServerId(serverId);
            mGameData.setServerName(serverName);

            // Extras are stored under names that differ from the JSON keys: vipLevel is kept as
            // "vip" and roleCreateTime as "roleCTime". Readers must use these names with getData.
            mGameData.setData("vip", vip + "");
            mGameData.setData("gender", gender);
            mGameData.setData("power", power + "");
            mGameData.setData("roleCTime",roleCTime + "");
            mGameData.setData("professionid",professionid + "");
            mGameData.setData("profession",profession);
            mGameData.setData("balance",balance + "");
            mGameData.setData("balanceid",balanceid + "");
            mGameData.setData("balancename",balancename);
            mGameData.setData("partyid",partyid + "");
            mGameData.setData("partyname",partyname);
            mGameData.setData("partyroleid",partyroleid + "");
            mGameData.setData("partyrolename",partyrolename);
            mGameData.setData("friendlist",friendlist);
            mGameData.setData("intimacy",intimacy + "");
            mGameData.setData("nexusid",nexusid + "");
            mGameData.setData("nexusname",nexusname);

            // Returns true only after every setter has run.
            return true;
        } catch (Exception e) {
            // Failure is logged at debug level and the stack trace printed before returning false.
            UniSdkLog.d(TAG, "parseGameData fail");
            e.printStackTrace();
            return false;
        }
    }
}
