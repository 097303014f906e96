/*
 * Shows a splash logo as a full-screen toast and arranges for the logo step to finish. It first
 * registers the logo callback and sizes a blank toast view to the display. It then loads the named
 * drawable and uses reflection to change the toast window's flags. A reflection failure only
 * prints a stack trace, and the show still goes ahead. With a drawable, the toast shows it and a
 * LogoDelayThread finishes later; without one, the result is reported at once.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.melvetro.unisdk.listener.UniShowLogoCallback;
import com.melvetro.unisdk.utils.ConfigFileReader;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;

import java.lang.reflect.Field;

final class ShowLogoTask implements Runnable {
    ShowLogoTask(final UniSdkManager manager, final UniShowLogoCallback logoCallback,
            final Activity activity, final String imageName) {
        this.manager = manager;
        this.logoCallback = logoCallback;
        this.activity = activity;
        this.imageName = imageName;
    }

    @Override
    public final void run() {
        UniSdkLog.d(UniSdkManager.TAG, "showLogo : 设置闪屏接口");
        // Registered before any result can be reported, including the immediate one in the
        // missing-image branch.
        UniSdkManager._listenerMgr.setShowLogoListener(logoCallback);
        UniSdkLog.d(UniSdkManager.TAG, "showLogo : 开始设置闪屏，以及闪屏图片");

        final Toast toast = new Toast(activity.getApplicationContext());
        final View toastView = new View(activity.getApplicationContext());

        final WindowManager windowManager = (WindowManager)
                activity.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        UniSdkLog.i(UniSdkManager.TAG, "width :" + metrics.widthPixels + "height :"
                + metrics.heightPixels);
        // The params take the full pixel size of the default display, for example 1080 by 1920, so
        // the blank view that carries the logo as its background covers the screen.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(metrics.widthPixels,
                metrics.heightPixels);
        toastView.setLayoutParams(layoutParams);
        toast.setView(toastView);

        // FILL gravity with zero offsets stretches the toast across the whole window.
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(2000);
        final Drawable logoDrawable = ConfigFileReader
                .loadDrawable(activity.getApplicationContext(), imageName);

        UniSdkLog.d(UniSdkManager.TAG, "showLogo : 设置闪屏结束");
        // 通过反射修改Toast窗口的flags
        try {
            // This reaches Toast's private mTN field and then TN's mParams to get the window
            // params the toast is shown with. If these names are absent on the running platform, a
            // NoSuchFieldException or ClassNotFoundException is caught below.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Class tnClass = Class.forName("android.widget.Toast$TN");
            Field paramsField = tnClass.getDeclaredField("mParams");
            paramsField.setAccessible(true);
            Object tn = tnField.get(toast);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) paramsField.get(tn);
            // Plain assignment replaces all existing flags with FLAG_LAYOUT_IN_SCREEN alone
            // instead of adding it.
            params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

            UniSdkLog.e("test", "showLogo Success");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // A null result from loadDrawable means the image was not found, which selects the no-logo
        // branch.
        if (logoDrawable != null) {
            UniSdkLog.d(UniSdkManager.TAG, "showLogo : 闪屏图片存在，开始启动闪屏");
            toast.getView().setBackgroundDrawable(logoDrawable);
            toast.show();
            UniSdkLog.d(UniSdkManager.TAG, "showLogo : 开启新线程，处理闪屏结束事件");
            // The thread keeps this task and the activity so the finish step can be posted back to
            // the UI thread after the wait.
            final LogoDelayThread logoThread = new LogoDelayThread(this, activity);
            logoThread.start();
            UniSdkLog.d(UniSdkManager.TAG, "showLogo : 新线程已经开启成功");
        } else {
            UniSdkLog.d(UniSdkManager.TAG, "showLogo : 闪屏图片不存在，闪屏结束");
            // The not-found message is paired with COMMON_SUCCESS, so a missing image ends the
            // logo step without an error code.
            UniSdkManager._listenerMgr.CallShowLogoResult("showlogo png not found",
                    UniErrCode.COMMON_SUCCESS);
        }
    }

    private final Activity activity;

    private final String imageName;

    /**
     * Package-visible, unlike the other fields, so other package classes holding this task can
     * reach the manager.
     */
    final UniSdkManager manager;

    private final UniShowLogoCallback logoCallback;
}
