/*
 * Waits two seconds off the UI thread, then posts a LogoFinishTask onto the activity's UI thread;
 * an interrupt during the wait only logs and skips that post.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;

import com.melvetro.unisdk.utils.UniSdkLog;

final class LogoDelayThread extends Thread {
    LogoDelayThread(final ShowLogoTask task, final Activity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // The 2000 ms wait mirrors the value ShowLogoTask passes to setDuration.
            sleep(2000L);
            // 新线程结束时执行UI线程的处理
            activity.runOnUiThread(new LogoFinishTask(this));
        } catch (final InterruptedException e) {
            UniSdkLog.d(UniSdkManager.TAG, "showLogo : 新线程中处理出错");
            e.printStackTrace();
        }
    }

    private final Activity activity;

    final ShowLogoTask task;
}
