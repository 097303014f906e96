/*
 * A bare Dialog subclass that adds nothing beyond the base constructor.
 */
package com.melvetro.unisdk.utils;

import android.app.Dialog;
import android.content.Context;

public class CommonLoadingDialog extends Dialog {

    public CommonLoadingDialog(Context context) {
        super(context);
    }
}
