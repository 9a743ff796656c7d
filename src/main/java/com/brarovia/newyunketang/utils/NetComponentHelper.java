/*
 * Keeps one network dependency component for the app, built on demand under a class-wide lock.
 */
package com.brarovia.newyunketang.utils;

import com.brarovia.newyunketang.injector.components.DaggerNetComponent;
import com.brarovia.newyunketang.injector.components.NetComponent;
import com.brarovia.newyunketang.injector.modules.NetModule;

/**
 * Holds the app-wide NetComponent; reset() rebuilds it so Retrofit picks up a newly stored host.
 */
public class NetComponentHelper {

    private static NetComponent netComponent;

    public static synchronized void initNet() {
        if (netComponent == null) {
            netComponent = DaggerNetComponent.builder().netModule(new NetModule()).build();
        }
    }

    public static synchronized NetComponent getNetComponent() {
        // Builds the component first if needed, so the result is not null.
        initNet();
        return netComponent;
    }

    public static synchronized void reset() {
        // The field is cleared first because initNet only builds when it is null. Objects injected
        // earlier keep the old component.
        netComponent = null;
        initNet();
    }
}
