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
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.MainBinding;

import com.google.android.material.card.MaterialCardView;
import com.jaltevia.wallpapers.data.models.Wallpaper;
import com.jaltevia.wallpapers.ui.AiWallpaperActivity;
import com.jaltevia.wallpapers.ui.HomeActivity;
import com.jaltevia.wallpapers.ui.LoginActivity;
import com.jaltevia.wallpapers.ui.SearchActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The search screen, opened from Home's search button or from a colour of the details screen. */
public class SearchTest extends AppTest {

    private static SearchActivity fromHome() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        home.getBinding().search.performClick();
        return open(SearchActivity.class, next(home, SearchActivity.class));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper's tasks one at a time until the loader shows, so that no reply is taken in unseen. */
    private static void loaderShows(MainBinding b) {
        for (int i = 0; i < 100 && b.loadingAnimation.getVisibility() != View.VISIBLE; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, b.loadingAnimation.getVisibility());
    }

    private static Wallpaper result(SearchActivity search, int index) {
        return search.getWallpaperAdapter().getCurrentList().get(index);
    }

    /** Taps result [index] (after the transition's throttle) and returns the latest toast's text. */
    private static String tapResult(SearchActivity search, int index) {
        idle(1000);
        RecyclerView list = search.getBinding().wallpaperList;
        waitFor(() -> list.findViewHolderForAdapterPosition(index) != null);
        list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.card).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String opened(SearchActivity search) {
        return next(search, AiWallpaperActivity.class).getParcelableExtra("WALLPAPER", Wallpaper.class).getTitle();
    }

    /** Typed text is searched 150 ms later; the search key hides the keyboard and searches; no match shows the empty state. */
    @Test
    public void typingAndTheSearchKeyShowResultsOrTheEmptyState() {
        SearchActivity search = fromHome();
        MainBinding b = search.getBinding();
        b.searchInput.setText("ocean");
        idle(149);
        assertEquals(View.GONE, b.loadingAnimation.getVisibility());
        loaderShows(b);
        assertEquals(0, count(b.wallpaperList));
        waitFor(() -> count(b.wallpaperList) == 1 && b.loadingAnimation.getVisibility() == View.GONE);
        assertEquals("Ocean Calm", result(search, 0).getTitle());

        InputMethodManager imm = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(b.searchInput, 0);
        b.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        loaderShows(b);

        b.searchInput.setText("zzzz");
        waitFor(() -> count(b.wallpaperList) == 0 && b.emptyState.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.loadingAnimation.getVisibility());
    }

    /** Keystrokes less than 150 ms apart run no search until 150 ms after the last one. */
    @Test
    public void keystrokesWithinTheDelayRunOneSearch() {
        SearchActivity search = fromHome();
        MainBinding b = search.getBinding();
        for (char c : "ocean".toCharArray()) {
            b.searchInput.append(String.valueOf(c));
            idle(100);
            assertEquals(View.GONE, b.loadingAnimation.getVisibility());
            assertEquals(0, count(b.wallpaperList));
        }
        waitFor(() -> count(b.wallpaperList) == 1);
    }

    /** A result opens its details; a tap on its colour opens a search for it, filled and run at once. */
    @Test
    public void aResultsColourSearchesThatColour() {
        SearchActivity search = fromHome();
        search.getBinding().searchInput.setText("ocean");
        waitFor(() -> count(search.getBinding().wallpaperList) == 1);
        tapResult(search, 0);
        AiWallpaperActivity details = open(AiWallpaperActivity.class, next(search, AiWallpaperActivity.class));
        RecyclerView palette = details.getBinding().paletteList;
        waitFor(() -> palette.getChildCount() > 0);
        palette.getChildAt(0).performClick();

        SearchActivity colour = open(SearchActivity.class, next(details, SearchActivity.class));
        MainBinding b = colour.getBinding();
        assertEquals("#0277bd", b.searchInput.getText().toString());
        waitFor(() -> count(b.wallpaperList) == 1);
        assertEquals("Ocean Calm", result(colour, 0).getTitle());
    }

