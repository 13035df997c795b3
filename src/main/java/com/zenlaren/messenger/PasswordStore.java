/*
 * Keeps a single password string in a private SharedPreferences file named PasswordStore, apart
 * from Prefs. getPassword returns the empty string until setPassword has run, and apply writes to
 * memory at once and to disk in the background.
 */
package com.zenlaren.messenger;

import android.content.Context;
import android.content.SharedPreferences;

public class PasswordStore {

    private static final String PASSWORD = "password";

    public static String getPassword(Context context) {
        return preferences(context).getString(PASSWORD, "");
    }

    public static void setPassword(Context context, String password) {
        preferences(context).edit().putString(PASSWORD, password).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("PasswordStore", Context.MODE_PRIVATE);
    }
}
