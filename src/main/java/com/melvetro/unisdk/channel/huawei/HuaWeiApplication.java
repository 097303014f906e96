/*
 * Application subclass that initializes the HMS agent with the application context when the
 * process starts.
 */
package com.melvetro.unisdk.channel.huawei;

import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;

public class HuaWeiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        HMSAgent.init(this);

    }
}
