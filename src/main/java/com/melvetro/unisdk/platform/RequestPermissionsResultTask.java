/*
 * Runnable that holds one permission-request result (request code, permission names and grant
 * results) and hands it to the owner's loginSdk when run. The owner's loginSdk is checked at that
 * moment rather than when the task is built.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniSdkLog;

final class RequestPermissionsResultTask implements Runnable {
    final PlatformSdkProxy owner;
    private final int requestCode;
    private final String[] permissions;
    /**
     * Both arrays are stored by reference, not copied. Any change made to them before the task
     * runs changes what loginSdk receives.
     */
    private final int[] grantResults;

    RequestPermissionsResultTask(PlatformSdkProxy owner, int requestCode, String[] permissions, int[] grantResults) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    public final void run() {
        if (owner.loginSdk != null) {
            UniSdkLog.d(owner.tag, "onRequestPermissionsResult : \u8c03\u7528\u5e95\u5c42sdk");
            owner.loginSdk.onRequestPermissionsResult(this.requestCode, this.permissions, this.grantResults);
            return;
        }
        // Without a loginSdk, the result is discarded after this warning.
        UniSdkLog.w(owner.tag, "onRequestPermissionsResult : _loginSdkManager = null. \u65e0\u6cd5\u8c03\u7528\u5e95\u5c42sdk,\u63a5\u53e3\u4e3a\u7a7a,\u8bf7\u68c0\u67e5\u914d\u7f6e\u6587\u4ef6");
    }
}
