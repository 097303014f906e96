/*
 * Turns a JSONObject into one flat key-value map. parseJsonToMap walks the top-level keys and
 * stores leaves directly. It recurses into nested objects and into object elements of arrays, and
 * mergeMaps folds each recursive result into the running map, so nested keys lose their parent
 * path.
 */
package com.melvetro.unisdk.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapParser {

    private static String tag = JsonMapParser.class.getSimpleName();

    /**
     * Copies every entry of originMap into targetMap, creating targetMap when it is null, so
     * origin values replace target values on equal keys; originMap must not be null.
     */
    private static Map<String, String> mergeMaps(Map<String, String> originMap, Map<String, String> targetMap) {
        if (targetMap == null) {
            targetMap = new HashMap<String, String>();
        }

        Iterator iterator = originMap.keySet().iterator();
        while (iterator.hasNext()){
            String key = (String)iterator.next();
            targetMap.put(key, originMap.get(key));
        }

        return targetMap;
    }

    // Flattens nested objects and arrays of objects into one map; non-string leaf values are stored as-is.
    public static final Map<String, String> parseJsonToMap(JSONObject jsonObject) {
        Map resultMap = new HashMap<String, String>();
        Iterator jsonKeys = jsonObject.keys();
        while (jsonKeys.hasNext()) {
            String key = (String)jsonKeys.next();
            try {
                Object object = jsonObject.get(key);
                if (object instanceof String) {
                    UniSdkLog.d(tag,"ParseJsonToMap: key=" + key + " ,value=" + object);
                    resultMap.put(key, object);
                } else if (object instanceof JSONObject) {
                    JSONObject json = (JSONObject)object;
                    // Empty objects are skipped. The child map is the origin, so a nested key
                    // overwrites an equal key already stored: for {"a":"1","b":{"a":"2"}}, "a"
                    // ends as "2" if "b" is visited after "a", else as "1".
                    if (json.keys().hasNext())
                        resultMap = mergeMaps(parseJsonToMap(json), resultMap);
                } else if (object instanceof JSONArray) {
                    JSONArray array = (JSONArray)object;
                    for (int i = 0; i<array.length(); i++) {
                        // Only object elements are flattened; strings, numbers or nested arrays
                        // inside the array are dropped.
                        JSONObject childJson = array.optJSONObject(i);
                        if (childJson != null && childJson.keys().hasNext()) {
                            resultMap = mergeMaps(parseJsonToMap(childJson), resultMap);
                        }
                    }
                } else {
                    resultMap.put(key, object);
                }
            } catch (JSONException e) {
                // A failing key is printed and skipped, and parsing goes on with the next key.
                e.printStackTrace();
            }
        }

        return resultMap;
    }

}