    /** A category chip, a popular chip and a colour swatch put their text in the field, cursor at the end, focused. */
    @Test
    public void suggestionsFillTheField() {
        SearchActivity search = fromHome();
        EditText field = search.getBinding().searchInput;
        String[] expected = {"Nature", "Swirl", "#e35335"};
        int[] ids = {R.id.nature, R.id.swirl, R.id.poppy};
        for (int i = 0; i < ids.length; i++) {
            field.clearFocus();
            search.findViewById(ids[i]).performClick();
            assertEquals(expected[i], field.getText().toString());
            assertEquals(expected[i].length(), field.getSelectionStart());
            assertTrue(field.isFocused());
        }
    }

    /** The sort dialog ticks the stored order ("likes" is the popular row); a row stores its order and searches again. */
    @Test
    public void sortDialogTicksStoredOrderAndARowResorts() {
        SearchActivity search = fromHome();
        SharedPreferences prefs = search.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE);
        prefs.edit().putString("search", "likes").commit();
        search.getBinding().searchInput.setText("calm");
        waitFor(() -> count(search.getBinding().wallpaperList) == 2 && result(search, 0).getTitle().equals("Ocean Calm"));

        Dialog before = ShadowDialog.getLatestDialog();
        search.getBinding().filterButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.latest, R.id.oldest, R.id.popular, R.id.random}) {
            MaterialCardView card = (MaterialCardView) ((android.view.ViewGroup) dialog.findViewById(id)).getChildAt(0);
            assertEquals(id == R.id.popular, ((ImageView) card.getChildAt(0)).getDrawable() != null);
        }
        dialog.findViewById(R.id.latest).performClick();
        idle(750);
        assertFalse(dialog.isShowing());
        assertEquals("latest", prefs.getString("search", null));
        waitFor(() -> count(search.getBinding().wallpaperList) == 2 && result(search, 0).getTitle().equals("Grey Calm"));
    }

    /** The end of the list loads the next page (tag STAG) and appends it; after the last page no more is asked. */
    @Test
    public void pagingContinuesAndStopsAtTheLastPage() {
        SearchActivity search = fromHome();
        RecyclerView list = search.getBinding().wallpaperList;
        search.getBinding().searchInput.setText("e");
        waitFor(() -> count(list) >= 10);
        list.scrollToPosition(9);
        waitFor(() -> count(list) == 14);
        assertFalse(search.isLoading());
        assertNull(search.getWallpaperResponse().getNextPageUrl());
        assertEquals(14, search.getWallpaperAdapter().getCurrentList().stream().map(Wallpaper::getId).distinct().count());

        list.scrollToPosition(13);
        waitFor(search::isLoading);
        idle(500);
        assertEquals(14, count(list));
    }

    /** A premium result opens only for an unlocked category or a premium user; a free one always. */
    @Test
    public void premiumResultsOpenOnlyWhenUnlocked() {
        SearchActivity search = fromHome();
        search.getBinding().searchInput.setText("green");
        waitFor(() -> count(search.getBinding().wallpaperList) == 2);
        assertEquals("Neon Lime", result(search, 0).getTitle()); // premium, category 18

        assertEquals("Unlock this wallpaper on the Collections page.", tapResult(search, 0));
        tapResult(search, 1);
        assertEquals("Forest Morning", opened(search));

        SharedPreferences prefs = search.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("18", true).commit();
        tapResult(search, 0);
        assertEquals("Neon Lime", opened(search));

        prefs.edit().putBoolean("18", false).putBoolean("lifetime", true).commit();
        tapResult(search, 0);
        assertEquals("Neon Lime", opened(search));
    }

    /** Profile opens sign-in, search a new search, the bottom bar's tabs Home at that tab. */
    @Test
    public void buttonsAndTabsNavigate() {
        SearchActivity search = fromHome();
        MainBinding b = search.getBinding();
        b.profileButton.performClick();
        assertNotNull(next(search, LoginActivity.class));
        b.searchButton.performClick();
        assertNotNull(next(search, SearchActivity.class));
        View[] tabs = {b.bottomBar.collectionTab, b.bottomBar.wallpaperTab, b.bottomBar.favoritesTab};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            assertEquals(i, next(search, HomeActivity.class).getIntExtra("TAB", -1));
        }
        assertTrue(search.isFinishing());
    }
}
