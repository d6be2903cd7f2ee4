package runnables

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import app.auth.WallpaperApplyCoroutine
import app.auth.applyWallpaper
import app.ui.collection.WallpaperFragment
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.ui.AiWallpaperActivity
import com.jaltevia.wallpapers.ui.HomeActivity
import com.jaltevia.wallpapers.ui.PreviewActivity
import com.jaltevia.wallpapers.ui.SearchActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Runs the choice ticked in a picker dialog once its tick has played: code 5 applies the wallpaper
 * on the wallpaper screen and code 7 on the preview screen (rows home, lock, both, set with); code 6
 * stores the home sort and reloads the Wallpapers tab, and any other code stores the search sort and
 * runs the search again (rows latest, oldest, popular, random).
 */
class ApplySelectionRunnable(
    private val row: ViewGroup,
    private val activity: Any,
    private val dialog: Dialog,
    private val code: Int
) : Runnable {

    override fun run() {
        val mode = when (row.id) {
            R.id.home -> 0
            R.id.lock -> 1
            R.id.both -> 2
            else -> 3
        }
        val sort = when (row.id) {
            R.id.latest -> "latest"
            R.id.oldest -> "oldest"
            R.id.popular -> "likes"
            else -> "random"
        }
        when (code) {
            5 -> MainScope().launch { applyWallpaper(mode, activity as AiWallpaperActivity, dialog) }
            7 -> MainScope().launch { WallpaperApplyCoroutine(activity as PreviewActivity, dialog, mode).execute() }
            6 -> {
                val home = activity as HomeActivity
                home.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE).edit().putString("home", sort).apply()
                dialog.dismiss()
                for (fragment in home.supportFragmentManager.fragments) {
                    if (fragment is WallpaperFragment) {
                        fragment.wallpaperAdapter.submitList(ArrayList())
                        fragment.fetchWallpapers()
                    }
                }
            }
            else -> {
                val search = activity as SearchActivity
                search.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE).edit().putString("search", sort).apply()
                dialog.dismiss()
                search.searchRunnable.run()
            }
        }
    }
}
