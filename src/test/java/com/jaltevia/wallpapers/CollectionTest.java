/*
 * Drives the collection screen under Robolectric against the backend that AppTest starts, opening
 * CollectionActivity either directly or from Home's first tab, then checking dialogs, started
 * intents, stored flags, log lines and what the server reports. The helpers share the app's own
 * preferences file, wait on the main looper through waitFor, and call the backend over plain
 * OkHttp requests. Purchases are injected through BillingManager.recordPurchaseForTest. Order
 * matters because billing start rewrites the stored product flags: flags meant to survive it are
 * written only after the screen has opened (opensDetails), and purchases meant to be seen by it
 * are recorded between create and start.
 */
package com.jaltevia.wallpapers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.BillingManager;
import app.ui.collection.CollectionFragment;

import com.jaltevia.wallpapers.data.models.Category;
import com.jaltevia.wallpapers.data.models.User;
import com.jaltevia.wallpapers.data.response.CategoryResponse;
import com.jaltevia.wallpapers.ui.AiWallpaperActivity;
import com.jaltevia.wallpapers.ui.CollectionActivity;
import com.jaltevia.wallpapers.ui.HomeActivity;
import com.jaltevia.wallpapers.ui.LoginActivity;
import com.jaltevia.wallpapers.ui.SearchActivity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The collection screen (CollectionActivity) and the purchases, review and update of BillingBaseActivity. */
public class CollectionTest extends AppTest {
    /**
     * The free category. Its id, 1, is also the flag key that billingStartMirrorsOwnedProducts
     * expects billing start to write as false.
     */
    private static final Category NATURE = new Category(1, "Nature", "", "", false, false);
    /**
     * The locked category. Buying its product "neon" sets both the "neon" flag and the flag named
     * by its id, "18". The variant in lockOpensOnlyFreePurchasedUnlockedOrPremium, whose last
     * argument is true, opens without any flag.
     */
    private static final Category NEON = new Category(18, "Neon", "", "neon", true, false);

