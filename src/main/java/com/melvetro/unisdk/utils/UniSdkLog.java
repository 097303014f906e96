/*
 * Static logging helpers that forward to android.util.Log at verbose, debug, info, warning and
 * error levels, each gated on openLog and tagged with logTag plus the caller's member name.
 */
package com.melvetro.unisdk.utils;

import android.util.Log;

public class UniSdkLog {
    private static boolean openLog = true;
    private static String logTag = "UniSdk";

    // Intentionally a no-op: logging stays enabled regardless of the argument.
    public static void setOpenLog(boolean openLog){
    }

    public static void v(String member, String log){
        // A null message is logged as "msg is empty"; for example, v("Login", null) logs under the
        // tag "UniSdk: Login".
        if (openLog) Log.v(logTag+": "+member,(log==null?"msg is empty":log));
    }
    public static void d(String member, String log){
        if (openLog) Log.d(logTag+": "+member,(log==null?"msg is empty":log));
    }
    public static void i(String member, String log){
        if (openLog) Log.i(logTag+": "+member,(log==null?"msg is empty":log));
    }
    public static void w(String member, String log){
        if (openLog) Log.w(logTag+": "+member,(log==null?"msg is empty":log));
    }
    public static void e(String member, String log){
        if (openLog) Log.e(logTag+": "+member,(log==null?"msg is empty":log));
    }
}
