package callbacks

import app.auth.AiWallpaperActionHandler
import app.auth.FunctionPredicate
import com.androidnetworking.error.ANError
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.AiWallpaperActivity

/**
 * Related wallpapers (kind 9, target an AiWallpaperActivity): the wallpapers sharing a tag fill
 * wallpaperPool, minus the wallpaper shown, and the first three replace the placeholders in the
 * wallpapers panel.
 */
class TagsResultCallback(val target: Any, val kind: Int) : ResponseCallback {

    override fun onSuccess(result: Any) {
        val activity = target as AiWallpaperActivity
        val response = result as WallpaperResponse
        activity.wallpaperPool.addAll(response.data)
        // AiWallpaperActionHandler's default mode tells whether a wallpaper is the one shown.
        activity.wallpaperPool.removeIf(FunctionPredicate(AiWallpaperActionHandler(activity, 3)))
        activity.wallpaperAdapter.submitList(activity.takeWallpapersExcluding(ArrayList()))
    }

    // Errors are dropped: the panel keeps its placeholders.
    override fun onError(anError: ANError) {
    }
}
