/*
 * Tests the wallpaper preview and edit screen under Robolectric's native graphics mode, so bitmaps
 * carry real pixels that filters can change and tests can read. Most tests open the screen through
 * preview(), which points a Wallpaper at the test server's image and waits in shown() until the
 * image is a bitmap and, in edit mode, the options have faded in. Sliders are driven by touch()
 * and set(), which send motion events at a fraction of the track. pixel() reads one point of the
 * shown bitmap for comparisons. Apply and download results are read from the static
 * WallpaperShadow.SET map and Robolectric's DownloadManager shadow.
 */
package com.jaltevia.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.transition.TransitionManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.collection.WallpaperFragment;

import bindings.SettingsBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.slider.Slider;
import com.jaltevia.wallpapers.data.models.Wallpaper;
import com.jaltevia.wallpapers.ui.AiWallpaperActivity;
import com.jaltevia.wallpapers.ui.HomeActivity;
import com.jaltevia.wallpapers.ui.PreviewActivity;

import imaging.ImageFilters;

import java.time.Duration;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** The preview and edit screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest extends AppTest {

    @After
    public void dropGlide() {
        // Glide keeps a process-wide singleton, so tearing it down after each test keeps one
        // test's loads and caches out of the next.
        Glide.tearDown();
    }

    /** The details screen's edit button opens the preview; the enter transition flattens the card, the options slide in. */
    @Test
    public void editButtonOnDetailsOpensPreviewWithEditOptions() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        home.getBinding().bottomNav.wallpaperTab.performClick();
        RecyclerView list = ((WallpaperFragment) tab(home, 1)).getBinding().list;
        waitFor(() -> count(list) == 10 && list.getChildCount() > 0);
        // Advances the main looper's clock by one second, so work posted to run within that second
        // has run before the card is tapped.
        idle(1000);
        list.getChildAt(0).findViewById(R.id.card).performClick();
        // next() returns the intent Home started; open() then launches the details screen from
        // that same intent.
        AiWallpaperActivity ai = open(AiWallpaperActivity.class, next(home, AiWallpaperActivity.class));
        ai.getBinding().editButton.performClick();
        Intent intent = next(ai, PreviewActivity.class);
        assertTrue(intent.getBooleanExtra("EDIT", false));

        PreviewActivity p = shown(open(PreviewActivity.class, intent), true);
        SettingsBinding b = p.getBinding();
        assertEquals(ai.getBinding().imageContainer.getTransitionName(), b.cardMain.getTransitionName());
        assertEquals(View.VISIBLE, b.container.getVisibility());
        // Before any transition runs, the options are already fully in place, because shown()
        // waited for them.
        assertEquals(0f, b.container.getTranslationY(), 0f);
        assertTrue(b.cardMain.getRadius() > 0);
        // Runs the window's shared-element enter transition on a fresh layout pass; the card's
        // corner radius reaching 0 shows the transition flattens it.
        TransitionManager.beginDelayedTransition(b.root, p.getWindow().getSharedElementEnterTransition());
        b.root.requestLayout();
        waitFor(() -> b.cardMain.getRadius() == 0f);
    }

    /** A slider drag shows the filtered copy in the small card; at release the card hides and the whole image takes it. */
    @Test
    public void brightnessDragShowsFilteredCardThenFiltersImage() {
        PreviewActivity p = preview(true);
        SettingsBinding b = p.getBinding();
        int original = pixel(b.wallpaperImage);
        // A press at the track's end gives the slider's maximum, 100 for brightness, as the next
        // assertion confirms.
        touch(b.brightnessSlider, MotionEvent.ACTION_DOWN, 1f);
        assertEquals(100f, b.brightnessSlider.getValue(), 0f);
        assertEquals(View.VISIBLE, b.previewCard.getVisibility());
        // While the finger is down, only the small card shows the filtered copy; its pixel is the
        // original brightened by 100 per channel.
        assertEquals(brighter(original, 100), pixel(b.filteredImage));
        touch(b.brightnessSlider, MotionEvent.ACTION_UP, 1f);
        // On release the card hides and the main image takes the same filtered pixel.
        assertEquals(View.INVISIBLE, b.previewCard.getVisibility());
        assertEquals(brighter(original, 100), pixel(b.wallpaperImage));
    }

    /** Restore puts the original image back and every slider to its neutral value. */
    @Test
    public void restoreBringsBackOriginalAndResetsSliders() {
        PreviewActivity p = preview(true);
        SettingsBinding b = p.getBinding();
        int original = pixel(b.wallpaperImage);
        // Each of these three sliders goes to its maximum; saturation goes to 0, since its neutral
        // value is 1.
        for (Slider s : Arrays.asList(b.hueSlider, b.brightnessSlider, b.blurSlider)) set(s, 1f);
        set(b.saturationSlider, 0f);
        // Confirms the filters changed the image, so the restore below has something to undo.
        assertFalse(original == pixel(b.wallpaperImage));
        b.appBar.restoreLayout.performClick();
        waitFor(() -> pixel(b.wallpaperImage) == original);
        assertEquals(0f, b.hueSlider.getValue(), 0f);
        assertEquals(0f, b.brightnessSlider.getValue(), 0f);
        assertEquals(1f, b.saturationSlider.getValue(), 0f);
        assertEquals(0f, b.blurSlider.getValue(), 0f);
    }

    /** Tapping the image slides the edit options in, tapping again slides them out. */
    @Test
    public void imageTapTogglesEditOptions() {
        PreviewActivity p = preview(false);
        SettingsBinding b = p.getBinding();
        assertEquals(View.INVISIBLE, b.container.getVisibility());
        b.wallpaperImage.performClick();
        waitFor(() -> b.container.getVisibility() == View.VISIBLE && b.container.getAlpha() == 1f && b.container.getTranslationY() == 0f);
        b.wallpaperImage.performClick();
        waitFor(() -> b.container.getVisibility() == View.INVISIBLE && b.container.getAlpha() == 0f);
        // Once hidden, the options rest exactly their own height below their place, fully off
        // their slot.
        assertEquals(b.container.getHeight(), b.container.getTranslationY(), 0f);
    }

    /** With a purchase (the test's own), download queues the image under Pictures/<app name>/. */
    @Test
    public void downloadWithPurchaseQueuesImage() {
        // Opening Home gives access to its bp, on which the purchase is recorded before the
        // preview opens.
        open(HomeActivity.class, new Intent()).bp.recordPurchaseForTest("lifetime");
        PreviewActivity p = preview(false);
        p.getBinding().appBar.downloadButton.performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) p.getSystemService(Context.DOWNLOAD_SERVICE));
        waitFor(() -> downloads.getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(p.getWallpaperItem().getImage(), request.getUri().toString());
        String path = request.getDestination().getPath();
        // The file name is Wallpaper_, eight digits, an underscore, six digits and .png, for
        // example Wallpaper_12345678_123456.png.
        assertTrue(path, path.matches(".*/Pictures/Wallpapers/Wallpaper_\\d{8}_\\d{6}\\.png"));
        assertTrue(p.getBinding().appBar.downloadButton.isClickable());
        assertEquals("Downloading wallpaper.", p.getBinding().messageText.getText().toString());
    }

    /** Apply opens the sheet; its home row sets the edited image as the home wallpaper. */
    @Test
    public void applyHomeRowSetsEditedImage() {
        // SET is static and outlives a test, so it is cleared to keep earlier tests' wallpapers
        // out of this one's checks.
        WallpaperShadow.SET.clear();
        PreviewActivity p = preview(true);
        set(p.getBinding().brightnessSlider, 1f);
        int edited = pixel(p.getBinding().wallpaperImage);
        Dialog sheet = applySheet(p);
        sheet.findViewById(R.id.home).performClick();
        waitFor(() -> !sheet.isShowing());
        assertEquals("Wallpaper applied!", p.getBinding().messageText.getText().toString());
        // SET maps a wallpaper flag to the bitmap that was set; point (5,5) is the same point
        // pixel() reads.
        assertEquals(edited, WallpaperShadow.SET.get(WallpaperManager.FLAG_SYSTEM).getPixel(5, 5));
        assertFalse(WallpaperShadow.SET.containsKey(WallpaperManager.FLAG_LOCK));
    }

    /** The lock row sets the lock screen only, both rows both, and "set with" hands the image to another app. */
    @Test
    public void applyRowsSetLockBothOrShare() {
        WallpaperShadow.SET.clear();
        PreviewActivity p = preview(false);
        Dialog sheet = applySheet(p);
        sheet.findViewById(R.id.lock).performClick();
        waitFor(() -> !sheet.isShowing());
        assertEquals(Arrays.asList(WallpaperManager.FLAG_LOCK), new ArrayList<>(WallpaperShadow.SET.keySet()));

        Dialog both = applySheet(p);
        both.findViewById(R.id.both).performClick();
        waitFor(() -> WallpaperShadow.SET.size() == 2 && !both.isShowing());
        // Compared with ==, so both flags must hold the very same bitmap object, not two equal
        // copies.
        assertTrue(WallpaperShadow.SET.get(WallpaperManager.FLAG_SYSTEM) == WallpaperShadow.SET.get(WallpaperManager.FLAG_LOCK));

        Dialog share = applySheet(p);
        share.findViewById(R.id.setWith).performClick();
        Intent[] chooser = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the lambda keeps it in a
        // one-element array; a plain local could not be assigned inside the lambda.
        waitFor(() -> (chooser[0] = shadowOf(p).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent attach = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("content://com.jaltevia.wallpapers.fileprovider/images/wallpaper.png", attach.getData().toString());
        // The shared URI is backed by a non-empty file the screen wrote under its cache directory.
        assertTrue(new File(p.getCacheDir(), "images/wallpaper.png").length() > 0);
        assertFalse(share.isShowing());
    }

    /** Download is refused without premium (only the message), then a "premium" purchase unlocks it. */
    @Test
    public void downloadNeedsPremium() {
        PreviewActivity p = preview(false);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) p.getSystemService(Context.DOWNLOAD_SERVICE));
        p.getBinding().appBar.downloadButton.performClick();
        waitFor(() -> p.getBinding().toaster.getVisibility() == View.VISIBLE);
        idle(2000);
        assertEquals("Download is available for Premium users only!", p.getBinding().messageText.getText().toString());
        // Without premium the button only shows the message and queues nothing.
        assertEquals(0, downloads.getRequestCount());

        // The same button, pressed again after a "premium" purchase, now queues the download.
        open(HomeActivity.class, new Intent()).bp.recordPurchaseForTest("premium");
        p.getBinding().appBar.downloadButton.performClick();
        waitFor(() -> downloads.getRequestCount() == 1);
    }

    /** Hue, brightness, saturation and blur each change the pixels as they should, leaving the source. */
    @Test
    public void filtersChangePixelsAsTheyShould() {
        Bitmap red = Bitmap.createBitmap(new int[]{Color.RED}, 1, 1, Bitmap.Config.ARGB_8888);
        assertEquals(Color.rgb(0, 109, 109), ImageFilters.hue(red, 180f).getPixel(0, 0));
        assertEquals(Color.RED, ImageFilters.hue(red, 0f).getPixel(0, 0));
        Bitmap grey = Bitmap.createBitmap(new int[]{Color.rgb(100, 100, 100)}, 1, 1, Bitmap.Config.ARGB_8888);
        // Brightness adds to each channel: 100 plus 40 gives 140, and minus 150 clamps every
        // channel to 0, giving black.
        assertEquals(Color.rgb(140, 140, 140), ImageFilters.brightness(grey, 40f).getPixel(0, 0));
        assertEquals(Color.BLACK, ImageFilters.brightness(grey, -150f).getPixel(0, 0));
        Bitmap green = Bitmap.createBitmap(new int[]{Color.rgb(46, 125, 50)}, 1, 1, Bitmap.Config.ARGB_8888);
        assertEquals(Color.rgb(103, 103, 103), ImageFilters.saturation(green, 0f).getPixel(0, 0));
        // A saturation of 1 leaves the pixel unchanged, matching the slider's neutral value.
        assertEquals(green.getPixel(0, 0), ImageFilters.saturation(green, 1f).getPixel(0, 0));
        int[] halves = new int[20];
        Arrays.fill(halves, 10, 20, Color.WHITE);
        Arrays.fill(halves, 0, 10, Color.BLACK);
        Bitmap edge = Bitmap.createBitmap(halves, 20, 1, Bitmap.Config.ARGB_8888);
        Bitmap blurred = ImageFilters.blur(RuntimeEnvironment.getApplication(), edge, 2f);
        assertEquals(Color.BLACK, blurred.getPixel(0, 0));
        assertEquals(Color.WHITE, blurred.getPixel(19, 0));
        // Pixel 9 is the last black one; 102 and 153 are two fifths and three fifths of 255, so
        // blur with radius 2 mixes both halves across the edge.
        assertEquals(Color.rgb(102, 102, 102), blurred.getPixel(9, 0));
        assertEquals(Color.rgb(153, 153, 153), blurred.getPixel(10, 0));
        // The source bitmaps keep their pixels, so each filter returns a new bitmap and leaves its
        // input alone.
        assertEquals(Color.RED, red.getPixel(0, 0));
        assertEquals(Color.BLACK, edge.getPixel(9, 0));
    }

    /** Every slider's filter reaches the whole image, each from the original (none applied twice). */
    @Test
    public void allFiltersCombineOnWholeImage() {
        PreviewActivity p = preview(true);
        SettingsBinding b = p.getBinding();
        Bitmap original = ((BitmapDrawable) b.wallpaperImage.getDrawable()).getBitmap();
        set(b.brightnessSlider, 0.75f);
        for (Slider s : Arrays.asList(b.hueSlider, b.brightnessSlider, b.blurSlider)) set(s, 1f);
        set(b.saturationSlider, 0.25f);
        // Expected result: one pass from the original bitmap through hue, brightness, saturation
        // and blur, using each slider's maximum value and saturation's actual value.
        Bitmap expected = ImageFilters.blur(p, ImageFilters.saturation(ImageFilters.brightness(
            ImageFilters.hue(original, 180f), 100f), b.saturationSlider.getValue()), 25f);
        assertEquals(expected.getPixel(5, 5), pixel(b.wallpaperImage));
    }

    /** The small card follows the thumb from the first touch on, but stays inside the screen's margins. */
    @Test
    public void previewCardStaysInsideMargins() {
        SettingsBinding b = preview(true).getBinding();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) b.previewCard.getLayoutParams();
        // The card's bounds are each margin times 1.5; with a 1080-wide root, 16 margins and a
        // 200-wide card, start is 24 and end is 1080 - 24 - 200 = 856.
        float start = lp.getMarginStart() * 1.5f;
        float end = b.root.getWidth() - lp.getMarginEnd() * 1.5f - lp.width;
        touch(b.hueSlider, MotionEvent.ACTION_DOWN, 1f);
        // The first touch already places the card: at the track's end it is clamped to the end
        // bound.
        assertEquals(end, b.previewCard.getX(), 0f);
        touch(b.hueSlider, MotionEvent.ACTION_MOVE, 0f);
        assertEquals(start, b.previewCard.getX(), 0f);
        touch(b.hueSlider, MotionEvent.ACTION_MOVE, 0.5f);
        assertTrue(b.previewCard.getX() > start && b.previewCard.getX() < end);
        // Releases the slider so the drag does not stay open after the test.
        touch(b.hueSlider, MotionEvent.ACTION_UP, 0.5f);
    }

    private PreviewActivity preview(boolean edit) {
        // The image is served by the test server and given in both image fields of the Wallpaper.
        String image = server.baseUrl() + "/images/w1.png";
        Wallpaper w = new Wallpaper(1, "Forest Morning", 1, 1, "Nature", "60x100", 0L, 120, image, image, "",
            Arrays.asList("#2e7d32", "#c8e6c9"), "forest,green,nature", false);
        // EDIT decides whether the options start shown; DESKTOP is false for every test here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
            .putExtra("WALLPAPER", w).putExtra("DESKTOP", false).putExtra("EDIT", edit);
        return shown(open(PreviewActivity.class, intent), edit);
    }

    private static PreviewActivity shown(PreviewActivity p, boolean edit) {
        // Waits for the loaded bitmap, and in edit mode also for the options to finish fading in,
        // so tests start from a settled screen.
        waitFor(() -> p.getBinding().wallpaperImage.getDrawable() instanceof BitmapDrawable
            && (!edit || p.getBinding().container.getAlpha() == 1f));
        return p;
    }

    private static Dialog applySheet(PreviewActivity p) {
        p.getBinding().appBar.applyButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The apply button stays clickable while its sheet is open.
        assertTrue(p.getBinding().appBar.applyButton.isClickable());
        return ShadowDialog.getLatestDialog();
    }

    private static int pixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5);
    }

    /**
     * Adds to each channel and clamps at 255; for example (200, 100, 50) brightened by 100 gives
     * (255, 200, 150).
     */
    private static int brighter(int color, int by) {
        return Color.rgb(Math.min(255, Color.red(color) + by), Math.min(255, Color.green(color) + by),
            Math.min(255, Color.blue(color) + by));
    }

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due within that time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A touch on the slider's track at [fraction] of its length, as the finger gives it. */
    private static void touch(Slider slider, int action, float fraction) {
        long now = SystemClock.uptimeMillis();
        // Maps the fraction onto the track; with side padding 48 and track width 400, a fraction
        // of 0.5 gives x = 248, at half the slider's height.
        float x = slider.getTrackSidePadding() + fraction * slider.getTrackWidth();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, slider.getHeight() / 2f, 0);
        slider.dispatchTouchEvent(event);
        // Recycling returns the obtained event to Android's pool once the slider has handled it.
        event.recycle();
    }

    /** Drags the slider's thumb to [fraction] and lets go. */
    private static void set(Slider slider, float fraction) {
        // A press and release at the same point moves the thumb there and completes the gesture in
        // one call.
        touch(slider, MotionEvent.ACTION_DOWN, fraction);
        touch(slider, MotionEvent.ACTION_UP, fraction);
    }
}
