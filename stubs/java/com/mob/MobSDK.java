// Stand-in for MobSDK/ShareSDK (cloud sharing service, not served by any registry here): only the members this app calls.
package com.mob;

import android.content.Context;

public class MobSDK {
    static boolean policyGranted;
    static String appKey;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    /**
     * Only the key is kept, while the context and the secret are ignored, so no SDK is started.
     */
    public static void init(Context context, String key, String secret) {
        appKey = key;
    }
}
