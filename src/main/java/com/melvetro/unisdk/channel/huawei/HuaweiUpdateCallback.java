/*
 * Callback that keeps a reference to its parent connect callback and ignores the update result
 * code it receives.
 */
package com.melvetro.unisdk.channel.huawei;

final class HuaweiUpdateCallback implements com.huawei.android.hms.agent.common.a.a_2 {
    final HuaweiConnectCallback parent;

    HuaweiUpdateCallback( HuaweiConnectCallback parent ) {
        this.parent = parent;
    }

    @Override
    public final void a( int rst ) {
    }
}
