/*
 * Glide listener whose behaviour depends on mode. In mode 0 it treats the context as
 * AiWallpaperActivity, opens the options dialog if the progress view is still visible, and then
 * hides that view. In any other mode it treats the context as a WallpaperLoader and generates a
 * palette from the loaded bitmap. Both callbacks return false, so Glide itself handles the result.
 */
package app.auth

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import app.wallpaper.ui.WallpaperLoader
import callbacks.PaletteCallback
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import androidx.palette.graphics.Palette
import com.jaltevia.wallpapers.ui.AiWallpaperActivity

class ImageLoadListener(
    private val context: Any,
    private val mode: Int
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (mode == 0) {
            val activity = context as AiWallpaperActivity
            // Since progress is hidden right after, a later ready image does not open the dialog
            // again.
            if (activity.binding.progress.visibility == View.VISIBLE) {
                activity.showOptionsDialog()
            }
            activity.binding.progress.visibility = View.GONE
        } else {
            // Processes the loaded bitmap on the shared thread pool
            val bitmap = (resource as BitmapDrawable).bitmap
            val loader = context as WallpaperLoader
            val builder = Palette.from(bitmap)
            // Generation runs asynchronously and delivers the palette to the callback.
            builder.generate(PaletteCallback(loader, 8))
        }
        // false lets Glide put the image into its target.
        return false
    }
}
