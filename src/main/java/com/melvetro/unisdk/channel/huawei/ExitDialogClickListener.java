/*
 * Handles clicks from a two-button dialog: confirm closes it, finishes the manager's activity and
 * kills this process, while cancel only closes it.
 */
package com.melvetro.unisdk.channel.huawei;

import android.app.Dialog;
import android.os.Process;

import com.melvetro.unisdk.utils.CommonDialog;

final class ExitDialogClickListener implements CommonDialog.OnCommonDialogClickListener {
    final HuaweiSdkManager manager;

    ExitDialogClickListener( HuaweiSdkManager manager ) {
        this.manager = manager;
    }

    @Override
    public final void onConfirm( Dialog dialog ) {
        dialog.dismiss();
        manager.activity.finish();
        // Ends the whole app process, not just the activity.
        Process.killProcess( Process.myPid() );
    }

    @Override
    public final void onCancel( Dialog dialog ) {
        dialog.dismiss();
    }
}
