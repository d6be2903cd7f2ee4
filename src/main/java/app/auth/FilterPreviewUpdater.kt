/*
 * Slider listener that reacts only to user drags. It moves a preview card over the slider thumb
 * and fills it with a downscaled wallpaper, passed through the activity's filters and then through
 * the effect named by filterType. The downscaled copy is cached in the activity's filteredBitmap
 * and reused on every later drag. Each update cancels any pending placeholderRunnable and posts a
 * fresh one to the activity's handler.
 */
package app.auth

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.Slider
import com.jaltevia.wallpapers.ui.PreviewActivity
import imaging.ImageFilters

class FilterPreviewUpdater(
    private val slider: Slider,
    private val activity: PreviewActivity,
    private val containerWidth: Int,
    private val filterType: String
) : Slider.OnChangeListener {
    override fun onValueChange(source: Slider, value: Float, fromUser: Boolean) = updatePreview(source, value, fromUser)

    fun updatePreview(source: Slider, value: Float, fromUser: Boolean) {
        // Changes made in code arrive with fromUser false and are ignored.
        if (fromUser) {
            // The thumb position is the value's fraction of the range times trackWidth, plus
            // slider.x, minus half the card width. For example, range 0–100, value 25, width 400,
            // x 20 and card 100 give 0.25·400+20−50 = 70, which is then clamped between
            // marginStart·1.5 and edgeLimit.
            val trackWidth = slider.width
            (activity.binding.previewCard.layoutParams as ConstraintLayout.LayoutParams).also { params ->
                val edgeLimit = containerWidth - (params.marginEnd * 1.5f + activity.binding.previewCard.width)

                // Centre the preview card over the thumb, kept inside the container margins
                activity.binding.previewCard.x =
                    ((value - slider.valueFrom) / (slider.valueTo - slider.valueFrom) * trackWidth + slider.x -
                            activity.binding.previewCard.width / 2.0f)
                        .coerceIn(params.marginStart * 1.5f, edgeLimit)

                // The cast throws if the image's drawable is not a BitmapDrawable.
                val sourceBitmap = (activity.binding.wallpaperImage.drawable as BitmapDrawable).bitmap
                if (sourceBitmap != null) {
                    // The cached copy is built once at a third of each side, e.g. 1080×1920
                    // becomes 360×640.
                    if (activity.filteredBitmap == null) {
                        activity.filteredBitmap = Bitmap.createScaledBitmap(
                            sourceBitmap, sourceBitmap.width / 3, sourceBitmap.height / 3, true
                        )
                    }
                    // Each branch below reads its own slider's value, not the value argument.
                    val processed = activity.applyFilters(activity.filteredBitmap!!)
                    // An unmatched filterType leaves the filtered image as it was, but the card is
                    // still shown.
                    when (filterType) {
                        "hue" -> activity.binding.filteredImage.setImageBitmap(
                            ImageFilters.hue(processed, activity.binding.hueSlider.value)
                        )
                        "brightness" -> activity.binding.filteredImage.setImageBitmap(
                            ImageFilters.brightness(processed, activity.binding.brightnessSlider.value)
                        )
                        "blur" -> {
                            val radius = activity.binding.blurSlider.value
                            // A radius below 1, such as 0.6, which truncates to 0, shows the
                            // scaled copy without the applyFilters result.
                            if (radius.toInt() < 1) {
                                activity.binding.filteredImage.setImageBitmap(activity.filteredBitmap)
                            } else {
                                activity.binding.filteredImage.setImageBitmap(
                                    ImageFilters.blur(activity, processed, radius)
                                )
                            }
                        }
                        "saturation" -> {
                            // Saturation 0 gives grayscale and 1 leaves the colours unchanged.
                            val matrix = ColorMatrix().also { it.setSaturation(activity.binding.saturationSlider.value) }
                            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
                            // This throws if processed has no config.
                            val result = Bitmap.createBitmap(processed.width, processed.height, processed.config!!).also { bmp ->
                                Canvas(bmp).drawBitmap(processed, 0F, 0F, paint)
                            }
                            activity.binding.filteredImage.setImageBitmap(result)
                        }
                    }
                }

                activity.binding.previewCard.visibility = View.VISIBLE

                // Cancelling the earlier instance keeps only the newest one pending.
                activity.placeholderRunnable?.let { activity.handler.removeCallbacks(it) }
                activity.placeholderRunnable = PlaceholderRunnable(0)
                // A delay of 0 runs it on a later pass of the handler's looper, not inline.
                activity.handler.postDelayed(activity.placeholderRunnable!!, 0)
            }
        }
    }
}
