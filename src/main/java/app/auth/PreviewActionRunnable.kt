/*
 * Carries out a deferred action for PreviewActivity. actionId 0 queues the current wallpaper's
 * image with the system DownloadManager, and any other value opens a bottom-anchored dialog of
 * options. Each path ends by making its AppBarBinding button clickable again as soon as the work
 * is queued or shown, not when it finishes. Each option in the dialog passes its tap to
 * SelectionClickListener with code 2, which pairs PreviewActivity with WallpaperApplyBinding.
 */
package app.auth

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import bindings.AppBarBinding
import bindings.WallpaperApplyBinding
import app.wallpaper.WallpaperHelper
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.ui.PreviewActivity
import utils.getExtension
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PreviewActionRunnable(
    private val activity: PreviewActivity,
    private val binding: AppBarBinding,
    private val actionId: Int
): Runnable {
    override fun run() {
        when (actionId) {
            0 -> downloadWallpaper()
            else -> applyWallpaper()
        }
    }

    private fun downloadWallpaper() {
        val wallpaper = activity.wallpaperItem
        // The event is counted before the request is queued, so it counts even if the download
        // later fails.
        WallpaperHelper.countEvent("downloads", wallpaper)
        activity.showTitle("Downloading wallpaper.")
        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val extension = wallpaper.image.getExtension()
        val timePattern = activity.getString(R.string.time_pattern)
        val formatter = SimpleDateFormat(timePattern, Locale.getDefault())
        val timestamp = formatter.format(Date())
        val savePattern = activity.getString(R.string.save_pattern)
        // For example, save_pattern "W_", a formatted time of "120530" and extension "jpg" give
        // "W_120530.jpg", saved under Pictures/<app_name>/.
        val filename = "$savePattern$timestamp.$extension"
        val uri = Uri.parse(wallpaper.image)
        val request = DownloadManager.Request(uri)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_PICTURES,
            "${activity.resources.getString(R.string.app_name)}/$filename"
        )
        request.setTitle(activity.resources.getString(R.string.app_name))
        request.setDescription("Downloading wallpaper.")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setAllowedOverMetered(true)
        request.setAllowedOverRoaming(true)

        // enqueue only hands the request to the system service and returns. The returned id is not
        // kept, so nothing here tracks completion.
        downloadManager.enqueue(request)

        binding.downloadButton.isClickable = true

    }

    private fun applyWallpaper() {
        // Every later read of value returns the same binding, so root, homeCard and container all
        // come from one instance.
        val wallpaperApplyBindingLazy = lazy { PreviewBindingFactory(activity, 1).invoke() as WallpaperApplyBinding }
        val dialog = Dialog(activity)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val view = wallpaperApplyBindingLazy.value.root
        dialog.setContentView(view)

        val homeCard = wallpaperApplyBindingLazy.value.homeCard
        // The home card's stroke width before any choice is made becomes the unselected width that
        // SelectionClickListener puts back on every card.
        val strokeWidth = homeCard.strokeWidth

        val wallpaperApplyBinding = wallpaperApplyBindingLazy.value
        val dismissListener = DismissClickListener(dialog, 4)
        wallpaperApplyBinding.closeButton.setOnClickListener(dismissListener)

        val container = wallpaperApplyBinding.container
        val maxChildCount = container.childCount
        // Each child gets its own listener, but all of them share the same binding, dialog and
        // unselected stroke width.
        for (index in 0 until maxChildCount) {
            val child = container.getChildAt(index)
            val selectionListener = SelectionClickListener(wallpaperApplyBinding, activity, strokeWidth, dialog, 2)
            child.setOnClickListener(selectionListener)
        }

        val params = WindowManager.LayoutParams()
        // Copying the current attributes first keeps the other window settings, while width is set
        // to full width and gravity places the dialog at the bottom.
        params.copyFrom(dialog.window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = (Gravity.BOTTOM)
        dialog.window?.attributes = params

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.show()

        binding.applyButton.isClickable = true
    }

}
