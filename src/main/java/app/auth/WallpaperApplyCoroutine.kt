/*
 * Applies the preview image by code: 0, 1 and 2 set home, lock or both through WallpaperHelper and
 * show a title; any other code saves the image as a PNG in the cache and offers it to other apps
 * through a chooser. Each branch dismisses the dialog at the end.
 */
package app.auth

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.wallpaper.WallpaperHelper
import com.jaltevia.wallpapers.ui.PreviewActivity
import rendering.ViewBitmaps
import java.io.File
import java.io.FileOutputStream

class WallpaperApplyCoroutine(
    private val activity: PreviewActivity,
    private val dialog: Dialog,
    private val code: Int
) {

    suspend fun execute() {
        when(code) {

            0 -> {
                WallpaperHelper.setHomeWallpaper(activity, activity.binding.wallpaperImage)
                activity.showTitle("Wallpaper applied!")
                dialog.dismiss()
            }
            1 -> {
                WallpaperHelper.setLockWallpaper(activity, activity.binding.wallpaperImage)
                activity.showTitle("Wallpaper applied!")
                dialog.dismiss()
            }
            2 -> {
                WallpaperHelper.setHomeAndLockWallpaper(activity, activity.binding.wallpaperImage)
                activity.showTitle("Wallpaper applied!")
                dialog.dismiss()
            }
            else -> {
                // The image is captured from the view, so it matches what is on screen rather than
                // the source file.
                val bitmap = ViewBitmaps.capture(activity.binding.wallpaperImage)

                val cachePath = File(activity.cacheDir, "images")
                // Creates cache/images if missing; the FileProvider paths must cover this folder.
                cachePath.mkdirs()

                // The fixed name means each share overwrites the previous file.
                val file = File(cachePath, "wallpaper.png")
                val stream = FileOutputStream(file)
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()

                // The authority must match the provider declared in the manifest, or getUriForFile
                // throws.
                val contentUri = FileProvider.getUriForFile(
                    activity,
                    "${activity.packageName}.fileprovider",
                    file
                )

                // ACTION_ATTACH_DATA lets the user pick an app that sets images, such as a
                // wallpaper picker.
                val setWallpaperIntent = Intent(Intent.ACTION_ATTACH_DATA).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    setDataAndType(contentUri, "image/*")
                    putExtra("mimeType", "image/*")
                    // Without this grant the receiving app cannot read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                activity.startActivity(Intent.createChooser(setWallpaperIntent, "Set with:"))
                dialog.dismiss()
            }
        }
    }
}
