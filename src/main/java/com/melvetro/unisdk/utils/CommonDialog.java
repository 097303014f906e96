/*
 * Builds a simple dialog entirely in code: a rounded white vertical panel with a centred title,
 * centred text and a row of two equal-width buttons. The nested Builder collects the title, the
 * text and a click listener, and create() wires both buttons to that listener. The listener
 * receives the dialog, so it decides whether to dismiss it.
 */
package com.melvetro.unisdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * Neither button dismisses the dialog by itself, so implementations call dismiss() when they
     * want it closed.
     */
    public interface OnCommonDialogClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private OnCommonDialogClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setOnCommonDialogClick(OnCommonDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Reads the builder fields when called, so setters must come before create(). The listener
         * must be set before any button is pressed, because the click handlers call it without a
         * check.
         */
        public CommonDialog create() {
            // Declared final so the anonymous click handlers can capture it and pass it to the
            // listener.
            final CommonDialog dialog = new CommonDialog(context);
            // Must run before setContentView, since window features cannot be requested after
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Padding and corner radius are raw pixels, so they look smaller on denser screens.
            layout.setPadding(30, 30, 30, 30);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            gradientDrawable.setCornerRadius(10);
            layout.setBackground(gradientDrawable);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            layout.addView(titleView);
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setGravity(Gravity.CENTER);
            layout.addView(contentView);
            LinearLayout buttonLayout = new LinearLayout(context);
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            Button confirmButton = new Button(context);
            // Button labels are fixed text here and cannot be set through the builder.
            confirmButton.setText("确定");
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirm(dialog);
                }
            });
            Button cancelButton = new Button(context);
            cancelButton.setText("取消");
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancel(dialog);
                }
            });
            // Width 0 with weight 1 gives each button half the row; both buttons share this one
            // params object.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            buttonLayout.addView(confirmButton, buttonParams);
            buttonLayout.addView(cancelButton, buttonParams);
            layout.addView(buttonLayout);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
