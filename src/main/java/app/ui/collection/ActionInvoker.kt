package app.ui.collection

import android.view.View

import com.jaltevia.wallpapers.ui.PreviewActivity

/**
 * One-argument callback whose behaviour is chosen by [kind].
 */
class ActionInvoker(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Favorites tab loading indicator.
            0 -> {
                val owner = target as WallpaperFavoritesFragment
                // p1 must be a Boolean, so a null value fails this cast.
                val loading = p1 as Boolean
                if (loading) {
                    owner.getBinding().loadingLayout.setVisibility(View.VISIBLE)
                } else {
                    owner.getBinding().loadingLayout.setVisibility(View.GONE)
                }
            }

            // Home wallpapers tab loading indicator.
            1 -> {
                val owner = target as WallpaperFragment
                val loading = p1 as Boolean
                if (loading) {
                    owner.binding.animation.setVisibility(View.VISIBLE)
                } else {
                    owner.binding.animation.setVisibility(View.GONE)
                }
            }

            // Preview screen: restore the original image and reset the sliders.
            2 -> {
                val owner = target as PreviewActivity
                // With no stored original the image is left as it is, but the sliders are still
                // reset.
                if (owner.originalBitmap != null) {
                    owner.getBinding().wallpaperImage.setImageBitmap(owner.originalBitmap)
                }
                // 1.0 for saturation and 0.0 for brightness and hue are the reset
                // positions.
                owner.getBinding().saturationSlider.setValue(1.0f)
                owner.getBinding().brightnessSlider.setValue(0.0f)
                owner.getBinding().hueSlider.setValue(0.0f)
                owner.getBinding().blurSlider.setValue(0.0f)
            }
        }
        return Unit
    }
}
