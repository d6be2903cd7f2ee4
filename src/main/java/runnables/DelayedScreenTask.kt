package runnables

import app.auth.ToasterCallback
import com.github.florent37.viewanimator.ViewAnimator
import com.jaltevia.wallpapers.ui.AiWallpaperActivity
import com.jaltevia.wallpapers.ui.SearchActivity

/**
 * Posted runnable: kind 18 fades the detail screen's toaster out and then hides it; any other kind
 * runs the search for the search field's text (SearchActivity's debounced searchRunnable).
 */
class DelayedScreenTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            18 -> {
                val a = target as AiWallpaperActivity
                ViewAnimator.animate(a.binding.toaster).property("alpha", 1f, 0.75f, 0.5f, 0.25f, 0f).duration(500L)
                    .onStop(ToasterCallback(a, 0)).start()
            }
            else -> (target as SearchActivity).search()
        }
    }
}
