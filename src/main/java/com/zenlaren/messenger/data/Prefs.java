/*
 * Static access to one SharedPreferences that AppInitializer.init must assign first. Booleans are
 * stored as booleans and anything else as String.valueOf text, so put("n", 5) followed by get("n",
 * 0) returns the String "5".
 */
package com.zenlaren.messenger.data;

import android.content.SharedPreferences;

public class Prefs {

    static SharedPreferences preferences;

    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            preferences.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            preferences.edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        return preferences.getString(key, String.valueOf(defaultValue));
    }
}
