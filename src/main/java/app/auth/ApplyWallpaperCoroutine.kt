/*
 * Applies the preview image according to mode: 0 sets the home screen, 1 the lock screen, 2 both,
 * and any other value exports the preview as a PNG and offers it to other apps through a chooser.
 * Every branch dismisses the dialog as its last step. Being a suspend function, it must be called
 * from a coroutine.
 */
package app.auth

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.wallpaper.WallpaperHelper
import com.jaltevia.wallpapers.ui.AiWallpaperActivity
import rendering.ViewBitmaps
import java.io.File
import java.io.FileOutputStream

suspend fun applyWallpaper(mode: Int, activity: AiWallpaperActivity, dialog: Dialog) {
    when (mode) {
        0 -> {
            WallpaperHelper.setHomeWallpaper(activity, activity.binding.preview)
            activity.showMessage("Wallpaper applied!")
            dialog.dismiss()
        }
        1 -> {
            WallpaperHelper.setLockWallpaper(activity, activity.binding.preview)
            activity.showMessage("Wallpaper applied!")
            dialog.dismiss()
        }
        2 -> {
            WallpaperHelper.setHomeAndLockWallpaper(activity, activity.binding.preview)
            activity.showMessage("Wallpaper applied!")
            dialog.dismiss()
        }
        else -> {
            // Hands the image to another app through a content URI
            val bitmap = ViewBitmaps.capture(activity.binding.preview)
            // mkdirs creates the images subfolder if it is missing and does nothing if it already
            // exists.
            val dir = File(activity.cacheDir, "images").apply { mkdirs() }
            // The fixed name means each export overwrites the previous one.
            val wallpaperFile = File(dir, "wallpaper.png")
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            FileOutputStream(wallpaperFile).apply {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
                close()
            }
            // getUriForFile throws IllegalArgumentException if the file is not under a path
            // configured for this authority.
            val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", wallpaperFile)
            Intent(Intent.ACTION_ATTACH_DATA).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                setDataAndType(uri, "image/*")
                putExtra("mimeType", "image/*")
                // This lets whichever app the user picks read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.also {
                activity.startActivity(Intent.createChooser(it, "Set with:"))
            }
            dialog.dismiss()
        }
    }
}
