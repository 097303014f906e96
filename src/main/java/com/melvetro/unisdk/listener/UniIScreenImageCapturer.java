/*
 * Declares one method through which implementers hand back a screen image as a Bitmap.
 */
package com.melvetro.unisdk.listener;

import android.graphics.Bitmap;

public interface UniIScreenImageCapturer {
	/**
	 * 截屏
	 */
	Bitmap caputureImage();
}
