/*
 * Singleton facade that loads one login SDK and one pay SDK implementation by reflection and
 * forwards calls to them. init must come first: it checks the configuration through ConfigLoader,
 * stores the activity, then builds each SDK from the class name stored under JAR_NAME in its
 * config by calling a static getInstance. Most event and lifecycle calls are wrapped in small
 * Runnable tasks and posted with runOnUiThread on the stored activity; the shown tasks read
 * loginSdk and tag straight from this object. The role and server setters, getChannelId and
 * logEvent instead call loginSdk on the caller's thread. Before init the activity is null, so
 * posted calls are dropped.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.melvetro.unisdk.data.LoginSdkConfig;
import com.melvetro.unisdk.data.PaySdkConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;
import com.melvetro.unisdk.utils.ConfigFileReader;
import com.melvetro.unisdk.utils.JsonMapParser;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * PlatformSdkProxy
 * 内部对其他的sdk实现操作的管理者，处理所有的转调
 * 逻辑：1、根据配置中的类名通过反射加载登录sdk和支付sdk
 * 2、调用对应的方法，本类在UI线程上转调登录sdk的方法
 */
public class PlatformSdkProxy extends UniSdkPlatformTemplate {

    /**
     * Log tag for this class; the task classes read it through their owner reference, so their
     * messages share it.
     */
    String tag = PlatformSdkProxy.class.getSimpleName();
    private Context context = null;
    /**
     * Set by init and used as the target of runOnUiThread; while it is null, methods that post
     * tasks drop the call, and some of them log an error.
     */
    Activity activity = null;

    /**
     * Created lazily by getInstance; the private constructor keeps this the only instance.
     */
    private static PlatformSdkProxy instance = null;

    /**
     * Filled by init from the login config class name. It stays null when that config is empty or
     * reflection fails, and the direct forwards and shown tasks check it before each call.
     */
    UniSdkPlatformTemplate loginSdk = null;
    /**
     * Loaded by init the same way, from the pay config.
     */
    UniSdkPlatformTemplate paySdk = null;
    /**
     * Config singletons captured on the first getInstance call; init reads the SDK class names and
     * maps from them.
     */
    private static LoginSdkConfig loginConfig = null;
    private static PaySdkConfig payConfig = null;

    private PlatformSdkProxy() {
    }

    /**
     * The first call builds the proxy and fetches both config singletons that init relies on;
     * later calls return the same object.
     */
    public static PlatformSdkProxy getInstance() {
        if (instance == null) {
            instance = new PlatformSdkProxy();
            loginConfig = LoginSdkConfig.getInstance();
            payConfig = PaySdkConfig.getInstance();
        }
        return instance;
    }

