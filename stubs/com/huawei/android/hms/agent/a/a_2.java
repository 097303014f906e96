// Stand-in for the HMS Agent's game float window (obfuscated name a_2): c shows it, d hides it.
package com.huawei.android.hms.agent.a;

import android.app.Activity;

public final class a_2 {
    public static final a_2 a = new a_2();
    public boolean shown;

    public void c(Activity activity) {
        shown = true;
    }

    public void d(Activity activity) {
        shown = false;
    }
}
