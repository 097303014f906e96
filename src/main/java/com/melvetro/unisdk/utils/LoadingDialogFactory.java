/*
 * Builds a CommonLoadingDialog with no title, a transparent window and a rounded white panel
 * holding one horizontal progress bar. The constructor keeps the Context, and each
 * createLoadingDialog call uses it to build a fresh dialog and views, so one factory can produce
 * several independent dialogs.
 */
package com.melvetro.unisdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class LoadingDialogFactory {
    private Context context;
    /**
     * Passed to each new dialog's setCancelable; it defaults to false, so the back key and outside
     * touches do not dismiss the dialog.
     */
    private boolean cancelable = false;

    public LoadingDialogFactory(Context context){
        this.context = context;
    }

    public final CommonLoadingDialog createLoadingDialog(){
        CommonLoadingDialog loadingDialog = new CommonLoadingDialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the panel's rounded corners show in place of the
        // default dialog frame.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setCancelable(cancelable);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundColor(Color.WHITE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        gradientDrawable.setCornerRadius(10);
        // Replaces the plain white color set above with a white shape whose corners are rounded by
        // 10 pixels.
        layout.setBackground(gradientDrawable);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(false);
        Drawable drawable = context.getResources().getDrawable(android.R.drawable.progress_horizontal);
        progressBar.setProgressDrawable(drawable);
        progressBar.setMinimumHeight(20);
        LinearLayout progressLayout = new LinearLayout(context);
        progressLayout.addView(progressBar,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(progressLayout);
        loadingDialog.setContentView(layout);
        return loadingDialog;
    }
}
