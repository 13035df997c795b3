/*
 * Hands Prefs its private SharedPreferences file; this must run before any Prefs call.
 */
package com.zenlaren.messenger.data;

import android.content.Context;

public class AppInitializer {

    public static void init(Context context) {
        Prefs.preferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }
}
