/*
 * Keeps string values in two lazily created maps: a flat key-value map and a map of named
 * sub-maps. Reads fall back to the default on missing, null or empty values, and writes drop null
 * values.
 */
package com.melvetro.unisdk.data;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class DataTemplate {

	protected Map<String, String> map = null;
	protected Map<String, Map<String, String>> mapArray = null;

	protected final void createMap() {
		if (map == null)
			map = new HashMap<String, String>();
	}

	protected final void createMapArray(String key) {
		if (mapArray == null)
			mapArray = new HashMap<String, Map<String, String>>();

		if (key != null) {
			if (!mapArray.containsKey(key)) {
				mapArray.put(key, new HashMap<String, String>());
			}
		}

	}

	public final String getData(String key, String defaultValue) {
		createMap();
		String str = defaultValue;
		try {
			str = map.get(key);
		} catch (Exception e) {
		}

		// TextUtils.isEmpty covers both null and "", so a stored empty string also yields
		// defaultValue.
		if (!TextUtils.isEmpty(str))
			return str;
		else
			return defaultValue;
	}

	public final String getData(String key, String subKey, String defaultValue) {
		// Reading an absent key inserts an empty sub-map for it. A null key makes the lookup below
		// throw, and the catch leaves defaultValue.
		createMapArray(key);
		String str = defaultValue;

		try {
			str = mapArray.get(key).get(subKey);
		} catch (Exception e) {
		}

		if (!TextUtils.isEmpty(str))
			return str;
		else
			return defaultValue;
	}

	public final Map<String, String> getMap() {
		if (map == null)
			map = new HashMap<String, String>();

		return map;
	}

	public final Map<String, String> getMap(String key) {
		createMapArray(key);
		Map<String, String> res = null;

		try {
			// Returns the live sub-map, so edits by the caller change this object. A null key
			// returns null.
			res = mapArray.get(key);
		} catch (Exception e) {
		}
		return res;
	}

	public final Map<String, Map<String, String>> getMaps() {
		createMapArray(null);

		return mapArray;
	}

	public final void setData(String key, String value) {
		createMap();
		if (value != null)
			map.put(key, value);
	}

	public final void setData(String key, String subKey, String value) {
		createMapArray(key);
		if (value != null) {
			Map<String, String> tmpmap = mapArray.get(key);
			tmpmap.put(subKey, value);
			mapArray.put(key, tmpmap);
		}
	}

	public final void setMap(Map<String, String> tmpmap) {
		if (tmpmap == null)
			tmpmap = new HashMap<String, String>();

		// Goes through setData, so null values are skipped and keys absent from tmpmap keep their
		// old values.
		for (String key : tmpmap.keySet())
			setData(key, tmpmap.get(key));
	}

	public final void setMap(Map<String, String> tmpmap, String key) {
		createMapArray(key);
		// Stores tmpmap itself, replacing any sub-map already under key.
		if (tmpmap != null && key != null)
			mapArray.put(key, tmpmap);

	}
}
