/*
 * Reads files and images from the app's assets folder. readFile loads the whole asset into memory
 * in 1 KB chunks and decodes it as UTF-8. loadDrawable turns an asset into a Drawable. Both log
 * the file name and return null when the asset cannot be opened or read, so callers must check for
 * null.
 */
package com.melvetro.unisdk.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets目录下的配置文件和图片
 */
public class ConfigFileReader {
    private static String TAG = ConfigFileReader.class.getSimpleName();

    public static String readFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Only the len bytes actually read are copied, because the last chunk is usually
                // shorter than the buffer.
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            UniSdkLog.e(TAG, "readFile: 读取文件失败 " + fileName);
            return null;
        }
    }

    /**
     * Same as readFile, under a shorter name.
     */
    public static String read(Context context, String fileName) {
        return readFile(context, fileName);
    }

    public static Drawable loadDrawable(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // The try-with-resources closes the asset stream whether decoding returns or throws.
            return Drawable.createFromStream(in, fileName);
        } catch (IOException e) {
            UniSdkLog.e(TAG, "loadDrawable: 图片不存在 " + fileName);
            return null;
        }
    }
}
