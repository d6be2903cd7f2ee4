package app.auth

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import bindings.CardBindingHolder
import app.wallpaper.WallpaperHelper
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.ui.AiWallpaperActivity
import utils.getExtension
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The details screen's twin of PreviewActionRunnable, run after DownloadClickHandler's delay: code 0
 * downloads the wallpaper and makes the download button clickable again; any other code opens the
 * apply sheet and makes the apply button clickable again.
 */
class DelayedActionRunnable(
    private val activity: AiWallpaperActivity,
    private val binding: CardBindingHolder,
    private val code: Int
) : Runnable {

    override fun run() {
        when (code) {
            0 -> {
                val wallpaper = activity.wallpaperItem
                WallpaperHelper.countEvent("downloads", wallpaper)
                activity.showMessage("Downloading wallpaper.")
                val timestamp = SimpleDateFormat(activity.getString(R.string.time_pattern), Locale.getDefault()).format(Date())
                val filename = "${activity.getString(R.string.save_pattern)}$timestamp.${wallpaper.image.getExtension()}"
                val appName = activity.resources.getString(R.string.app_name)
                // Queued with the system DownloadManager into Pictures/<app name>/; completion is not tracked.
                val request = DownloadManager.Request(Uri.parse(wallpaper.image))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "$appName/$filename")
                    .setTitle(appName)
                    .setDescription("Downloading wallpaper.")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
                binding.downloadButton.isClickable = true
            }
            else -> {
                activity.showOptionsDialog()
                binding.applyButton.isClickable = true
            }
        }
    }
}
