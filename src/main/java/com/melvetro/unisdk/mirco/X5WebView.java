/*
 * Web view subclass that turns on JavaScript as soon as it is constructed.
 */
package com.melvetro.unisdk.mirco;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }
}
