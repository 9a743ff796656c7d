package com.brarovia.newyunketang.myLessons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.service.SearchService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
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

    /** AppHost.login, with the services the app starts on the way running (the sync is due 3 s after the main screen opens). */
    static AppHost login(String user, String password) {
        AppHost host = new AppHost().launch().tap("ok");
        waitFor(host, 2);
        host.type("user_name", user).type("password", password).tap("agreementUser").tap("login");
        waitFor(host, 3);
        return host.tap("cancel");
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

    /** The phone is on a Wi-Fi network, with this machine's address. */
    static void wifi() throws java.net.UnknownHostException {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo net = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, net);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(net);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName("127.0.0.1"));
        shadowOf(info).setSSID("\"school\"");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /** The latest toast's text (a plain one, or ToastUtil's view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(com.brarovia.newyunketang.R.id.tips_msg);
        return text instanceof TextView ? ((TextView) text).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
