package app.auth

import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.View
import app.wallpaper.ui.WallpaperLoader
import callbacks.DecodeCallback
import com.jaltevia.wallpapers.ui.AiWallpaperActivity

class ImageLoadListener(
    private val context: Any,
    private val mode: Int
) : g5.f_2 {

    /**
     * Load failures are ignored, and progress stays as it is.
     */
    override fun f(e: q4.u_2?, target: h5.d_2) = Unit

    override fun d(
        resource: Any?,
        model: Any,
        target: h5.d_2,
        dataSource: Int
    ) {
        if (mode == 0) {
            val activity = context as AiWallpaperActivity
            // The dialog opens only while progress is still visible. A later callback after it is
            // hidden does not reopen it.
            if (activity.binding.progress.visibility == View.VISIBLE) {
                activity.showOptionsDialog()
            }
            activity.binding.progress.visibility = View.GONE
        } else {
            // Processes the loaded bitmap on the shared thread pool
            val bitmap = resource as Bitmap
            val loader = context as WallpaperLoader
            val builder = g1.o_2(bitmap)
            v1.d_2(builder, DecodeCallback(loader, 8))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, builder.d as Bitmap)
        }
    }
}
