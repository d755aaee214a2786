package com.ixlevia.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    /**
     * Reads one value of a JSON object as text. Android's lenient org.json parser also reads a
     * map's toString form, e.g. {@code {type=1.0, extra={baseId=2.0}}}.
     *
     * @return the value as text (a nested object as JSON), or defaultValue when the key is missing
     * or json is not an object
     */
    public static String getString(String json, String key, String defaultValue) {
        try {
            return new JSONObject(json).optString(key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}
