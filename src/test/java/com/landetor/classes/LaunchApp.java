package com.landetor.classes;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.animalsounds.natureringtoneapp.R;
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command's launcher (./start.sh, or mvn test-compile exec:exec): starts the real
 * BaseApplication and the manifest's launcher (ConsentActivity, then MainActivity) under
 * Robolectric, runs the main looper until the screen settles, writes a PNG of the window and
 * prints the nav destination showing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {
    /** Simulated seconds the looper may run before the screen counts as settled anyway. */
    static final int MAX_SECONDS = 60;
    /** Real milliseconds a destination must also last: background work (the catalogue download) takes real time. */
    static final long SETTLE_MILLIS = 8000;

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("screenshot.out", args[0]);
        Result r = new JUnitCore().run(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println(r.wasSuccessful() ? "launched; screenshot at " + System.getProperty("screenshot.out", "target/screenshot.png") : "launch failed");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** The activity an intent names. */
    static Class<? extends Activity> activityClass(android.content.Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last started MainActivity's controller, for a test that ends it. */
    public static org.robolectric.android.controller.ActivityController<? extends Activity> main;

    /**
     * Starts the launcher the manifest names (ConsentActivity), which goes on to MainActivity, and
     * runs the main looper a simulated second at a time until the destination has stayed the same
     * for five seconds after leaving the splash. Returns the destinations in the order they showed.
     */
    public static List<String> launchAndSettle(Activity[] started) throws InterruptedException {
        bindMusicService();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(activityClass(launcher), launcher).setup();
        ShadowLooper.idleMainLooper();
        // The activity it starts is started in turn, as the device would.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        main = Robolectric.buildActivity(activityClass(next), next).setup();
        Activity activity = main.get();
        started[0] = activity;
        List<String> seen = new ArrayList<>();
        // Every destination, however briefly it shows (a fast catalogue download passes loading within one step).
        Navigation.findNavController(activity, R.id.nav_host_fragment).addOnDestinationChangedListener((c, d, a) -> {
            String name = activity.getResources().getResourceEntryName(d.getId());
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(name)) seen.add(name);
        });
        int stable = 0, recorded = 0;
        long changedAt = System.currentTimeMillis();
        for (int second = 0; second < MAX_SECONDS && (stable < 5 || System.currentTimeMillis() - changedAt < SETTLE_MILLIS); second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(250); // lets background work (catalogue download) post its results
            tapContinue(activity.getWindow().getDecorView(), activity.getString(R.string.continue_txt));
            if (recorded != seen.size()) {
                recorded = seen.size();
                stable = 0;
                changedAt = System.currentTimeMillis();
            } else if (seen.size() > 1) {
                stable++;
            }
        }
        return seen;
    }

    /**
     * Starts the catalogue stand-in server, points the app at it and starts the app as
     * launchAndSettle does; the caller closes the server.
     */
    public static catalogueserver.CatalogueServer launchWithCatalogue(Activity[] started) throws Exception {
        catalogueserver.CatalogueServer server = catalogueserver.CatalogueServer.start(catalogueserver.CatalogueServer.DEFAULT_CATALOGUE);
        System.setProperty("catalogue.url", server.catalogueUrl());
        launchAndSettle(started);
        return server;
    }

    /** Taps the splash's Continue button, as a user does, once it shows. */
    static void tapContinue(View view, String label) {
        // Robolectric doesn't hand a shown view's visibility on to its drawable as Android does
        // (View.onVisibilityAggregated), so the splash animation would wait forever to play.
        if (view instanceof android.widget.ImageView && view.isShown() && ((android.widget.ImageView) view).getDrawable() != null
                && !((android.widget.ImageView) view).getDrawable().isVisible()) {
            ((android.widget.ImageView) view).getDrawable().setVisible(true, false);
        }
        if (view instanceof android.widget.TextView && view.isShown() && label.contentEquals(((android.widget.TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tapContinue(group.getChildAt(i), label);
        }
    }

    /**
     * Robolectric, the host here, doesn't run bound services: and the player service the app's
     * MediaBrowser connects to is created and its binder handed out as the system would.
     */
    static void bindMusicService() {
        // Robolectric doesn't create the manifest's content providers: Picasso's, which hands it its context.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.animalsounds.natureringtoneapp.com.squareup.picasso");
        // The device is online: its default network has internet.
        android.net.ConnectivityManager cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        android.content.Intent intent = new android.content.Intent("android.media.browse.MediaBrowserService");
        android.app.Service service = Robolectric.buildService(ForegroundMusicService.class, intent).create().get();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(service, ForegroundMusicService.class), service.onBind(intent));
    }

    /** Taps the first shown view whose text is the given one, through its nearest clickable ancestor, and lets the screen settle. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        View view = shown(activity, text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\"");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** Runs the main looper for eight simulated seconds while background work posts its results. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(200); // lets background work (database, downloads) post its results
        }
    }

    /** Runs the main looper a tenth of a simulated second at a time until the check holds, for at most thirty real seconds (CI runs on a busy machine). */
    public static void waitFor(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !check.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The first shown view whose text is the given one, once it shows (lists load in the background). */
    public static View shown(Activity activity, String text) throws InterruptedException {
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }

    public static View find(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The destination showing in the home screen's selected tab (its bottom-navigation back stack). */
    public static String tabDestination(Activity activity) {
        androidx.fragment.app.Fragment home = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        NavDestination d = ((androidx.navigation.fragment.NavHostFragment) home.getChildFragmentManager().getPrimaryNavigationFragment()).getNavController().getCurrentDestination();
        return d == null ? "none" : activity.getResources().getResourceEntryName(d.getId());
    }

    public static String destination(Activity activity) {
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        NavDestination d = nav.getCurrentDestination();
        return d == null ? "none" : activity.getResources().getResourceEntryName(d.getId());
    }

    @Test
    public void launch() throws Exception {
        Activity[] started = new Activity[1];
        List<String> seen = launchAndSettle(started);
        View root = started[0].getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.out", "target/screenshot.png"));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("destinations: " + String.join(" -> ", seen));
        System.out.println("showing: " + seen.get(seen.size() - 1));
        System.out.println("wrote " + out.getAbsolutePath() + " " + w + "x" + h);
    }
}
