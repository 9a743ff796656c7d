/*
 * Drives the app's screens under Robolectric as the system and a user would. Two deques of equal
 * depth hold the started activities and, for each, the intent it was started for a result with.
 * settle, which every action ends with, runs the main looper, starts and stops services and plays
 * a frame on each window. It then follows one started or finished activity and looks again. tap,
 * type and back reach views through find and reach, which search windows topmost first, and screen
 * gives the text dump used in failure messages. The services map and the last app seen are static,
 * so they outlive one host.
 */
package com.brarovia.newyunketang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.brarovia.newyunketang.service.SearchService;
import com.brarovia.newyunketang.utils.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part under Robolectric: starts the app from the manifest's launcher, brings up each
 * activity the app starts and drops each one it finishes, and acts as a user would.
 */
public class AppHost {
    /**
     * Top is the screen on view; start pushes here and onto forResult together, and settle pops
     * both together.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** For each activity on the stack: the intent that started it, if it was started for a result. */
    private final Deque<Intent> forResult = new ArrayDeque<>();
    /** The app's services that are running, by class name. */
    private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();

    /**
     * Robolectric makes a new Application for each test, so a different one here tells launch that
     * a new test has begun.
     */
    private static Application servedApp;

    /**
     * Starts the app from its launcher, as a user would, with the permissions it asks for granted
     * and the backend stand-in serving (its data fresh for each test).
     */
    public AppHost launch() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.start();
        if (servedApp != app) {
            // A new test: fresh server data, and the app's singletons forget the last test's user.
            Backend.reset();
            UserManager.getInstance().logoutCompat();
            servedApp = app;
            // Services of the last test are destroyed so none carries into this one.
            for (ServiceController<?> c : services.values()) c.destroy();
            services.clear();
            // The device: shared storage, mounted, listed as a volume and with room; the app's search service can be bound.
            ShadowEnvironment.addExternalDir("sdcard");
            // 1,048,576 blocks in all, 524,288 of them free and available.
            ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
            shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                    Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                    .setIsPrimary(true).setIsEmulated(true).build());
            ServiceController<SearchService> search = Robolectric.buildService(SearchService.class).create();
            // Binding to SearchService returns the binder of this one instance, which is kept
            // apart from the services map and its start and stop handling.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SearchService.class), search.get().onBind(new Intent()));
        }
        try {
            // Every permission the manifest asks for is granted on each launch, so runtime checks
            // pass.
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), false);
    }

    /** Starts the app and signs in through its login screen, as a user would; ends on the main screen. */
    public AppHost login(String user, String password) {
        launch();
        // The agreement view is confirmed only if it shows; the two-second wait then lets queued
        // work and the network move on.
        if (find("agreementTextView") != null) tap("ok");
        waitFor(2);
        // Each step settles, and the closing wait gives the sign-in three seconds.
        return type("user_name", user).type("password", password).tap("agreementUser").tap("login").waitFor(3);
    }

    /** Opens a screen of the app with the given intent, as the app itself would. */
    public AppHost start(Intent intent) {
        return start(intent, false);
    }

    @SuppressWarnings("unchecked")
    private AppHost start(Intent intent, boolean forResult) {
        try {
            // The intent must name an explicit component; an implicit one has none and fails here.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The screen below is paused and stopped before the new one is built.
            if (!stack.isEmpty()) stack.peek().pause().stop();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.push(controller);
            // An empty intent, with no component, marks a screen not started for a result; settle
            // checks this when the screen finishes.
            this.forResult.push(forResult ? intent : new Intent());
            // The first frame is laid out before anything the screen asked the network for can answer.
            Backend.hold(true);
            try {
                controller.setup();
                View decor = controller.get().getWindow().getDecorView();
                // Calling the hidden doTraversal measures and lays out the window now, so views
                // have sizes before the hold is lifted.
                if (decor.getViewRootImpl() != null) ReflectionHelpers.callInstanceMethod(decor.getViewRootImpl(), "doTraversal");
            } finally {
                Backend.hold(false);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The new screen may itself start or finish another at once; settle follows that.
        return settle();
    }

    /** Runs what is due on the main thread and the services started or stopped, then follows the activities started or finished. */
    public AppHost settle() {
        // At most 20 rounds, so a screen that keeps starting others cannot loop for ever; each
        // round handles one change and looks again.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            services();
            for (View root : roots()) frame(root);
            // Robolectric logs each start twice, plainly and with its request code, newest first.
            ShadowActivity.IntentForResult started = current() == null ? null : shadowOf(current()).getNextStartedActivityForResult();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // Activity.startActivity passes request code -1, so a start counts as for a result
                // only when the same Intent object was logged with a code of 0 or more.
                start(next, started != null && started.intent == next && started.requestCode >= 0);
                continue;
            }
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                Activity finished = stack.peek().get();
                // The finished screen goes through pause, stop and destroy before the one below
                // comes back.
                stack.pop().pause().stop().destroy();
                Intent request = forResult.pop();
                if (!stack.isEmpty()) {
                    // Only a screen started for a result, marked by a component on its saved
                    // intent, sends its result code and data to the one below.
                    if (request.getComponent() != null) {
                        shadowOf(current()).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
                    // When the stack is now empty, nothing resumes and current() returns null.
                    stack.peek().restart().resume();
                }
                continue;
            }
            return this;
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private static void services() {
        Application app = RuntimeEnvironment.getApplication();
        // Stops are handled before starts, so a service stopped and started in the same round is
        // destroyed and made anew.
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<?> c = services.remove(i.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String name = i.getComponent().getClassName();
            try {
                // Built and created once per class; a repeated start only delivers another command
                // to the same instance.
                if (!services.containsKey(name)) services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), i).create());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Every command carries flags 0 and start id 1.
            services.get(name).withIntent(i).startCommand(0, 1);
        }
    }

    /** The app's service of this class, if it is running. */
    public static <T extends Service> T service(Class<T> type) {
        ServiceController<?> c = services.get(type.getName());
        return c == null ? null : type.cast(c.get());
    }

    /** The phone joins a Wi-Fi network, with this machine's address. */
    public static void wifi() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo net = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, net);
        // Set as the active network too, so code that asks for the active network also sees Wi-Fi.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(net);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The loopback address becomes the connection's IP, which WifiUtils.getWifiIp turns into
        // dotted text.
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        // Quoted, as Android reports named networks, so WifiUtils.getWiFiSSID strips the quotes
        // and returns school.
        shadowOf(info).setSSID("\"school\"");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /**
     * What drawing a frame would do: scrolling views (pagers moving to a tab) move on, and with native
     * graphics a laid-out TextureView gets its surface (nothing draws into it).
     */
    private static void frame(View view) {
        view.computeScroll();
        // The surface is given once per view, only after layout gave it a width, and only in
        // native graphics mode where a SurfaceTexture can be made.
        if (view instanceof TextureView && !((TextureView) view).isAvailable() && view.getWidth() > 0
                && ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            SurfaceTexture surface = new SurfaceTexture(0);
            ((TextureView) view).setSurfaceTexture(surface);
            TextureView.SurfaceTextureListener listener = ((TextureView) view).getSurfaceTextureListener();
            if (listener != null) listener.onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) frame(((ViewGroup) view).getChildAt(i));
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Waits as a user would: real time passes for the network, and the app's clock moves on. */
    public AppHost waitFor(double seconds) {
        // One step per tenth of a second: 2 seconds gives 20 steps and 0.2 gives 2; a fraction is
        // rounded up, so 0.25 gives 3.
        for (int i = 0; i < seconds * 10; i++) {
            try {
                // A real sleep lets other threads, such as network calls, make progress.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The looper clock then moves by the same 100 ms, running delayed tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
        return this;
    }

    /**
     * Taps the view whose id name or whose text is given, topmost window first; as with a finger, the
     * tap goes to the nearest clickable view that holds it, and a disabled one ignores it.
     */
    public AppHost tap(String idOrText) {
        View view = reach(idOrText);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        if (view == null || !view.isClickable()) throw new AssertionError("nothing to tap: " + idOrText + "\n" + screen());
        // A disabled view takes the tap without an error and without a click, as a finger would.
        if (view.isEnabled()) view.performClick();
        return settle();
    }

    /** The text of the latest toast (the app's own toast view, or a plain one). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // R is the app's own resources class in this same package; tips_msg is looked up in the
        // toast's view.
        View text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tips_msg);
        return text instanceof TextView ? ((TextView) text).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public AppHost type(String idName, String text) {
        View view = reach(idName);
        // Only a text field will do; setText also fires its text watchers.
        if (!(view instanceof EditText)) throw new AssertionError("no text field: " + idName + "\n" + screen());
        ((EditText) view).setText(text);
        return settle();
    }

    /** The back key goes to the topmost window: a shown dialog, else the screen. */
    public AppHost back() {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        // Walks from the end of the list, so the last shown dialog that still shows takes the key
        // first.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                dialogs.get(i).onBackPressed();
                return settle();
            }
        }
        current().onBackPressed();
        return settle();
    }

    public View find(String idOrText) {
        for (View root : roots()) {
            // Windows are searched topmost first, and the first match wins.
            View found = find(root, idOrText, true);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Finds the view as find() does, bringing it on screen first if it lies below the fold: a laid-out
     * view is scrolled into view; else the scrolling list on screen is swiped up a third at a time
     * (a list lays out no rows below the fold) until the view shows.
     */
    public View reach(String idOrText) {
        View view = find(idOrText);
        for (int i = 0; view == null && i < roots().size(); i++) {
            // A search that ignores clipping finds a view that is laid out but scrolled out of
            // sight.
            View below = find(roots().get(i), idOrText, false);
            if (below != null) {
                // Asks the scrolling parents to bring the whole view on screen at once.
                below.requestRectangleOnScreen(new android.graphics.Rect(0, 0, below.getWidth(), below.getHeight()), true);
                settle();
                view = find(idOrText);
            }
        }
        // Up to 40 swipes of a third of a list's height, about 13 screens of list in all.
        for (int i = 0; view == null && i < 40; i++) {
            RecyclerView list = null;
            // The first such list in the topmost window is the one swiped.
            for (View root : roots()) if (list == null) list = list(root);
            // With no list to swipe, the search ends and null is returned.
            if (list == null) break;
            list.scrollBy(0, list.getHeight() / 3);
            // Two 100 ms steps let the list lay out the rows that came into view.
            waitFor(0.2);
            view = find(idOrText);
        }
        return view;
    }

    /** The outermost list on screen in this window that scrolls vertically, or null. */
    private static RecyclerView list(View view) {
        // A hidden or clipped view and everything under it are skipped.
        if (!onScreen(view)) return null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically()) return (RecyclerView) view;
        RecyclerView list = null;
        // Depth-first, stopping at the first child that yields a list; a list nested in another is
        // never returned, since the outer one matches first.
        for (int i = 0; list == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) list = list(((ViewGroup) view).getChildAt(i));
        return list;
    }

    /** Whether a user could see the view: shown and not wholly outside its window (off-screen pages). */
    private static boolean onScreen(View view) {
        // A root window counts when visible; other views also need some part inside the window,
        // which rules out pager pages off to the side.
        return view.getVisibility() == View.VISIBLE && (view.getParent() == null || view.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    private View find(View view, String idOrText, boolean seen) {
        // In the seen mode a clipped view hides its whole subtree; otherwise only visibility
        // counts.
        if (seen ? !onScreen(view) : view.getVisibility() != View.VISIBLE) return null;
        // The id name is tried before the text.
        if (view.getId() != View.NO_ID && idOrText.equals(idName(view))) return view;
        if (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first, since later children draw over earlier
            // ones.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), idOrText, seen);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            // Ids that are not resources, such as ones from View.generateViewId, throw here and
            // give null, which matches no name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The windows on screen, topmost first: shown dialogs, then the activity. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The texts on screen, topmost window first. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) collect(root, texts);
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (!onScreen(view)) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field shows its hint in parentheses instead.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "(" + ((EditText) view).getHint() + ")";
            }
            // For example, a field with id name user_name holding abc gives user_name: abc; a view
            // with no id shows its text alone.
            if (text.length() > 0) texts.add((view.getId() != View.NO_ID ? idName(view) + ": " : "") + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("activity: ").append(activity == null ? "(none)" : activity.getClass().getName()).append('\n');
        if (activity instanceof FragmentActivity) {
            // The fragment tree comes before the screen texts, two spaces deeper per level.
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ", out);
        }
        // Line breaks inside a text become spaces, so each text stays on one line of the dump.
        for (String text : texts()) out.append("  | ").append(text.replace('\n', ' ')).append('\n');
        return out.toString();
    }

    private void fragments(List<Fragment> list, String indent, StringBuilder out) {
        for (Fragment fragment : list) {
            // Fragments that are not added are left out together with their children.
            if (!fragment.isAdded()) continue;
            out.append(indent).append("fragment: ").append(fragment.getClass().getName())
                    .append(fragment.isVisible() ? "" : " (hidden)").append('\n');
            fragments(fragment.getChildFragmentManager().getFragments(), indent + "  ", out);
        }
    }

    /** Saves a picture of the screen: the activity, then its dialogs (needs native graphics). */
    public void savePng(String path) throws Exception {
        View root = current().getWindow().getDecorView();
        // At least 1 by 1, since a bitmap cannot have a zero side.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> roots = roots();
        // Draws from the last root, the activity, to the first, the topmost dialog, so later
        // windows paint over earlier ones.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View window = roots.get(i);
            int gravity = window == root ? 0 : ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).gravity;
            int save = canvas.save();
            // Windows are centred across the width. Vertically, a bottom-gravity window sits on
            // the bottom edge and any other is centred. For a 1080x1920 screen and a 900x600
            // centred dialog the offset is (90, 660).
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.BOTTOM
                    ? bitmap.getHeight() - window.getHeight() : (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