    /** A tapped category opens with its name and wallpapers; the loader hides; pull to refresh reloads. */
    @Test
    public void tappedCategoryShowsItsWallpapersAndRefreshes() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent());
        RecyclerView categories = ((CollectionFragment) tab(home, 0)).getBinding().list;
        // A count of 4 is the backend's category list as the adapter sees it. The child count
        // matters because getChildAt(0) is null until the list has laid out a row.
        waitFor(() -> count(categories) == 4 && categories.getChildCount() > 0);
        categories.getChildAt(0).performClick();
        // next skips any other started activity until Home starts a CollectionActivity, and
        // opening that exact intent keeps whatever extras the tap added.
        CollectionActivity a = open(CollectionActivity.class, next(home, CollectionActivity.class));
        assertEquals("Nature", a.getBinding().title.getText().toString());
        waitFor(() -> count(a.getBinding().list) == 4 && a.getBinding().loader.getVisibility() == View.GONE);

        SwipeRefreshLayout refresh = a.getBinding().refreshLayout;
        // A pull gesture: down at y 20, moves in 20-pixel steps from 40 to 440 with event times
        // offset by the same amount in ms, then up at 440. The 420-pixel drag is enough to put the
        // layout into refreshing.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 440; y += 20) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 460, MotionEvent.ACTION_UP, 100, 440, 0));
        assertTrue(refresh.isRefreshing());
        // The spinner (the child after the list) ends its view animation only when drawn, which Robolectric's
        // legacy graphics never does; its end is what tells the refresh listener.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        // onAnimationEnd is not public, so it is reached by reflection on the child at index 1.
        animationEnd.setAccessible(true);
        animationEnd.invoke(refresh.getChildAt(1));
        // Once the listener has reloaded, the refresh indicator stops and the loader is hidden
        // again.
        waitFor(() -> !refresh.isRefreshing() && a.getBinding().loader.getVisibility() == View.GONE);
    }

    /** A locked collection opens the premium dialog; its purchases end unpaid, nothing unlocks; close dismisses. */
    @Test
    public void lockedCollectionOffersPurchasesThatEndUnpaid() {
        CollectionActivity a = collection(NEON);
        Dialog dialog = tapFirst(a);
        // The primary card closes the dialog but leaves no pending category, unlike the secondary
        // card further down.
        dialog.findViewById(R.id.primaryCard).performClick();
        assertFalse(dialog.isShowing());
        assertNull(a.getPendingCategory());
        // One "IAP" log line is expected for each purchase attempt; the count rises to 2 after the
        // second attempt.
        waitFor(() -> ShadowLog.getLogsForTag("IAP").size() == 1);

        tapFirst(a).findViewById(R.id.secondaryCard).performClick();
        assertEquals(NEON, a.getPendingCategory());
        waitFor(() -> ShadowLog.getLogsForTag("IAP").size() == 2);
        // Neither purchase paid, so neither the lifetime flag nor this category's id flag was
        // stored.
        assertFalse(prefs().getBoolean("lifetime", false) || prefs().getBoolean("18", false));

        // Nothing was unlocked, so a third tap shows the dialog again; closing it must not start
        // details either.
        Dialog again = tapFirst(a);
        assertTrue(again.isShowing());
        again.findViewById(R.id.close).performClick();
        waitFor(() -> !again.isShowing());
        assertFalse(startedDetails(a));
    }

    /** Details open when the collection is free, purchased, unlocked by its flag or the user is lifetime premium. */
    @Test
    public void lockOpensOnlyFreePurchasedUnlockedOrPremium() {
        // None of "17", "premium" or "neon" opens NEON: only its id flag "18", "lifetime" or the
        // category's own last field do, as the lines below show. The dialog from this refused tap
        // is still showing.
        assertFalse(opensDetails(NEON, "17", "premium", "neon"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(opensDetails(NATURE));
        assertTrue(opensDetails(new Category(18, "Neon", "", "neon", true, true)));
        assertTrue(opensDetails(NEON, "lifetime")); // billing start writes it false again on the next open
        assertTrue(opensDetails(NEON, "18"));
    }

    /** Profile opens Login, search opens Search, the bottom bar's tabs open Home at that tab. */
    @Test
    public void buttonsOpenLoginSearchAndHomeTabs() {
        CollectionActivity a = collection(NATURE);
        a.getBinding().profileButton.performClick();
        next(a, LoginActivity.class);
        a.getBinding().searchButton.performClick();
        next(a, SearchActivity.class);
        View[] tabs = {a.getBinding().bottomBar.collectionTab, a.getBinding().bottomBar.wallpaperTab, a.getBinding().bottomBar.favoritesTab};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            // Tab i maps to extra TAB i: collection 0, wallpapers 1, favourites 2. The default of
            // -1 makes a missing extra fail the check.
            assertEquals(i, next(a, HomeActivity.class).getIntExtra("TAB", -1));
        }
        assertTrue(a.isFinishing());
    }

    /** At billing start the owned products become flags (false as well), premium is reported, lifetime upgrades the user. */
    @Test
    public void billingStartMirrorsOwnedProducts() {
        int profile = signIn("buyer-a");
        // The server's category list is stored under "categoryResponse", and "18" is preset to
        // true so the test can show that billing start writes unowned flags back to false.
        prefs().edit().putString("categoryResponse", http("/app/api/categories", null)).putBoolean("18", true).commit();
        // Only create() runs here, so the purchases below are recorded before start() triggers
        // billing start.
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("CATEGORY", NATURE)).create();
        BillingManager bp = controller.get().getBp();
        bp.recordPurchaseForTest("premium");
        bp.recordPurchaseForTest("lifetime");
        controller.start().resume().visible();

        SharedPreferences p = prefs();
        // Owning "premium" and "lifetime" also sets "17". "18" and "1" are read with a default of
        // true, so a flag that was never written fails the check rather than passing.
        assertTrue(p.getBoolean("lifetime", false) && p.getBoolean("premium", false) && p.getBoolean("17", false));
        assertFalse(p.getBoolean("18", true) || p.getBoolean("1", true));
        // Waits until the server reports category 17 bought for this profile and the stored user
        // JSON is upgraded, both of which happen asynchronously.
        waitFor(() -> bought(profile, 17) && User.Companion.convertJsonToUser(p.getString("user", "")).isUpgraded());
    }

    /** A category purchase recorded after the dialog's offer sets its flags, is reported, toasts and unlocks. */
    @Test
    public void categoryPurchaseUnlocksAndIsReported() {
        int profile = signIn("buyer-b");
        CollectionActivity a = collection(NEON);
        // The secondary card records NEON as the pending category, which the purchase recorded
        // next is attached to.
        tapFirst(a).findViewById(R.id.secondaryCard).performClick();
        a.getBp().recordPurchaseForTest("neon");
        // The flags are set synchronously by recordPurchaseForTest, so they are checked without
        // waiting; only the server report needs waitFor.
        assertTrue(prefs().getBoolean("neon", false) && prefs().getBoolean("18", false));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Congratulations!"));
        waitFor(() -> bought(profile, 18));
        // Advances the clock past the tap throttle, as tapFirst does.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.getBinding().list.getChildAt(0).findViewById(R.id.card).performClick();
        assertTrue(startedDetails(a));
    }

    /** Notifications are asked for once; granting them shows the toast. */
    @Test
    public void grantedNotificationsShowToast() {
        CollectionActivity a = collection(NATURE);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Great! You will now receive notifications"));
        // A second open makes no new request, so the prompt is shown only once.
        assertNull(shadowOf(collection(NATURE)).getLastRequestedPermission());
    }

    /** Every start checks for an update and every fifth launch asks for a review; both fail without the Play Store. */
    @Test
    public void fifthLaunchAsksReviewAndEveryStartChecksUpdate() {
        prefs().edit().putInt("ratingCount", 4).commit();
        // The loop variable follows the stored count before each open, 4 and then 5, and only the
        // open that reads 5 asks for a review. Two opens leave the count at 6, as asserted at the
        // end.
        for (int launch = 4; launch <= 5; launch++) {
            ShadowLog.clear();
            collection(NATURE);
            // The update check runs on every open and is awaited because it fails asynchronously.
            // The log is cleared first, so each iteration sees only its own lines.
            waitFor(() -> logged("InAppUpdateManager", "Update check failed: -9"));
            assertEquals(launch == 5, logged("PlayCore", "ReviewService : requestInAppReview"));
        }
        assertTrue(logged("PlayCore", "ReviewService : Play Store app is either not installed"));
        assertEquals(6, prefs().getInt("ratingCount", 0));
    }

    private static boolean logged(String tag, String text) {
        // Matches a substring of any message logged under the tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    private static SharedPreferences prefs() {
        // The same preferences file the app reads its user, flags and counters from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE);
    }

    private static CollectionActivity collection(Category category) {
        CollectionActivity a = open(CollectionActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("CATEGORY", category));
        // Waits for a laid-out row, because tapFirst clicks getChildAt(0).
        waitFor(() -> count(a.getBinding().list) > 0 && a.getBinding().list.getChildCount() > 0);
        return a;
    }

    /** Taps the first wallpaper (after the transition throttle); the premium dialog it shows, if any. */
    private static Dialog tapFirst(CollectionActivity a) {
        // Moves the clock 1 s forward so that a tap which follows a transition is not ignored.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog before = ShadowDialog.getLatestDialog();
        a.getBinding().list.getChildAt(0).findViewById(R.id.card).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Only a dialog that is new since before the tap and is still showing counts. An older
        // dialog still on screen gives null, which is how opensDetails tells that no prompt
        // appeared.
        return shown != before && shown.isShowing() ? shown : null;
    }

    /** Opens the collection, sets stored flags (after billing start has written the flags), taps a wallpaper. */
    private static boolean opensDetails(Category category, String... flags) {
        CollectionActivity a = collection(category);
        // Written after collection() returns, so billing start has already run and cannot
        // overwrite these flags.
        for (String flag : flags) prefs().edit().putBoolean(flag, true).commit();
        Dialog dialog = tapFirst(a);
        return startedDetails(a) && dialog == null;
    }

    private static boolean startedDetails(CollectionActivity a) {
        // Drains every started intent, so a later call sees only activities started after this
        // one.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(AiWallpaperActivity.class.getName())) return true;
        }
        return false;
    }

    /** Signs a user up on the backend and stores its reply as the app's stored user; its profile id. */
    private static int signIn(String uid) {
        // The form fields are sent URL-encoded. The reply is the new user's JSON, which is stored
        // as the signed-in user.
        String json = http("/app/api/users", "userId=" + uid + "&name=A&email=a%40b.c&photo=&isUpgraded=false");
        prefs().edit().putString("user", json).commit();
        return User.Companion.convertJsonToUser(json).getId();
    }

    private static boolean bought(int profile, int categoryId) {
        // Asks the server for the category list as seen by this profile and looks for the given id
        // marked as purchased.
        return CategoryResponse.Companion.convertJsonToCategoryResponse(http("/app/api/categories?profile_id=" + profile, null))
            .getData().stream().anyMatch(c -> c.getId() == categoryId && c.isPurchased());
    }

    private static String http(String path, String form) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        // A non-null form turns the request into a form-encoded POST; otherwise it is a GET.
        if (form != null) request.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            // A network failure becomes an AssertionError, so the test fails instead of having to
            // declare the checked exception.
            throw new AssertionError(e);
        }
    }
}
