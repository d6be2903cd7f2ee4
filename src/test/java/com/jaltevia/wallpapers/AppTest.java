package com.jaltevia.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltevia.wallpapers.ui.HomeActivity;


import backend.BackendServer;

import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Starts the backend replacement on a free loopback port and points wallpapers.api at it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.WallpaperShadow.class)
public abstract class AppTest {
    /**
     * Stands in for Robolectric 4.18.1's own WallpaperManager shadow, whose API 36 signatures (WallpaperDescription) are
     * missing from the sdk 35 android-all jar, so WallpaperManager could not even initialise. Keeps what setBitmap sets.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        public static final Map<Integer, Bitmap> SET = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
            for (int flag : new int[] {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) if ((which & flag) != 0) SET.put(flag, bitmap);
            return 1;
        }
    }

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("wallpapers.api", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper, its clock going on, until the condition holds (network replies arrive on it), or fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Screens, sign-in, its listeners and FileProvider's roots outlive a test in static fields: close and clear them. */
    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> controller : OPENED) {
            try { controller.pause().stop().destroy(); } catch (RuntimeException alreadyClosed) { }
        }
        OPENED.clear();
        FirebaseAuth.getInstance().signOut();
        Field listeners = FirebaseAuth.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(FirebaseAuth.getInstance())).clear();
        Field roots = FileProvider.class.getDeclaredField("sCache"); // keeps the last test's cache folder
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The next activity that [from] starts of the given type; others (the permission prompt) are passed over. */
    protected static Intent next(Activity from, Class<?> type) {
        Intent[] holder = new Intent[1];
        waitFor(() -> (holder[0] = shadowOf(from).getNextStartedActivity()) != null
            && holder[0].getComponent() != null && holder[0].getComponent().getClassName().equals(type.getName()));
        return holder[0];
    }

    protected static Fragment tab(HomeActivity home, int index) {
        Fragment[] holder = new Fragment[1];
        waitFor(() -> (holder[0] = home.getSupportFragmentManager().findFragmentByTag("f" + index)) != null);
        return holder[0];
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
