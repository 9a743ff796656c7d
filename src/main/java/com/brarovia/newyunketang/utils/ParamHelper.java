/*
 * Loads or creates a per-install id and keeps it in a static field for requests.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Install id sent as the "update" request parameter: a random id made once per install; "" before init.
 */
public class ParamHelper {

    private static String id = "";

    public static void init(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("param_helper", Context.MODE_PRIVATE);
        String saved = sp.getString("id", null);
        if (saved == null) {
            // A UUID without dashes is 32 hex characters.
            saved = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("id", saved).apply();
        }
        // Once saved, the same id comes back on every later init until the app data is cleared.
        id = saved;
    }

    public static String getId() {
        return id;
    }
}
