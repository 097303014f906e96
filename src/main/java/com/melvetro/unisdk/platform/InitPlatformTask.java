/*
 * Runnable that initializes the owner proxy's loginSdk with the proxy's activity, and silently
 * does nothing when loginSdk is null.
 */
package com.melvetro.unisdk.platform;

final class InitPlatformTask implements Runnable {
    final PlatformSdkProxy owner;

    InitPlatformTask(PlatformSdkProxy owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.loginSdk != null) {
            owner.loginSdk.init(owner.activity);
        }
    }
}
