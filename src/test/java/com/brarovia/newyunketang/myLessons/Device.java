package com.brarovia.newyunketang.myLessons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.service.SearchService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a phone gives the app and AppHost does not: shared storage that is mounted, listed and has
 * room, the services the app starts or binds running, a tap on a text reaching the row or tab that
 * holds it, and pages that scroll as the screen is drawn.
 */
final class Device {
    private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();

    static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        ServiceController<SearchService> search = Robolectric.buildService(SearchService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SearchService.class), search.get().onBind(new Intent()));
    }

    /** Taps the view (or the clickable row or tab around the text) and lets the app act on it. */
    static void tap(AppHost host, String idOrText) {
        View view = host.find(idOrText);
        if (view == null) throw new AssertionError("nothing to tap: " + idOrText + "\n" + host.screen());
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        waitFor(host, 0.5);
    }

    /** Lets time pass as AppHost does, while started services run and the screen is drawn. */
    static void waitFor(AppHost host, double seconds) {
        for (int i = 0; i < Math.max(1, seconds * 10); i++) {
            host.waitFor(0.1);
            services();
            Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
            for (View root : host.roots()) root.draw(canvas);
            host.settle();
        }
    }

    @SuppressWarnings("unchecked")
    private static void services() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<?> c = services.remove(i.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String name = i.getComponent().getClassName();
            try {
                if (!services.containsKey(name)) services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), i).create());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.get(name).withIntent(i).startCommand(0, 1);
        }
    }

    static <T extends Service> T service(Class<T> type) {
        ServiceController<?> c = services.get(type.getName());
        return c == null ? null : type.cast(c.get());
    }

    /** Ends the services still running, as the system does when the app goes. */
    static void tearDown() {
        for (ServiceController<?> c : services.values()) c.destroy();
        services.clear();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
