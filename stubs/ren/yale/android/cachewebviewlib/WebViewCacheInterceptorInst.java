// Stand-in for the web view cache library (ren.yale.android.cachewebviewlib): the web view keeps its
// cached files in the app's cache folder; clearCache empties it.
package ren.yale.android.cachewebviewlib;

import android.content.Context;

import java.io.File;

public class WebViewCacheInterceptorInst {
    private static WebViewCacheInterceptorInst instance;
    private Context context;

    public static WebViewCacheInterceptorInst getInstance() {
        if (instance == null) {
            instance = new WebViewCacheInterceptorInst();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void clearCache() {
        delete(context.getCacheDir(), false);
    }

    private static void delete(File dir, boolean self) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file, true);
            }
        }
        if (self) {
            dir.delete();
        }
    }
}
