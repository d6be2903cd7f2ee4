/*
 * Tests the wallpaper details screen (AiWallpaperActivity) with native graphics, so image loading
 * produces real bitmap drawables. intentFor reaches the screen the way a user does: it opens Home,
 * switches to the Wallpapers tab, taps the first card, and then replaces the captured WALLPAPER
 * extra with the wallpaper of the wanted id taken from the tab's adapter. Assertions read the
 * screen through its binding (view tags, toaster text, panel visibility) and read the server's
 * state reflectively from BackendServer's wallpapers and favorites fields. Glide is torn down
 * after each test.
 */
package com.jaltevia.wallpapers;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.collection.WallpaperFragment;

import backend.BackendServer;

import bindings.AiBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaltevia.wallpapers.data.models.User;
import com.jaltevia.wallpapers.data.models.Wallpaper;
import com.jaltevia.wallpapers.ui.AiWallpaperActivity;
import com.jaltevia.wallpapers.ui.HomeActivity;
import com.jaltevia.wallpapers.ui.PreviewActivity;
import com.jaltevia.wallpapers.ui.SearchActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** The wallpaper details screen, opened as Home's Wallpapers tab opens it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsTest extends AppTest {
    /**
     * Set by intentFor, and prefs() reads through it. Calling prefs() before any intentFor call in
     * a test throws NullPointerException.
     */
    private HomeActivity home;

    @After
    public void dropGlide() {
        // Glide keeps a process-wide instance; tearing it down stops one test's image loads and
        // caches from reaching the next.
        Glide.tearDown();
    }

    /** Home, its Wallpapers tab (newest first), a tap on the first card; the captured intent then carries wallpaper [id]. */
    private Intent intentFor(int id, String... flags) {
        home = open(HomeActivity.class, new Intent());
        // The flags are written after Home has opened and before the details screen opens, so that
        // screen sees them.
        for (String flag : flags) prefs().edit().putBoolean(flag, true).commit();
        home.getBinding().bottomNav.wallpaperTab.performClick();
        WallpaperFragment tab = (WallpaperFragment) tab(home, 1);
        RecyclerView list = tab.getBinding().list;
        // 10 is the number of wallpapers the backend lists on this tab.
        waitFor(() -> count(list) == 10 && list.getChildCount() > 0);
        // Passes the tap throttle before the card is clicked.
        idle(1000);
        list.getChildAt(0).findViewById(R.id.card).performClick();
        Intent intent = next(home, AiWallpaperActivity.class);
        // Keeps the intent and its other extras as the tap built them but swaps in the wanted
        // wallpaper. get() throws if that id is not in the tab's current list.
        return intent.putExtra("WALLPAPER", tab.wallpaperAdapter.getCurrentList().stream().filter(w -> w.getId() == id).findFirst().get());
    }

    private AiWallpaperActivity details(int id, String... flags) {
        return open(AiWallpaperActivity.class, intentFor(id, flags));
    }

    private android.content.SharedPreferences prefs() {
        return home.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock and runs whatever falls due, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<Integer> ids(List<Wallpaper> list) {
        return list.stream().map(Wallpaper::getId).collect(Collectors.toList());
    }

    private static List<Integer> ids(AiWallpaperActivity a) {
        return ids(a.wallpaperAdapter.getCurrentList());
    }

    /** A field of the backend replacement: what the server holds after the app's requests. */
    private static Object backend(String field) {
        // Reads a private field of the running server, so the checks see the data the app's
        // requests have changed.
        try { Field f = BackendServer.class.getDeclaredField(field); f.setAccessible(true); return f.get(server); }
        catch (ReflectiveOperationException e) { throw new AssertionError(e); }
    }

    /** The server's own count of [column] ("views", "downloads") for wallpaper [id]. */
    @SuppressWarnings("unchecked")
    private static int counter(int id, String column) {
        // Scans the server's JSON wallpaper rows for the id; an unknown id fails with that id as
        // the message.
        for (JsonObject w : (List<JsonObject>) backend("wallpapers")) if (w.get("id").getAsInt() == id) return w.get(column).getAsInt();
        throw new AssertionError(id);
    }

    @SuppressWarnings("unchecked")
    private static boolean favourite(String uid, int id) {
        // The map is keyed by user id; a user with no entry counts as having no favourites.
        return ((Map<String, List<Integer>>) backend("favorites")).getOrDefault(uid, List.of()).contains(id);
    }

    private static String message(AiWallpaperActivity a) {
        // The message is checked only while the toaster is visible, so a stale text left in a
        // hidden toaster cannot pass.
        assertEquals(View.VISIBLE, a.getBinding().toaster.getVisibility());
        return a.getBinding().messageText.getText().toString();
    }

    /** Details, image, palette, heart from isliked, the view counter and the open counter. */
    @Test
    public void detailsShowTheWallpaper() {
        // Read before opening, so the check below can expect exactly one more view.
        int views = counter(13, "views");
        AiWallpaperActivity a = details(13);
        AiBinding b = a.getBinding();
        Wallpaper w = a.getWallpaperItem();
        assertEquals("Neon Lime 1", b.titleText.getText().toString());
        assertEquals(w.getCategoryName(), b.categoryText.getText().toString());
        assertEquals(w.getResolution(), b.resolutionText.getText().toString());
        assertEquals(Wallpaper.Companion.formatSize(w.getSize()), b.sizeText.getText().toString());
        assertEquals("150", b.likesText.getText().toString());
        assertEquals(2, count(b.paletteList));
        // Tag "0" is the unliked heart, set once the isliked reply arrives.
        waitFor(() -> "0".equals(b.actionCard.favoriteIcon.getTag()));
        waitFor(() -> counter(13, "views") == views + 1);
        waitFor(() -> b.preview.getDrawable() instanceof BitmapDrawable);
        // adPosition rises by one each time details opens: 1 after this open and 2 after the same
        // intent is opened again.
        assertEquals(1, prefs().getInt("adPosition", -1));
        open(AiWallpaperActivity.class, a.getIntent());
        assertEquals(2, prefs().getInt("adPosition", -1));
    }

    /** The tags query fills the similar panel (without the shown one); the button hides it, then shows three not yet shown. */
    @Test
    public void similarPanelTogglesAndShowsUnseenWallpapers() {
        AiWallpaperActivity a = details(10);
        AiBinding b = a.getBinding();
        // Wallpaper 10's tag query fills the panel with 8, 2 and 12, without 10 itself.
        waitFor(() -> ids(a).equals(Arrays.asList(8, 2, 12)));
        assertEquals(View.VISIBLE, b.wallpapersPanel.getVisibility());
        b.similarButton.performClick();
        waitFor(() -> b.wallpapersPanel.getVisibility() == View.GONE);
        b.similarButton.performClick();
        waitFor(() -> b.wallpapersPanel.getVisibility() == View.VISIBLE && b.wallpapersPanel.getAlpha() == 1f);
        // Showing the panel again takes the rest of the pool, leaving 18 and 9, none of which had
        // been shown before. takeWallpapersExcludingTakesThreeUnseen traces the same step.
        assertEquals(Arrays.asList(18, 9), ids(a));
    }

    /** Taps similar wallpaper [index] of the panel once the tags reply has filled it. */
    private static void tapSimilar(AiWallpaperActivity a, int index) {
        RecyclerView list = a.getBinding().wallpaperList;
        // Waits until no entry has id 0 and the row at that position is bound, so its view exists
        // to be clicked.
        waitFor(() -> !ids(a).contains(0) && list.findViewHolderForAdapterPosition(index) != null);
        idle(1000);
        list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.card).performClick();
    }

    /** A free similar wallpaper opens; a premium one of a locked category needs the unlock, its category's or premium. */
    @Test
    public void similarPremiumWallpaperIsLockedUnlessUnlocked() {
        AiWallpaperActivity a = details(10);
        // Position 1 of 8, 2, 12 is wallpaper 2, which is free. It opens with VISIBLE false.
        tapSimilar(a, 1);
        Intent opened = next(a, AiWallpaperActivity.class);
        assertEquals(2, opened.getParcelableExtra("WALLPAPER", Wallpaper.class).getId());
        assertFalse(opened.getBooleanExtra("VISIBLE", true));
        // Position 2 is wallpaper 12, which is refused. The drain below confirms that no details
        // screen was started.
        tapSimilar(a, 2);
        assertEquals("Unlock this wallpaper on the Collections page.", message(a));
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) assertFalse(i.toString().contains("AiWallpaper"));

        // Either the "17" category flag or "lifetime", written before details open, is enough to
        // open wallpaper 12.
        for (String flag : new String[] {"17", "lifetime"}) {
            AiWallpaperActivity unlocked = details(10, flag);
            tapSimilar(unlocked, 2);
            assertEquals(12, next(unlocked, AiWallpaperActivity.class).getParcelableExtra("WALLPAPER", Wallpaper.class).getId());
        }
    }

    /** TakeWallpapersExcluding takes up to three from the end of the pool, skipping the given ids, and removes them. */
    @Test
    public void takeWallpapersExcludingTakesThreeUnseen() {
        AiWallpaperActivity a = details(10);
        waitFor(() -> ids(a).equals(Arrays.asList(8, 2, 12)));
        List<Wallpaper> pool = a.getWallpaperPool();
        // The pool held 9 and 18, so appending 8, 2 and 12 gives 9, 18, 8, 2, 12.
        pool.addAll(a.wallpaperAdapter.getCurrentList());  // 9, 18, 8, 2, 12
        // Worked from the end while skipping 8, 2 and 12: 12, 2 and 8 are passed over, then 18 and
        // 9 are taken and removed. That leaves 8, 2, 12 in the pool.
        assertEquals(Arrays.asList(18, 9), ids(a.takeWallpapersExcluding(new ArrayList<>(ids(a)))));
        // With nothing excluded, the last three, 12, 2 and 8, are taken in that order, which
        // empties the pool.
        assertEquals(Arrays.asList(12, 2, 8), ids(a.takeWallpapersExcluding(new ArrayList<>())));
        assertTrue(pool.isEmpty());
    }

    /** Signed in, the heart follows the server's favourites (isliked on open, toggled on tap). */
    @Test
    public void favouriteToggleFollowsTheServer() {
        Intent intent = intentFor(10);
        // The user is stored after intentFor (which sets home) and before details open, so the
        // screen starts signed in as "u1".
        prefs().edit().putString("user", new Gson().toJson(new User(1, "u1", "Ann", "a@b.c", "", false))).commit();
        AiWallpaperActivity a = open(AiWallpaperActivity.class, intent);
        View heart = a.getBinding().actionCard.favoriteIcon;
        waitFor(() -> "0".equals(heart.getTag()));
        a.getBinding().actionCard.favoriteButton.performClick();
        waitFor(() -> favourite("u1", 10));
        // The tag is checked only after the server holds the favourite, so the heart follows the
        // server's reply.
        assertEquals("1", heart.getTag());
        assertEquals("Added to Favourites.", message(a));

        AiWallpaperActivity again = open(AiWallpaperActivity.class, intent);
        View heart2 = again.getBinding().actionCard.favoriteIcon;
        // A fresh screen on the same intent reads "1" from isliked, because the favourite is now
        // stored on the server.
        waitFor(() -> "1".equals(heart2.getTag()));
        again.getBinding().actionCard.favoriteButton.performClick();
        waitFor(() -> !favourite("u1", 10));
        assertEquals("0", heart2.getTag());
        assertEquals("Removed from Favorites.", message(again));
    }

    /** Signed out, the heart asks to log in; the toaster slides in, then out. */
    @Test
    public void favouriteSignedOutAsksToLogIn() {
        AiWallpaperActivity a = details(10);
        View toaster = a.getBinding().toaster;
        a.getBinding().actionCard.favoriteButton.performClick();
        waitFor(() -> toaster.getVisibility() == View.VISIBLE);
        // Under Robolectric this clock moves only as the looper is idled, so the difference
        // measures how long the toaster stayed up.
        long shown = SystemClock.uptimeMillis();
        assertEquals("Login to add wallpapers to favorites.", message(a));
        waitFor(() -> toaster.getAlpha() == 1f);
        waitFor(() -> toaster.getVisibility() == View.GONE);
        // The toaster stays for at least 2500 ms of looper time before it ends hidden with alpha
        // 0.
        assertTrue(SystemClock.uptimeMillis() - shown >= 2500);
        assertEquals(0f, toaster.getAlpha(), 0f);
    }

    /** With a purchase (the test's own), download queues the image and raises the downloads counter. */
    @Test
    public void downloadWithPurchaseSavesTheImage() {
        int downloads = counter(10, "downloads");
        Intent intent = intentFor(10);
        // The purchase is recorded on Home's billing manager before details open, so the download
        // is allowed.
        home.bp.recordPurchaseForTest("lifetime");
        AiWallpaperActivity a = open(AiWallpaperActivity.class, intent);
        a.getBinding().actionCard.downloadButton.performClick();
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        waitFor(() -> dm.getRequestCount() == 1);
        assertEquals("Downloading wallpaper.", message(a));
        long id = 0;
        while (dm.getRequest(id) == null) id++;  // the queue's ids go on from earlier tests
        ShadowDownloadManager.ShadowRequest r = shadowOf(dm.getRequest(id));
        assertEquals(a.getWallpaperItem().getImage(), r.getUri().toString());
        // The file goes under Pictures, in a subfolder, as Wallpaper_, then eight digits, an
        // underscore, six digits and .png.
        assertTrue(r.getDestination().getPath().matches(".*/Pictures/.+/Wallpaper_\\d{8}_\\d{6}\\.png"));
        waitFor(() -> counter(10, "downloads") == downloads + 1);
    }

    /** Without premium the download is refused; the stored "premium" flag alone allows it. */
    @Test
    public void downloadNeedsPremium() {
        AiWallpaperActivity a = details(9);
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        a.getBinding().actionCard.downloadButton.performClick();
        // 2 s of looper time are allowed for any request to appear, so a count of 0 really means
        // the download was refused.
        idle(2000);
        assertEquals("Download is available for Premium users only!", message(a));
        assertEquals(0, dm.getRequestCount());
        // Only the "premium" flag is added, with no purchase, and that alone lets the next tap
        // queue a request.
        prefs().edit().putBoolean("premium", true).commit();
        a.getBinding().actionCard.downloadButton.performClick();
        waitFor(() -> dm.getRequestCount() == 1);
    }

    /** Opens the apply sheet as the apply button does (tick, then the sheet). */
    private static Dialog sheet(AiWallpaperActivity a) {
        View apply = a.getBinding().actionCard.applyButton;
        Dialog before = ShadowDialog.getLatestDialog();
        apply.performClick();
        // Waits for a dialog that is new and showing, because the tick runs before the sheet
        // appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // The button is clickable again once the sheet is up.
        assertTrue(apply.isClickable());
        return ShadowDialog.getLatestDialog();
    }

    /** The sheet's rows set the home screen, the lock screen or both through WallpaperManager, or open the chooser. */
    @Test
    public void applySheetSetsWallpaperOrOpensChooser() {
        AiWallpaperActivity a = details(10);
        waitFor(() -> a.getBinding().preview.getDrawable() != null);
        // No dialog has been shown yet, so the first sheet() call compares against null.
        assertEquals(null, ShadowDialog.getLatestDialog());
        Object bitmap = ((BitmapDrawable) a.getBinding().preview.getDrawable()).getBitmap();
        // Each row pairs a sheet row with the WallpaperManager flags it should pass through to
        // WallpaperShadow.
        for (int[] row : new int[][] {{R.id.home, FLAG_SYSTEM}, {R.id.lock, FLAG_LOCK}, {R.id.both, FLAG_SYSTEM | FLAG_LOCK}}) {
            WallpaperShadow.SET.clear();
            Dialog d = sheet(a);
            d.findViewById(row[0]).performClick();
            waitFor(() -> !d.isShowing());
            assertEquals("Wallpaper applied!", message(a));
            // bitCount gives the expected number of entries: 1 for home, 1 for lock and 2 for
            // both.
            assertEquals(Integer.bitCount(row[1]), WallpaperShadow.SET.size());
            // The same bitmap object shown in the preview is set. For "both", the FLAG_SYSTEM
            // entry is the one checked.
            assertSame(bitmap, WallpaperShadow.SET.get(row[1] == FLAG_LOCK ? FLAG_LOCK : FLAG_SYSTEM));
        }
        Dialog d = sheet(a);
        d.findViewById(R.id.setWith).performClick();
        Intent[] started = new Intent[1];
        // Other started activities are skipped until a chooser arrives.
        waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(started[0].getAction()));
        Intent attach = started[0].getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The image is shared through the app's FileProvider authority with a read grant, so the
        // chosen app can open the content URI.
        assertEquals("com.jaltevia.wallpapers.fileprovider", attach.getData().getAuthority());
        assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(d.isShowing());
    }

    /** A tap on a palette colour searches for it. */
    @Test
    public void paletteColourOpensSearch() {
        AiWallpaperActivity a = details(10);
        RecyclerView palette = a.getBinding().paletteList;
        waitFor(() -> palette.getChildCount() == 2);
        // The second palette entry searches with its colour as the query.
        palette.getChildAt(1).performClick();
        assertEquals("#e3f2fd", next(a, SearchActivity.class).getStringExtra("QUERY"));
    }

    /** The image opens the preview, the edit button opens it with the edit options, both with the shared card. */
    @Test
    public void imageAndEditOpenPreview() {
        AiWallpaperActivity a = details(10);
        for (View v : new View[] {a.getBinding().preview, a.getBinding().editButton}) {
            v.performClick();
            // 300 ms of looper time lets the click start the preview before the started intent is
            // read.
            idle(300);
            ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(PreviewActivity.class.getName(), r.intent.getComponent().getClassName());
            assertEquals(101, r.requestCode);
            assertEquals(v == a.getBinding().editButton, r.intent.getBooleanExtra("EDIT", false));
            assertEquals(10, r.intent.getParcelableExtra("WALLPAPER", Wallpaper.class).getId());
            // Both routes start PreviewActivity for result 101 carrying wallpaper 10. EDIT is true
            // only from the edit button, and options are present, which is where the shared-card
            // transition travels.
            assertNotNull(r.options);
        }
    }
}
