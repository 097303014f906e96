/*
 * Opens one private preferences file at construction and looks up single keys in it, falling back
 * to a caller-supplied default when a key is absent.
 */
package com.melvetro.unisdk.mirco;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesHelper {
    public static final String SP_DEVICES_ID = "devices_id";
    private SharedPreferences mSharedPreferences;

    public SharedPreferencesHelper(Context context, String name) {
        mSharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Object getSharedPreference(String key, Object defaultObject) {
        Map<String, ?> values = mSharedPreferences.getAll();
        // The value comes back in its stored type, not converted to the default's type, so callers
        // cast it themselves.
        return values.containsKey(key) ? values.get(key) : defaultObject;
    }
}
