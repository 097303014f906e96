/*
 * Holds shared constants for the SDK: config file and key names, platform and error codes,
 * screen-direction and task ids, game-data field names and backend request URLs. Every member is a
 * public static field that other code reads directly, and nothing here is computed at run time.
 */
package com.melvetro.unisdk.utils;

public class UniSdkStaticContent {

    //配置文件
    public static String OP_CONFIG_FILE = "uni_config";
    /**
     * These fields are not final, so any code can reassign them at run time and every reader sees
     * the change; they are also not compile-time constants.
     */
    public static String GAME_ID_KEY = "game_id";
    public static String GAME_NAME_KEY = "game_name";
    public static String CHANNEL_ID_KEY = "channel_id";
    public static String ORIENTATION_KEY = "orientation";
    public static String AUTOROTATION_KEY = "autorotation";
    public static String DEBUG_KEY = "debug";
    public static String LOGIN_SDK_NAME = "login_sdk";
    public static String PAYMENT_SDK_NAME = "pay_sdk";
    public static String JAR_NAME = "jar_name";
    public static String SDK_ID = "sdk_id";
    public static String PARAM_EXT = "extend";//扩展参数字段名
    /**
     * Unlike its neighbours, this holds a file name with an .ini extension, not a key name.
     */
    public static String QQ_MODE = "ysdkconf.ini";

    //手Q微X
    public static int PLATFORM_QQ = 1;
    public static int PLATFORM_WX = 2;

    //自定义错误码
    public static int UNI_CODE_ERROR_NETWORK_DOWN = -3321;//网络无法连接到服务器
    public static int UNI_CODE_ERROR_NETWORK_TIMEOUT = -3322;//网络请求超时

    //屏幕方向 0 - 自动，1 - 竖屏，2 - 横屏
    public static int SCREEN_DIRCTION_LANDSPACE = 2;
    public static int SCREEN_DIRCTION_PROTRAIT = 1;
    public static int SCREEN_DIRCTION_AUTO = 0;

    /**
     * Distinct ids 1 to 4; because they are not final, they cannot serve as case labels in a
     * switch and have to be compared with == instead.
     */
    public static int TASK_ID_ORDER = 1;
    public static int TASK_ID_LOGIN = 2;
    public static int TASK_ID_PAY = 3;
    public static int TASK_ID_PAY_GET = 4;

    // region 游戏数据常量
    public final static String GAMEDATA_ROLE_NAME = "rolename";
    public final static String GAMEDATA_ROLE_ID = "roleid";
    public final static String GAMEDATA_GENDER = "gender";
    public final static String GAMEDATA_PROFESSION_NAME = "profession";
    public final static String GAMEDATA_PROFESSION_ID = "professionid";
    public final static String GAMEDATA_FRIEND_LIST = "friendlist";
    public final static String GAMEDATA_ROLE_LEVEL = "rolelevel";
    public final static String GAMEDATA_BALANCE_ID = "balanceid";
    public final static String GAMEDATA_BALANCE_NAME = "balancename";
    public final static String GAMEDATA_BALANCE_NUM = "balancenum";
    public final static String GAMEDATA_CREATE_TIME = "roleCTime";
    public final static String GAMEDATA_ZONE_ID = "zoneid";
    public final static String GAMEDATA_ZONE_NAME = "zonename";
    public final static String GAMEDATA_BALANCE = "balance";
    public final static String GAMEDATA_VIP = "vip";
    public final static String GAMEDATA_PARTY_NAME = "partyname";
    public final static String GAMEDATA_PARTY_ROLE_NAME = "partyrolename";
    public final static String GAMEDATA_PARTY_ROLE_ID = "partyroleid";
    public final static String GAMEDATA_PARTY_ID = "partyid";

    public final static String GAMEDATA_TYPE= "type";
    public final static String GAMEDATA_NEXUS_ID= "nexusid";
    public final static String GAMEDATA_NEXUS_NAME= "nexusname";
    public final static String GAMEDATA_POWER= "power";
    public final static String GAMEDATA_FRIEND_INTIMACY= "intimacy";
    // endregion

    public static String LOGIN_URL = "https://backend.example/json.php?_c=login&_f=check";
    public static String ORDER_URL = "https://backend.example/json.php?_c=pay&_f=order";
    public static String PAY_URL = "https://backend.example/json.php?_c=pay&_f=yyb";
    public static String PAY_GET_URL = "https://backend.example/json.php?_c=pay&_f=yybget";

}
