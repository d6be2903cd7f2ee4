/*
 * Checks Home's Wallpapers and Favorites tab fragments against the replacement server. It covers
 * what they show from JSON cached in the app's preferences, what a refresh loads and caches,
 * paging, and the intents a tapped card starts. The helpers sign a user in through FirebaseAuth
 * plus a stored user record, toggle favourites by posting straight to the server, and fire a
 * pull-to-refresh by calling the layout's private listener. FirebaseAuth.getInstance returns one
 * shared instance, so signOut after each test keeps a signed-in user from reaching the next test.
 */
package com.jaltevia.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.collection.WallpaperFavoritesFragment;
import app.ui.collection.WallpaperFragment;
import bindings.FragmentFavouriteBinding;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.jaltevia.wallpapers.data.models.Wallpaper;
import com.jaltevia.wallpapers.ui.AiWallpaperActivity;
import com.jaltevia.wallpapers.ui.HomeActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Wallpapers and Favorites tabs, and the request a Wallpapers tab makes. */
public class TabsTest extends AppTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static SharedPreferences prefs() {
        // This is the same preference file the app reads its caches and user from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE);
    }

    private static void settle() {
        // A one-second wall-clock pause, used where a test shows that something did not happen.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** What a finished pull-down of the refresh layout does: its listener is told. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener field is private and a real pull needs a touch drag, so it is read by
        // reflection. setRefreshing(true) first puts the spinner in the state a real pull leaves,
        // which the tests later wait to see cleared.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Taps the first card (after the transition's throttle) and returns the details intent. */
    private static Intent tapFirst(HomeActivity home, RecyclerView list) {
        waitFor(() -> list.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(0).findViewById(R.id.card).performClick();
        return next(home, AiWallpaperActivity.class);
    }

    private static void signIn(String uid) {
        // The token has the three dot-separated parts of a JWT, with a middle part that is
        // base64url JSON whose sub is the uid. For "t-one" it is the encoding of {"sub":"t-one"}.
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"sub\":\"" + uid + "\"}").getBytes());
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("h." + payload + ".s", null));
        // The stored user's userId is the same uid that favour posts, so the tab's request and the
        // toggles refer to one user.
        prefs().edit().putString("user", "{\"id\":8,\"userId\":\"" + uid + "\",\"name\":\"B\",\"email\":\"b@b.test\"}").commit();
    }

    /** Toggles the user's favourite on the backend, as the details screen's heart does. */
    private static void favour(String uid, int id) throws Exception {
        FormBody form = new FormBody.Builder().add("user_id", uid).add("wallpaper_id", String.valueOf(id)).build();
        // execute is synchronous, so the favourite is stored before the caller goes on; close
        // releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/aiwallpapers/api/favorites").post(form).build())
            .execute().close();
    }

    private static WallpaperFavoritesFragment favorites(HomeActivity home) {
        home.getBinding().bottomNav.favoritesTab.performClick();
        return (WallpaperFavoritesFragment) tab(home, 2);
    }

    /** A Wallpapers tab added to the home screen with its arguments, as the pager adds its own. */
    private static WallpaperFragment host(HomeActivity home, int catId, boolean desktop) {
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle args = new Bundle();
        args.putInt("CAT_ID", catId);
        args.putBoolean("DESKTOP", desktop);
        fragment.setArguments(args);
        prefs().edit().remove("wallpaperResponse").commit(); // a first start: the tab's cache is one key for every category
        // commitNow adds the fragment at once, so its view exists when this returns.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The cached page shows first; a pull loads and caches; a tap opens the details; a stop drops the tab's requests. */
    @Test
    public void wallpapersTabCachedFirstRefreshesOpensAndCancelsOnStop() throws Exception {
        // A single cached wallpaper, id 99, shows whether the tab displays the cache on start.
        prefs().edit().putString("wallpaperResponse", "{\"data\":[{\"id\":99,\"title\":\"Cached\",\"colors\":[]}]}").commit();
        // The controller is kept so the activity can be paused and stopped at the end.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        HomeActivity home = controller.get();
        home.getBinding().bottomNav.wallpaperTab.performClick();
        WallpaperFragment fragment = (WallpaperFragment) tab(home, 1);
        RecyclerView list = fragment.getBinding().list;
        waitFor(() -> fragment.isResumed() && count(list) > 0); // past onResume: the pull below is the one load
        assertEquals(99, fragment.wallpaperAdapter.getCurrentList().get(0).getId());

        // Removing the cache key lets the wait below see the pull's reply being written.
        prefs().edit().remove("wallpaperResponse").commit();
        pull(fragment.getBinding().refreshLayout);
        waitFor(() -> count(list) == 10 && prefs().contains("wallpaperResponse") && !fragment.getBinding().refreshLayout.isRefreshing());
        Wallpaper first = fragment.wallpaperAdapter.getCurrentList().get(0);
        Intent details = tapFirst(home, list);
        assertEquals(first, details.getParcelableExtra("WALLPAPER"));
        // The mobile tab's details intent carries DESKTOP false, and the default of true makes a
        // missing extra fail.
        assertFalse(details.getBooleanExtra("DESKTOP", true));

        prefs().edit().remove("wallpaperResponse").commit();
        pull(fragment.getBinding().refreshLayout);
        // The activity is stopped while the second pull is in flight. A second later the cache key
        // is still absent, so its reply was never stored.
        controller.pause().stop();
        settle();
        assertFalse(prefs().contains("wallpaperResponse"));
    }

    /** Category 0 asks for random wallpapers; an id above 0 for that category by id; desktop gets its layout and span. */
    @Test
    public void tabRequestFollowsCategoryAndDesktopGetsItsLayout() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        WallpaperFragment random = host(home, 0, false);
        waitFor(() -> count(random.getBinding().list) == 10);
        String next = random.wallpaperResponse.getNextPageUrl();
        // The next-page URL shows the query the tab sent, and it doubles as the failure message.
        assertTrue(next, next.contains("category_id=0") && next.contains("sort=random") && next.contains("type=mobile"));

        WallpaperFragment desktop = host(home, 4, true);
        RecyclerView list = desktop.getBinding().list;
        // Category 4 holds four wallpapers, with ids 15 to 18 in order.
        waitFor(() -> count(list) == 4);
        List<Wallpaper> shown = desktop.wallpaperAdapter.getCurrentList();
        for (int i = 0; i < 4; i++) assertEquals(15 + i, shown.get(i).getId());
        assertEquals(home.getResources().getInteger(R.integer.span_count_desktop), ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        Intent details = tapFirst(home, list);
        float density = home.getResources().getDisplayMetrics().density;
        // Desktop cards are 180 dp tall in pixels: at density 2.0, Math.round(180 * 2.0) gives
        // 360.
        assertEquals(Math.round(180 * density), list.getChildAt(0).findViewById(R.id.card).getLayoutParams().height);
        assertTrue(details.getBooleanExtra("DESKTOP", false));
    }

    /** Signed in, the tab shows the loader, loads and caches the user's favourites, refreshes, pages on and opens a tap. */
    @Test
    public void favoritesTabLoadsRefreshesPagesAndOpens() throws Exception {
        signIn("t-fav");
        // This adds eleven favourites, ids 1 to 11, one more than a page of ten.
        for (int id = 1; id <= 11; id++) favour("t-fav", id);
        HomeActivity home = open(HomeActivity.class, new Intent());
        WallpaperFavoritesFragment fragment = favorites(home);
        FragmentFavouriteBinding b = fragment.getBinding();
        RecyclerView list = b.recyclerView;
        waitFor(() -> count(list) == 10 && prefs().contains("wallpaperFavResponse"));
        // The latest favourite comes first, so id 11 heads the list even though it was added last.
        assertEquals(11, fragment.wallpaperAdapter.getCurrentList().get(0).getId());
        assertEquals(View.GONE, b.loadingLayout.getVisibility());
        assertEquals(View.GONE, b.emptyView.getVisibility());
        Wallpaper first = fragment.wallpaperAdapter.getCurrentList().get(0);
        assertEquals(first, tapFirst(home, list).getParcelableExtra("WALLPAPER"));

        prefs().edit().remove("wallpaperFavResponse").commit();
        pull(b.swipeRefresh);
        // The loader shows as soon as the pull starts, before any reply arrives.
        assertEquals(View.VISIBLE, b.loadingLayout.getVisibility());
        waitFor(() -> prefs().contains("wallpaperFavResponse") && !b.swipeRefresh.isRefreshing() && b.loadingLayout.getVisibility() == View.GONE);

        // Scrolling far past the end reaches the last row and asks for the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> count(list) == 11);
        // The second page holds only id 1, the first one favoured, appended at position 10.
        assertEquals(1, fragment.wallpaperAdapter.getCurrentList().get(10).getId());
    }

    /** Signed out, the empty view and no request (a pull ends); signed in, the empty view once none are left. */
    @Test
    public void favoritesEmptyViewSignedOutWithoutRequestAndSignedInWithNone() throws Exception {
        WallpaperFavoritesFragment out = favorites(open(HomeActivity.class, new Intent()));
        waitFor(() -> out.getBinding().emptyView.getVisibility() == View.VISIBLE);
        // With no user the pull ends without a request: the spinner clears, no loader shows and
        // nothing is cached.
        pull(out.getBinding().swipeRefresh);
        settle();
        assertFalse(out.getBinding().swipeRefresh.isRefreshing());
        assertEquals(View.GONE, out.getBinding().loadingLayout.getVisibility());
        assertFalse(prefs().contains("wallpaperFavResponse"));

        signIn("t-one");
        favour("t-one", 3);
        WallpaperFavoritesFragment in = favorites(open(HomeActivity.class, new Intent()));
        waitFor(() -> count(in.getBinding().recyclerView) == 1 && in.getBinding().emptyView.getVisibility() == View.GONE);
        // Posting the same id again removes it, so the refresh finds no favourites and the empty
        // view returns.
        favour("t-one", 3);
        pull(in.getBinding().swipeRefresh);
        waitFor(() -> count(in.getBinding().recyclerView) == 0 && !in.getBinding().swipeRefresh.isRefreshing());
        assertEquals(View.VISIBLE, in.getBinding().emptyView.getVisibility());
    }
}
