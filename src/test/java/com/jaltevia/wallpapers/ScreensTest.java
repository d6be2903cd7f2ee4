/*
 * Drives the app's screens end to end under Robolectric against the replacement server. Each test
 * opens an activity with the intent the app would send, takes the intent that activity starts
 * through next, and then polls with waitFor until lists or views reach the counts the server's
 * data yields. Loading is asynchronous, so each check after a screen opens is a wait rather than a
 * direct assertion.
 */
package com.jaltevia.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.collection.CollectionFragment;
import app.ui.collection.WallpaperFavoritesFragment;
import app.ui.collection.WallpaperFragment;

import com.jaltevia.wallpapers.data.models.Category;
import com.jaltevia.wallpapers.data.models.Wallpaper;
import com.jaltevia.wallpapers.ui.AboutUsActivity;
import com.jaltevia.wallpapers.ui.AiWallpaperActivity;
import com.jaltevia.wallpapers.ui.CollectionActivity;
import com.jaltevia.wallpapers.ui.HomeActivity;
import com.jaltevia.wallpapers.ui.LoginActivity;
import com.jaltevia.wallpapers.ui.PirateActivity;
import com.jaltevia.wallpapers.ui.PreviewActivity;
import com.jaltevia.wallpapers.ui.SearchActivity;
import com.jaltevia.wallpapers.ui.SplashAPIActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Every screen opens, as the app opens it, and shows what the replacement server holds. */
public class ScreensTest extends AppTest {

    /** Launch: the splash screen caches the categories and opens Home, whose three tabs fill from the server. */
    @Test
    public void splashOpensHomeAndItsThreeTabs() {
        // An empty intent opens the splash as the launcher would, and next yields the intent it
        // started for Home. The cache check below therefore runs only once the splash has moved
        // on.
        SplashAPIActivity splash = open(SplashAPIActivity.class, new Intent());
        Intent home = next(splash, HomeActivity.class);
        // The cached categories JSON doubles as the failure message, so a failing check prints
        // what was stored.
        String cached = splash.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE).getString("categoryResponse", "");
        assertTrue(cached, cached.contains("\"premiumCode\":\"premium\""));

        // Home gets the splash's own intent, so whatever extras the splash adds reach it
        // unchanged.
        HomeActivity activity = open(HomeActivity.class, home);
        CollectionFragment collections = (CollectionFragment) tab(activity, 0);
        waitFor(() -> count(collections.getBinding().list) == 4);

        // Each tab is selected through the bottom bar before its fragment is fetched by position.
        activity.getBinding().bottomNav.wallpaperTab.performClick();
        WallpaperFragment wallpapers = (WallpaperFragment) tab(activity, 1);
        waitFor(() -> count(wallpapers.getBinding().list) == 10);

        activity.getBinding().bottomNav.favoritesTab.performClick();
        WallpaperFavoritesFragment favorites = (WallpaperFavoritesFragment) tab(activity, 2);
        // No user is signed in here, so the third tab settles on its empty view.
        waitFor(() -> favorites.getBinding().emptyView.getVisibility() == View.VISIBLE);
    }

    /** A wallpaper tapped in the Wallpapers tab opens its details, then the preview. */
    @Test
    public void wallpaperOpensDetailsAndPreview() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        home.getBinding().bottomNav.wallpaperTab.performClick();
        WallpaperFragment wallpapers = (WallpaperFragment) tab(home, 1);
        RecyclerView list = wallpapers.getBinding().list;
        // Both conditions are needed: the adapter count can reach ten before any row is laid out,
        // and the click below targets a laid-out child.
        waitFor(() -> count(list) == 10 && list.getChildCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the transition's throttle
        list.getChildAt(0).findViewById(R.id.card).performClick();
        Intent details = next(home, AiWallpaperActivity.class);
        AiWallpaperActivity ai = open(AiWallpaperActivity.class, details);
        Wallpaper shown = ai.getWallpaperItem();
        // The title is matched by prefix, so extra text after it does not fail the check.
        waitFor(() -> ai.getBinding().titleText.getText().toString().startsWith(shown.getTitle()));

        // The preview is opened with the three extras built by hand rather than through a tap on
        // the details screen.
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
            .putExtra("WALLPAPER", shown).putExtra("DESKTOP", false).putExtra("EDIT", true);
        PreviewActivity previewActivity = open(PreviewActivity.class, preview);
        // The wallpaper has passed through a parcelled intent, so it must still compare equal to
        // the one shown on the details screen.
        assertEquals(shown, previewActivity.getWallpaperItem());
    }

    /** Search, Collection, Login, About and Pirate open with the extras they need. */
    @Test
    public void otherScreensOpen() {
        Context context = RuntimeEnvironment.getApplication();
        // The QUERY extra starts a search without any typing.
        SearchActivity search = open(SearchActivity.class, new Intent(context, SearchActivity.class).putExtra("QUERY", "ocean"));
        waitFor(() -> count(search.getBinding().wallpaperList) > 0);

        Category nature = new Category(1, "Nature", "", "", false, false);
        CollectionActivity collection = open(CollectionActivity.class, new Intent(context, CollectionActivity.class).putExtra("CATEGORY", nature));
        waitFor(() -> count(collection.getBinding().list) > 0);

        // Login and About are only checked to have inflated their binding.
        assertNotNull(open(LoginActivity.class, new Intent()).getBinding());
        assertNotNull(open(AboutUsActivity.class, new Intent()).getBinding());
        PirateActivity pirate = open(PirateActivity.class, new Intent());
        assertTrue(pirate.getBinding().title.getText().length() > 0);
    }
}
