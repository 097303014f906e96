/*
 * Connects a game to Huawei HMS and to its own login and order server, and keeps the shared state
 * that the callback classes read and write. initSdk stores the activity and the pay key, then
 * connects. login passes a HuaweiLoginCallback to an HMS agent call, and on an authenticated
 * result that callback fills the player fields, runs checkRealName and then verifyLogin.
 * verifyLogin and createOrder post to the server, and onWebTaskFinish parses both replies. A login
 * reply stores uni_user_id for later orders, while an order reply builds a PayReq whose outcome
 * HuaweiPayCallback reports. Results for the game go through UniListenerManager.
 */
package com.melvetro.unisdk.channel.huawei;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.widget.Toast;

import com.melvetro.net.WebTask;
import com.melvetro.net.WebTaskListener;
import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.CommonDialog;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkStaticContent;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.pay.PayReq;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class HuaweiSdkManager implements WebTaskListener {

    /**
     * Created lazily by getInstance; the constructor is private, so every callback holds this one
     * object.
     */
    private static HuaweiSdkManager instance = null;
    /**
     * Replaced by the server's uni_user_id in onWebTaskFinish after a successful login check, and
     * sent by createOrder with each order.
     */
    private String uniUserId = "";
    /**
     * Read by reportPlayerInfo. It is set by setGameData or by each createOrder call, and is null
     * until one of them runs.
     */
    private UniGameData gameData;
    /**
     * playerId, playerLevel, gameAuthSign and timestamp are package-private so HuaweiLoginCallback
     * can fill them after an authenticated sign-in. verifyLogin then reads them.
     */
    String playerId;
    String playerLevel;
    String gameAuthSign;
    String timestamp;
    /**
     * Read from the uni config in initSdk and used by HuaweiPayCallback to check pay results.
     */
    String payPublicKey;
    /**
     * Set by initSdk and used for requests, toasts, the dialog, the float window and the update
     * check in HuaweiConnectCallback.
     */
    Activity activity;

    private HuaweiSdkManager() {
    }

    public static HuaweiSdkManager getInstance() {
        if (instance == null) {
            instance = new HuaweiSdkManager();
        }
        return instance;
    }

    /**
     * Must run before the other instance methods, which rely on the stored activity and key. The
     * init result reaches the game later from HuaweiConnectCallback, not from here.
     */
    public final void initSdk( Activity activity ) {
        this.activity = activity;
        payPublicKey = UniSdkOpenApi.GetInstance().getUniConfig( this.activity, "payPublicKey" );
        connectHms( this.activity );
        Log.i("HuaweiSdk", "HuaweiSdk init");
    }

    final void connectHms( Activity activity ) {
        // Each attempt gets its own callback bound to the given activity, and a result of 13 calls
        // back into this method.
        HuaweiConnectCallback huaweiConnectCallback = new HuaweiConnectCallback( this, activity );
        HMSAgent.connect( activity, huaweiConnectCallback);
    }

    public final void login() {
        HuaweiLoginCallback huaweiLoginCallback = new HuaweiLoginCallback( this );
        new com.huawei.android.hms.agent.a.f().a( huaweiLoginCallback );
    }

    public final void verifyLogin() {
        // The task id makes onWebTaskFinish treat the reply as a login answer.
        WebTask webTask = new WebTask(activity, this, UniSdkStaticContent.TASK_ID_LOGIN );
        Map<String, String> params = new HashMap<String, String>();
        params.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
        params.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
        // playerId is sent both as uid and as playerId.
        params.put("uid", playerId);
        params.put("token", "");
        params.put("ts", timestamp);
        params.put("playerId", playerId);
        params.put("playerLevel", playerLevel);
        params.put("playerSSign", gameAuthSign);
        params.put("hw_ver", "2.5.x");
        // An encoding error is only printed, and the request is still executed.
        try {
            webTask.addPart(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webTask.execute(UniSdkStaticContent.LOGIN_URL);
    }

    public final void reportPlayerInfo() {
        GamePlayerInfo gamePlayerInfo = new GamePlayerInfo();
        // Without game data every field falls back to an empty string, so a report can still be
        // sent before any role is known.
        gamePlayerInfo.area = gameData != null ? gameData.getServerName() : "";
        gamePlayerInfo.rank = gameData != null ? gameData.getRoleLevel() : "";
        gamePlayerInfo.role = gameData != null ? gameData.getRoleName() : "";
        gamePlayerInfo.sociaty = gameData != null ? gameData.getData("partyname") : "";
        HuaweiReportCallback huaweiReportCallback = new HuaweiReportCallback( this );
        new com.huawei.android.hms.agent.a.j().a(gamePlayerInfo, huaweiReportCallback);
    }

    public final void showExitDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        // Button clicks go to ExitDialogClickListener, which is given this manager.
        builder.setTitle("退出游戏").setContent("你确定要退出游戏吗?").setOnCommonDialogClick( new ExitDialogClickListener( this ) ).create().show();
    }

    public final void checkRealName() {
        try {
            // If the account package is not installed, getPackageInfo throws and no check or hint
            // happens.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            // Older account apps only get a hint to verify manually
            if (packageInfo.versionCode < 30003300) {
                Toast.makeText(activity, "请到“华为帐号-个人信息-实名认证”页面进行实名认证", Toast.LENGTH_SHORT).show();
            } else {
                HuaweiCertificationInfoCallback certificationInfoCallback = new HuaweiCertificationInfoCallback( this );
                HMSAgent.a_2.a(certificationInfoCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showFloatWindow and resumeGameFloat make the same call, as do hideFloatWindow and
     * pauseGameFloat. The static pair takes the activity from the caller, while the instance pair
     * uses the one stored by initSdk.
     */
    public final void showFloatWindow() {
        com.huawei.android.hms.agent.a.a_2.a.c(activity);
    }

    public final void hideFloatWindow() {
        com.huawei.android.hms.agent.a.a_2.a.d(activity);
    }

    public static void resumeGameFloat( Activity activity ) {
        com.huawei.android.hms.agent.a.a_2.a.c(activity);
    }

    public static void pauseGameFloat( Activity activity ) {
        com.huawei.android.hms.agent.a.a_2.a.d(activity);
    }

    /**
     * Posts the order to the server, and the reply is handled in onWebTaskFinish under
     * TASK_ID_ORDER. gameData must not be null, since its role and server ids are read below.
     */
    public final void createOrder( Activity activity, int goodWorth, String productId, String productName, String customData, UniGameData gameData ) {
        // Kept so that a later reportPlayerInfo uses the role from the latest order.
        this.gameData = gameData;
        // goodWorth is a whole number, so the amount always has two zero decimals; for example, 6
        // becomes Math.floor 6.0 and then "6.00".
        String price = String.format("%.2f", Math.floor(goodWorth));
        WebTask webTask = new WebTask( activity, this, UniSdkStaticContent.TASK_ID_ORDER );
        Map<String, String> params = new HashMap<String, String>();
        params.put("game_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.GAME_ID_KEY, "0"));
        params.put("channel_id", PlatformConfig.getInstance().getData(UniSdkStaticContent.CHANNEL_ID_KEY, "0"));
        params.put("uni_user_id", uniUserId);
        params.put("game_role_id", gameData.getRoleId());
        params.put("server_id", gameData.getServerId());
        params.put("amount", price);
        params.put("product_id", productId);
        params.put("product_name", productName);
        params.put("custom_data", customData);
        params.put("hw_ver", "2.5.x");
        try {
            webTask.addPart(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webTask.execute(UniSdkStaticContent.ORDER_URL);
    }

    @Override
    public final void onWebTaskFinish( int taskId, String jsonResult, int err ) {

        // Task ids other than login and order fall through with no action.
        if ( taskId == UniSdkStaticContent.TASK_ID_LOGIN ) {
            try {
                // A reply that is not JSON, or that lacks ret, data or uni_user_id, throws into
                // the catch, which reports LOGIN_FAILED.
                JSONObject jsonObj = new JSONObject( jsonResult );
                Log.i("HuaweiSdk", "TASK_ID_LOGIN jsonObj = " + jsonObj );
                int ret = jsonObj.getInt( "ret" );
                if ( ret == 0 ) {
                    JSONObject dataObj;
                    if ( ( dataObj = jsonObj.getJSONObject("data") ) != null ) {
                        // Kept for createOrder, and the whole data object is passed to the game as
                        // the login result text.
                        uniUserId = dataObj.getString( "uni_user_id" );
                        UniListenerManager.getInstance().CallLoginResult( dataObj.toString(), UniErrCode.COMMON_SUCCESS );
                    } else {
                        UniListenerManager.getInstance().CallLoginResult( "登录失败", UniErrCode.LOGIN_FAILED );
                    }

                } else {
                    UniListenerManager.getInstance().CallLoginResult( "登录失败", UniErrCode.LOGIN_FAILED );
                }
            } catch ( Exception e ) {
                e.printStackTrace();
                UniListenerManager.getInstance().CallLoginResult( "登录失败", UniErrCode.LOGIN_FAILED );
            }
        }else if ( taskId == UniSdkStaticContent.TASK_ID_ORDER ) {
            try {
                JSONObject jsonObj = new JSONObject( jsonResult );
                JSONObject channelObj = null;
                JSONObject dataObj = null;
                Log.i("HuaweiSdk", "TASK_ID_ORDER jsonObj = " + jsonObj );
                int ret = jsonObj.getInt( "ret" );
                if ( ret == 0 ) {
                    // getJSONObject throws when data or channelPay is missing, so those cases end
                    // in the catch and report PAY_FAILED.
                    if ( (dataObj = jsonObj.getJSONObject("data")) != null ) {
                        if ( (channelObj = dataObj.getJSONObject("channelPay")) != null ) {
                            String productName = channelObj.getString("productName");
                            String productDesc = channelObj.getString("productDesc");
                            String amount = channelObj.getString("amount");
                            String applicationID = channelObj.getString("applicationID");
                            String requestId = channelObj.getString("requestId");
                            String merchantId = channelObj.getString("merchantId");
                            String merchantName = channelObj.getString("merchantName");
                            int sdkChannel = channelObj.getInt("sdkChannel");
                            String serviceCatalog = channelObj.getString("serviceCatalog");

                            // order_id is read from data, not channelPay, and is placed in
                            // extReserved so the payment request carries the server's order id.
                            String orderid = dataObj.getString("order_id");
                            // The sign comes from the server with the other channelPay fields and
                            // is passed on unchanged in the PayReq.
                            String sign = channelObj.getString( "sign" );

                            Log.i("HuaweiSdk", "productName" + productName );
                            Log.i("HuaweiSdk", "productDesc" + productDesc );
                            Log.i("HuaweiSdk", "applicationID" + applicationID );
                            Log.i("HuaweiSdk", "requestId" + requestId );
                            Log.i("HuaweiSdk", "amount" + amount );
                            Log.i("HuaweiSdk", "merchantId" + merchantId );
                            Log.i("HuaweiSdk", "serviceCatalog" + serviceCatalog );
                            Log.i("HuaweiSdk", "merchantName" + merchantName );
                            Log.i("HuaweiSdk", "sdkChannel" + sdkChannel );

                            PayReq payReq = new PayReq();
                            payReq.productName = productName;
                            payReq.productDesc = productDesc;
                            payReq.applicationID = applicationID;
                            payReq.requestId = requestId;
                            payReq.amount = amount;
                            payReq.merchantId = merchantId;
                            payReq.merchantName = merchantName;
                            payReq.serviceCatalog = serviceCatalog;
                            payReq.sdkChannel = sdkChannel;
                            payReq.sign = sign;
                            payReq.extReserved = orderid;

                            HuaweiPayCallback huaweiPayCallback = new HuaweiPayCallback(this);
                            // The pay outcome reaches the game from HuaweiPayCallback, not from
                            // this method.
                            com.huawei.android.hms.agent.pay.a_2.a.a(payReq, huaweiPayCallback);
                        }
                    } else {
                        Log.i("HuaweiSdk", "dataObj = " + dataObj );
                    }
                } else {
                    Log.i("HuaweiSdk", "ret" + ret );
                    UniListenerManager.getInstance().CallPayResult( "支付失败，创建订单失败", UniErrCode.PAY_FAILED );
                }
            } catch (Exception e) {
                e.printStackTrace();
                UniListenerManager.getInstance().CallPayResult( "支付失败，创建订单失败", UniErrCode.PAY_FAILED );
            }
        }
    }

    /**
     * Lets the game supply role data for reportPlayerInfo without placing an order; createOrder
     * later overwrites it.
     */
    public final void setGameData( UniGameData gameData ) {
        this.gameData = gameData;
    }
}
