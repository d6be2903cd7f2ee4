package com.jaltevia.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.collection.CollectionFragment;
import app.ui.collection.WallpaperFragment;
import bindings.HomeBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.jaltevia.wallpapers.data.models.Category;
import com.jaltevia.wallpapers.data.models.User;
import com.jaltevia.wallpapers.data.response.CategoryResponse;
import com.jaltevia.wallpapers.ui.AiWallpaperActivity;
import com.jaltevia.wallpapers.ui.CollectionActivity;
import com.jaltevia.wallpapers.ui.HomeActivity;
import com.jaltevia.wallpapers.ui.LoginActivity;
import com.jaltevia.wallpapers.ui.SearchActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;

import id.UserPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The home screen, its buttons, dialogs and the Collections tab, opened as the launcher opens it. */
public class HomeTest extends AppTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        for (String uid : new String[] {"deleted-user", "kept-user"}) {
            FirebaseFirestore.getInstance().collection("users").document(uid).set(Collections.emptyMap());
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE);
    }

    private static HomeActivity home() {
        return open(HomeActivity.class, new Intent());
    }

    /** Runs the main looper for about a second: long enough for any answer that would come. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Taps the Wallpapers tab and waits for its first page to be laid out. */
    private static RecyclerView wallpapers(HomeActivity home) {
        home.getBinding().bottomNav.wallpaperTab.performClick();
        RecyclerView list = ((WallpaperFragment) tab(home, 1)).getBinding().list;
        waitFor(() -> count(list) == 10 && list.getChildCount() > 0);
        return list;
    }

    private static Dialog shownDialog(Dialog other) {
        waitFor(() -> ShadowDialog.getLatestDialog() != other && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** What a finished pull-down of the refresh layout does: its listener is told. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static void signIn(String uid, boolean deleted) {
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"sub\":\"" + uid + "\"}").getBytes());
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("h." + payload + ".s", null));
        FirebaseFirestore.getInstance().collection("users").document(uid).set(Collections.singletonMap("isDeleted", deleted));
        prefs().edit().putString("user", "{\"id\":7,\"userId\":\"" + uid + "\",\"name\":\"A\",\"email\":\"a@b.test\"}").commit();
    }

    /** The bottom navigation switches the pager; a tap on the shown tab plays its icon and scrolls its list up. */
    @Test
    public void tabsSwitchAndReselectScrollsToTop() {
        HomeActivity home = home();
        HomeBinding b = home.getBinding();
        b.bottomNav.wallpaperTab.performClick();
        waitFor(() -> b.viewPager.getCurrentItem() == 1);
        b.bottomNav.favoritesTab.performClick();
        waitFor(() -> b.viewPager.getCurrentItem() == 2);
        b.bottomNav.collectionTab.performClick();
        waitFor(() -> b.viewPager.getCurrentItem() == 0);

        RecyclerView list = ((CollectionFragment) tab(home, 0)).getBinding().list;
        waitFor(() -> count(list) == 4 && list.getChildCount() > 0);
        list.scrollBy(0, 5000);
        waitFor(() -> list.canScrollVertically(-1));
        b.bottomNav.collectionTab.performClick();
        AnimatedVectorDrawable icon = (AnimatedVectorDrawable) b.bottomNav.collectionIcon.getDrawable();
        waitFor(() -> {
            // a drawn frame: an animated vector starts on its first draw
            b.bottomNav.collectionIcon.draw(new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
            return icon.isRunning();
        });
        waitFor(() -> !list.canScrollVertically(-1));
        assertEquals(0, b.viewPager.getCurrentItem());
    }

    /** The bar slides back when a list stops scrolling, and when a wallpaper is opened. */
    @Test
    public void bottomBarSlidesBackAfterScrollStopsAndOnOpeningAWallpaper() {
        HomeActivity home = home();
        RecyclerView list = wallpapers(home);
        BottomAppBar bar = home.getBinding().bottomAppBar;
        bar.getBehavior().slideDown(bar);
        waitFor(() -> bar.getTranslationY() > 0);
        list.smoothScrollBy(0, 400);
        waitFor(() -> bar.getTranslationY() == 0);

        bar.getBehavior().slideDown(bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the transition's throttle
        assertTrue(bar.getTranslationY() > 0);
        list.getChildAt(0).findViewById(R.id.card).performClick();
        next(home, AiWallpaperActivity.class);
        waitFor(() -> bar.getTranslationY() == 0);
    }

    /** One back press warns and is forgotten after the delay; two in a row close the app. */
    @Test
    public void backTwiceClosesTheApp() {
        HomeActivity home = home();
        home.onBackPressed();
        assertTrue(home.backPressedOnce);
        assertFalse(home.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(home.backPressedOnce);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The sort dialog ticks the stored order, stores the chosen one under "home" and reloads the tab in it. */
    @Test
    public void sortDialogStoresHomeAndReloadsInThatOrder() {
        prefs().edit().putString("home", "likes").commit();
        HomeActivity home = home();
        RecyclerView list = wallpapers(home);
        home.getBinding().filter.performClick();
        Dialog sort = shownDialog(null);
        ViewGroup popular = sort.findViewById(R.id.popular);
        assertEquals(0, ((MaterialCardView) popular.getChildAt(0)).getStrokeWidth());

        sort.findViewById(R.id.oldest).performClick();
        waitFor(() -> "oldest".equals(prefs().getString("home", null)) && !sort.isShowing());
        WallpaperFragment fragment = (WallpaperFragment) tab(home, 1);
        // (here the cleared list may ask for page 2 before the reload's reply is laid out)
        waitFor(() -> count(list) >= 10 && fragment.wallpaperAdapter.getCurrentList().get(0).getId() == 1);
        assertEquals(5, fragment.wallpaperAdapter.getCurrentList().get(1).getId());
        assertEquals(14, fragment.wallpaperAdapter.getCurrentList().get(2).getId());

        home.getBinding().filter.performClick();
        Dialog again = shownDialog(sort);
        again.findViewById(R.id.close).performClick();
        waitFor(() -> !again.isShowing());
    }

    /** The profile and search buttons open their screens. */
    @Test
    public void profileAndSearchButtonsOpenTheirScreens() {
        HomeActivity home = home();
        home.getBinding().profile.performClick();
        next(home, LoginActivity.class);
        home.getBinding().search.performClick();
        next(home, SearchActivity.class);
    }

    /** The sale dialog opens once while flagged; close dismisses it; its option's purchase ends unpaid. */
    @Test
    public void saleDialogOpensAndItsPurchaseEndsUnpaid() {
        prefs().edit().putBoolean("isSaleAlert", true).commit();
        home();
        Dialog sale = shownDialog(null);
        assertFalse(prefs().getBoolean("isSaleAlert", true));
        sale.findViewById(R.id.close).performClick();
        waitFor(() -> !sale.isShowing());

        prefs().edit().putBoolean("isSaleAlert", true).commit();
        HomeActivity home = home();
        Dialog offer = shownDialog(sale);
        offer.findViewById(R.id.option).performClick();
        waitFor(() -> !offer.isShowing() && !ShadowLog.getLogsForTag("IAP").isEmpty());
        assertFalse(new UserPreferences(home).isAvailable());
    }

    /** A signed-in account marked deleted is reset, signed out, and Home restarts on a fresh task. */
    @Test
    public void deletedAccountIsSignedOutAndHomeRestarts() {
        signIn("deleted-user", true);
        HomeActivity home = home();
        Intent restart = next(home, HomeActivity.class);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, restart.getFlags() & flags);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("0", User.Companion.convertJsonToUser(prefs().getString("user", "")).getUserId());
    }

    /** An account whose document is not marked deleted stays signed in. */
    @Test
    public void accountNotMarkedDeletedIsKept() {
        signIn("kept-user", false);
        home();
        settle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("kept-user", User.Companion.convertJsonToUser(prefs().getString("user", "")).getUserId());
    }

    /** The cached collections show at once, then load, cache, refresh, open on a tap, and a pause drops COLL. */
    @Test
    public void collectionsTabCachesLoadsRefreshesOpensAndCancelsOnPause() throws Exception {
        prefs().edit().putString("categoryResponse", "{\"data\":[{\"id\":99,\"name\":\"Cached\",\"image\":\"\",\"premiumCode\":\"\"}]}").commit();
        String api = System.getProperty("wallpapers.api");
        System.setProperty("wallpapers.api", "http://127.0.0.1:1"); // no answer yet, so only the cache can show
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        HomeActivity home = controller.get();
        CollectionFragment fragment = (CollectionFragment) tab(home, 0);
        assertEquals("Cached", fragment.collectionAdapter.getDiffer().getCurrentList().get(0).getName());
        System.setProperty("wallpapers.api", api);
        RecyclerView list = fragment.getBinding().list;
        controller.pause().resume();
        waitFor(() -> count(list) == 4 && prefs().getString("categoryResponse", "").contains("\"Nature\""));

        prefs().edit().remove("categoryResponse").commit();
        pull(fragment.getBinding().refreshLayout);
        waitFor(() -> prefs().contains("categoryResponse") && !fragment.getBinding().refreshLayout.isRefreshing());

        waitFor(() -> list.getChildCount() > 0);
        Category first = fragment.collectionAdapter.getDiffer().getCurrentList().get(0);
        list.getChildAt(0).performClick();
        assertEquals(first, next(home, CollectionActivity.class).getParcelableExtra("CATEGORY"));

        prefs().edit().remove("categoryResponse").commit();
        pull(fragment.getBinding().refreshLayout);
        controller.pause();
        settle();
        assertFalse(prefs().contains("categoryResponse"));
    }

    /** The next collections page is read as categories and appended; paging stops at the last page. */
    @Test
    public void collectionsNextPageIsCategoriesAndPagingStopsAtLastPage() {
        HomeActivity home = home();
        CollectionFragment fragment = (CollectionFragment) tab(home, 0);
        RecyclerView list = fragment.getBinding().list;
        waitFor(() -> count(list) == 4 && prefs().contains("categoryResponse") && list.getChildCount() > 0);
        String page = server.baseUrl() + "/app/api/categories?profile_id=0&isCollection=0";
        fragment.setCategoryResponse(new CategoryResponse(fragment.collectionAdapter.getDiffer().getCurrentList(), page));
        fragment.setLoading(false);

        list.scrollBy(0, 5000);
        waitFor(() -> count(list) == 6);
        assertEquals(3, fragment.collectionAdapter.getDiffer().getCurrentList().get(4).getId());
        assertNull(fragment.getCategoryResponse().getNextPageUrl());
        assertFalse(fragment.isLoading());
        list.scrollBy(0, 5000);
        settle();
        assertEquals(6, count(list));
        assertTrue(fragment.isLoading());
    }

    /** The next page is appended, the lock released, and the last page ends paging. */
    @Test
    public void wallpapersPagingAppendsAndStopsAtLastPage() {
        HomeActivity home = home();
        RecyclerView list = wallpapers(home);
        WallpaperFragment fragment = (WallpaperFragment) tab(home, 1);
        list.scrollBy(0, 100000);
        waitFor(() -> count(list) == 14);
        assertNull(fragment.wallpaperResponse.getNextPageUrl());
        assertFalse(fragment.isLoading());
        list.scrollBy(0, 100000);
        settle();
        assertEquals(14, count(list));
    }
}