    /**
     * Rereads and parses the config file on every call. Game id, game name, channel id,
     * orientation, autorotation and debug come from the root object; any other key is looked up in
     * the login SDK section after it is turned into a map. Each step catches its exceptions, so a
     * missing file, section or key yields the empty string.
     */
    public final String getLoginConfigValue(Context context, String key) {
        String jsonString = ConfigFileReader.read(
                context,
                UniSdkStaticContent.OP_CONFIG_FILE
        );
        JSONObject object = null;
        try {
            // On a parse error object stays null; the lookups below then throw and are caught, so
            // the method returns the empty string.
            object = new JSONObject(jsonString);
        } catch (Exception e) {
            UniSdkLog.d(tag, "getConfigFromFile: " +
                    "解析json数据失败");
            e.printStackTrace();
        }

        JSONObject loginSDK = null;
        try {
            // Only the fallback branch below uses this section.
            loginSDK = object.getJSONObject(
                    UniSdkStaticContent.LOGIN_SDK_NAME);
        } catch (Exception e) {
            UniSdkLog.d(tag, "getConfigFromFile: json result :" +
                    "loginSdk=null data" + "里面没有" + "loginSDK参数");
            e.printStackTrace();
        }

        String value = "";
        try {
            if (UniSdkStaticContent.GAME_ID_KEY.equals(key)) {
                value = object.getString(UniSdkStaticContent.GAME_ID_KEY);
            } else if (UniSdkStaticContent.GAME_NAME_KEY.equals(key)) {
                value = object.getString(UniSdkStaticContent.GAME_NAME_KEY);
            } else if (UniSdkStaticContent.CHANNEL_ID_KEY.equals(key)) {
                value = object.getString(UniSdkStaticContent.CHANNEL_ID_KEY);
            } else if (UniSdkStaticContent.ORIENTATION_KEY.equals(key)) {
                value = object.getString(UniSdkStaticContent.ORIENTATION_KEY);
            } else if (UniSdkStaticContent.AUTOROTATION_KEY.equals(key)) {
                value = object.getString(UniSdkStaticContent.AUTOROTATION_KEY);
            } else if (UniSdkStaticContent.DEBUG_KEY.equals(key)) {
                value = object.getString(UniSdkStaticContent.DEBUG_KEY);
            } else{
                // A key that the section does not contain gives null from get, so toString throws
                // and the catch leaves value empty.
                value = JsonMapParser.parseJsonToMap(loginSDK).get(key).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Same steps as getLoginConfigValue, but only game id, game name and channel id come from the
     * root object; orientation, autorotation, debug and every other key are looked up in the pay
     * SDK section.
     */
    public final String getPayConfigValue(Context context, String key) {
        String jsonString = ConfigFileReader.read(
                context,
                UniSdkStaticContent.OP_CONFIG_FILE
        );
        JSONObject object = null;
        try {
            object = new JSONObject(jsonString);
        } catch (Exception e) {
            UniSdkLog.d(tag, "getConfigFromFile: " +
                    "解析json数据失败");
            e.printStackTrace();
        }

        JSONObject paySDK = null;
        try {
            paySDK = object.getJSONObject(
                    UniSdkStaticContent.PAYMENT_SDK_NAME);
        } catch (Exception e) {
            UniSdkLog.d(tag, "getConfigFromFile: json result :" +
                    "paysdk=null data" + "里面没有" + "paysdk参数");
            e.printStackTrace();
        }

        String value = "";
        try {
            if (UniSdkStaticContent.GAME_ID_KEY.equals(key)) {
                value = object.getString(UniSdkStaticContent.GAME_ID_KEY);
            } else if (UniSdkStaticContent.GAME_NAME_KEY.equals(key)) {
                value = object.getString(UniSdkStaticContent.GAME_NAME_KEY);
            } else if (UniSdkStaticContent.CHANNEL_ID_KEY.equals(key)) {
                value = object.getString(UniSdkStaticContent.CHANNEL_ID_KEY);
            } else{
                value = JsonMapParser.parseJsonToMap(paySDK).get(key).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void setLoginPlatform(int loginPlatform) {
        if (this.loginSdk != null) {
            UniSdkLog.d("UniSdk", "setloginPlatform : 调用底层sdk");
            this.loginSdk.setLoginPlatform(loginPlatform);
        } else {
            UniSdkLog.w("UniSdk", "setLoginPlatform : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }

    @Override
    public void init(Activity activity) {
        /**
         * 初始化参数
         */
        this.context = activity;
        // The stored activity is the only target for later runOnUiThread posts, so it is set
        // before the config check and stays set even when that check fails.
        this.activity = activity;

        // The config check result is also published in UniSdkManager.initSuccess. On failure the
        // listener gets PLATFORM_INIT_ERR, and init returns before any SDK is loaded or the init
        // task is posted.
        if ((UniSdkManager.initSuccess = ConfigLoader.init())
                == false)
        {
            UniListenerManager.getInstance().
                    CallInitResult("平台模块初始化失败",
                            UniErrCode.PLATFORM_INIT_ERR);
            return;
        }

        // 根据配置信息  加载落地sdk 进行初始化操作
        loginSdk = null;
        // loginSdk has just been reset to null, so a failed load below leaves it null instead of
        // keeping an instance from an earlier init. The class named under JAR_NAME must have a
        // public getInstance with no parameters.
        try {
            UniSdkLog.d(tag, "init: loginSdkManager jarName=" + loginConfig.getData(UniSdkStaticContent.JAR_NAME, ""));
            if (loginConfig.getMap() == null || loginConfig.getMap().isEmpty()) {
                UniSdkLog.d(tag, "init: loginSdkManager failed, _loginSdk is empty");
            } else {
                Class<?> loginSdkClass = Class.forName(loginConfig.getData(UniSdkStaticContent.JAR_NAME, ""));
                Method getInstanceMethod = loginSdkClass.getMethod("getInstance");
                // The receiver argument is ignored when getInstance is static; the result must be
                // a UniSdkPlatformTemplate, or the cast throws.
                loginSdk = (UniSdkPlatformTemplate) getInstanceMethod.invoke(loginSdkClass);
                UniSdkLog.d(tag, "init: _loginSdkManager success");
            }
        } catch (ClassNotFoundException e) {
            // Reflection failures are printed and swallowed, so init goes on to the pay SDK with
            // loginSdk still null.
            UniSdkLog.d(tag, "init: loginSdkManager ClassNotFoundException,ignore it,catched");
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // The pay SDK is loaded the same way, from the pay config's JAR_NAME entry, with the same
        // reset-then-load handling of failures.
        paySdk = null;
        Log.i("UniSdk", "pay map = " + payConfig.getMap().toString());
        if (payConfig.getMap() == null || payConfig.getMap().isEmpty()) {
            UniSdkLog.d(tag, "init: paySdkManager failed, _paySdk is empty");
        } else {
            try {
                Class<?> paySdkClass = Class.forName(payConfig.getData(UniSdkStaticContent.JAR_NAME, ""));
                Method getInstanceMethod = paySdkClass.getMethod("getInstance");
                paySdk = (UniSdkPlatformTemplate) getInstanceMethod.invoke(paySdkClass);
                UniSdkLog.d(tag, "init: _paySdkManager success");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }

        if (loginSdk == null) {
            Log.i("UniSdk", "_loginSdkManager is null");
        }
        // Uses the parameter, which here equals the stored field. On the UI thread runOnUiThread
        // runs InitPlatformTask at once; from another thread it queues the task, so init may
        // return before that task has run.
        if (activity != null) {
            activity.runOnUiThread(new InitPlatformTask(this));
        }
    }

    @Override
    public void setMeanList(List<Integer> list) {
        if (activity != null) {
            // As in most forwarding methods below, the arguments are captured in a task bound to
            // this proxy when the call is made, and the task then runs on the UI thread.
            activity.runOnUiThread(new SetMeanListTask(this, list));
        } else {
            UniSdkLog.e(tag, "login : _act = null.");
        }
    }

    @Override
    public void login(UniGameData gameData) {
        if (activity != null) {
            activity.runOnUiThread(new LoginTask(this, gameData));
        } else {
            UniSdkLog.e(tag, "login : _act = null.");
        }
    }

    @Override
    public void showFloatBtn() {
        if (activity != null) {
            activity.runOnUiThread(new ShowFloatBtnTask(this));
        } else {
            UniSdkLog.e(tag, "login : _act = null.");
        }
    }

    @Override
    public void hideFloatBtn() {
        if (activity != null) {
            activity.runOnUiThread(new HideFloatBtnTask(this));
        } else {
            UniSdkLog.e(tag, "hideFloatBtn : _act = null.");
        }
    }

    @Override
    public String getChannelId() {
        String value = null;
        if (loginSdk != null) {
            UniSdkLog.d(tag, "getChannelId : 调用底层sdk");
            value = loginSdk.getChannelId();
        } else {
            UniSdkLog.w(tag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
        return value;
    }

    @Override
    public void jumpToForum() {
        if (activity != null) {
            activity.runOnUiThread(new JumpToForumTask(this));
        } else {
            UniSdkLog.e(tag, "jumpToForum : _act = null.");
        }
    }

    @Override
    public void logout(UniGameData gameData) {
        if (activity != null) {
            activity.runOnUiThread(new LogoutTask(this, gameData));
        }
    }

    @Override
    public String getGameDataAccountId() {
        return null;
    }

    @Override
    public void setGameDataAccountId(String accountId) {
        if (loginSdk != null) {
            UniSdkLog.d(tag, "setGameDataAccountId : 调用底层sdk");
            loginSdk.setGameDataAccountId(accountId);
        } else {
            UniSdkLog.w(tag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }

    @Override
    public void setGameDataRoleId(String roleId) {
        if (loginSdk != null) {
            UniSdkLog.d(tag, "setGameDataRoleId : 调用底层sdk");
            loginSdk.setGameDataRoleId(roleId);
        } else {
            UniSdkLog.w(tag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }

    @Override
    public void setGameDataRoleName(String roleName) {
        if (loginSdk != null) {
            UniSdkLog.d(tag, "setGameDataRoleName : 调用底层sdk");
            loginSdk.setGameDataRoleName(roleName);
        } else {
            UniSdkLog.w(tag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }

    @Override
    public void setGameDataRoleLevel(String roleLevel) {
        if (loginSdk != null) {
            UniSdkLog.d(tag, "setGameDataRoleLevel : 调用底层sdk");
            loginSdk.setGameDataRoleLevel(roleLevel);
        } else {
            UniSdkLog.w(tag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }

    @Override
    public void setGameDataServerId(String serverId) {
        if (loginSdk != null) {
            UniSdkLog.d(tag, "setGameDataServerId : 调用底层sdk");
            loginSdk.setGameDataServerId(serverId);
        } else {
            UniSdkLog.w(tag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }

    @Override
    public void setGameDataServerName(String serverName) {
        if (loginSdk != null) {
            UniSdkLog.d(tag, "setGameDataServerName : 调用底层sdk");
            loginSdk.setGameDataServerName(serverName);
        } else {
            UniSdkLog.w(tag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }

    @Override
    public void setGameDataRoleCreateTime(String roleCreateTime) {
        if (loginSdk != null) {
            UniSdkLog.d(tag, "setGameDataRoleCreateTime : 调用底层sdk");
            loginSdk.setGameDataRoleCreateTime(roleCreateTime);
        } else {
            UniSdkLog.w(tag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }

    @Override
    public void onCreatRoleEvent(UniGameData gameData) {
        if (activity != null) {
            activity.runOnUiThread(new RoleCreateTask(this, gameData));
        }
    }

    @Override
    public void onLevelUpEvent(UniGameData gameData) {
        if (activity != null) {
            activity.runOnUiThread(new LevelUpTask(this, gameData));
        }
    }

    @Override
    public void onEnterGameEvent(UniGameData gameData) {
        if (activity != null) {
            activity.runOnUiThread(new EnterGameTask(this, gameData));
        }
    }

    @Override
    public void onExitGame(UniGameData gameData) {
        if (activity != null) {
            activity.runOnUiThread(new ExitGameTask(this, gameData));
        }
    }

    @Override
    public void checkVersion() {
    }

    @Override
    public void pay(final int payMode, final String productId, final String productName, final String productDesc, final String price, final String extraInfo, final String notifyUrl, final String payToken, final int currency, final UniGameData gameData) {
        if (activity != null) {
            activity.runOnUiThread(new PayTask(this, payMode, productId, productName, productDesc, price, extraInfo, notifyUrl,
                    payToken,currency, gameData));
        } else {
            UniSdkLog.e(tag, "pay : _act = null.");
        }
    }

    @Override
    public void bingAccount() {
    }

    @Override
    public void logEvent() {
        if (loginSdk != null) {
            UniSdkLog.d(tag, "logEvent : 调用底层sdk");
            loginSdk.logEvent();
        } else {
            UniSdkLog.w(tag, "login : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }

    @Override
    public void onPauseGame(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new PauseGameTask(this, act));
        }
    }

    @Override
    public void onResumeGame(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new ResumeGameTask(this, act));
        }
    }

    @Override
    public void onDestroy(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new DestroyGameTask(this, act));
        }
    }

    @Override
    public void onOpenMainPage(UniGameData gameData) {
        if (activity != null) {
            activity.runOnUiThread(new OpenMainPageTask(this, gameData));
        }
    }

    @Override
    public void onGameCheckVersionBegin() {
    }

    @Override
    public void onGameCheckVersionEnd(boolean hasDelta) {
    }

    @Override
    public void onEnterLoginViewEvent() {
        if (activity != null) {
            activity.runOnUiThread(new EnterLoginViewTask(this));
        }
    }

    @Override
    public void onCreateGame(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new CreateGameTask(this, act));
        }
    }

    @Override
    public void onRestartGame(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new RestartGameTask(this, act));
        }
    }

    @Override
    public void onStartGame(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new StartGameTask(this, act));
        }
    }

    @Override
    public void onStopGame(Activity act) {
        if (activity != null) {
            activity.runOnUiThread(new StopGameTask(this, act));
        }
    }

    @Override
    public void exit(UniGameData gameData) {
        if (activity != null) {
            activity.runOnUiThread(new ExitTask(this, gameData));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (activity != null) {
            activity.runOnUiThread(new SaveInstanceStateTask(this, outState));
        }
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data, UniGameData gameData) {
        if (activity != null) {
            activity.runOnUiThread(new ActivityResultTask(this, act, requestCode,
                    resultCode, data, gameData));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (activity != null) {
            activity.runOnUiThread(new ConfigurationChangedTask(this, newConfig));
        }
    }

    @Override
    public void onNewIntent(Activity act, Intent intent) {
        if (activity != null) {
            activity.runOnUiThread(new NewIntentTask(this, act, intent));
        }
    }

    @Override
    public void setHeightRate(double heightRate) {
        if (activity != null) {
            activity.runOnUiThread(new SetHeightRateTask(this, heightRate));
        } else {
            UniSdkLog.e(tag, "login : _act = null.");
        }
    }

    @Override
    public Boolean isGuest() {
        return null;
    }

    @Override
    public void fastLogin(UniGameData gameData) {
    }

    @Override
    public boolean hasFastLogin() {
        return false;
    }

    @Override
    public void setScreenCapturer(UniIScreenImageCapturer capturer){
        UniListenerManager.getInstance().setScreenImageCapturer(capturer);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activity != null) {
            activity.runOnUiThread(new RequestPermissionsResultTask(this, requestCode, permissions, grantResults));
        } else {
            UniSdkLog.e(tag, "onRequestPermissionsResult : _act = null.");
        }
    }

    @Override
    public void setScreenDirction(int direction){
        UniSdkManager.getInstance().screenDirction = direction;
    }
}
