package app.auth

import android.content.Intent
import android.view.View
import com.jaltevia.wallpapers.data.models.Wallpaper
import com.jaltevia.wallpapers.ui.AiWallpaperActivity
import com.jaltevia.wallpapers.ui.SearchActivity
import com.github.florent37.viewanimator.ViewAnimator

/**
 * AI wallpaper screen callbacks, selected by [mode]:
 *   (0) color swatch → search by hex color → opens SearchActivity
 *   (1) toggle the wallpapers panel with a fade, refreshing its list before it is shown
 *   (2) favorite state → start the favorite animation or reset the icon
 *   (else) predicate matching the wallpaper currently shown
 */
class AiWallpaperActionHandler(
    private val activity: AiWallpaperActivity,
    private val mode: Int
) : (Any?) -> Any {

    /**
     * The cast on value depends on mode: Int for 0, Boolean for 2, Wallpaper for any other mode. A
     * value of another type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any = when (mode) {

        0 -> {
            val color = value as Int
            // Masking to the low 24 bits drops alpha, so opaque red 0xFFFF0000 becomes "#ff0000".
            // The lower-case hex string is the search query.
            val hex = String.format("#%06x", color and 0xFFFFFF)
            activity.startActivity(
                Intent(activity, SearchActivity::class.java)
                    .putExtra("QUERY", hex)
            )
        }

        1 -> {
            val binding = activity.binding
            val panel = binding.wallpapersPanel
            if (panel.visibility == View.VISIBLE) {
                // Currently visible — fade out, the listener finishes hiding it
                val builder = ViewAnimator.animate(panel)
                builder.property("alpha", 1f, 0.15f)
                builder.duration(300L)
                builder.onStop(PanelAnimationListener(activity, binding))
                builder.start()
            } else {
                // Currently hidden — swap the content BEFORE revealing so the
                // panel never flashes stale items.
                val keepIds = activity.wallpaperAdapter.currentList.mapTo(ArrayList<Int?>()) { it.id }
                // A list that already holds id 0 is kept as it is. Otherwise it is replaced with
                // takeWallpapersExcluding for the current ids.
                if (!keepIds.contains(0)) {
                    activity.wallpaperAdapter.submitList(activity.takeWallpapersExcluding(keepIds))
                }
                val builder = ViewAnimator.animate(panel)
                builder.fadeIn()
                // Fade-in uses the same 300 ms as fade-out, so both directions match.
                builder.duration(300L)
                builder.onStart(PanelAnimationListener(binding, activity))
                builder.start()
            }
            Unit
        }

        2 -> {
            if (value as Boolean) activity.startFavoriteAnimation()
            else activity.setFavoriteIcon(false)
            Unit
        }

        else -> (value as Wallpaper).id == activity.wallpaperItem.id
    }
}
