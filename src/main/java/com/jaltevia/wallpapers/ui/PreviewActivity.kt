package com.jaltevia.wallpapers.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.auth.EditOptionsVisibility
import app.auth.FilterPreviewUpdater
import app.auth.PreviewActionClickListener
import app.auth.PreviewBindingFactory
import app.auth.PreviewFadeRunnable
import app.auth.PreviewTransitionListener
import app.auth.ThemedSharedElementActivity
import app.auth.ToasterVisibility
import app.click.ClickHandler
import app.ui.animation.AnimationUpdateListener
import app.ui.collection.ActionInvoker
import bindings.SettingsBinding
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.jaltevia.wallpapers.data.models.Wallpaper
import imaging.ImageFilters

/**
 * One wallpaper full screen, with its edit options (hue, brightness, saturation, blur), download
 * and apply. Entered from the details screen through the card named after the wallpaper id.
 * Extras: WALLPAPER, DESKTOP (the whole image, uncropped) and EDIT (open with the options shown).
 */
class PreviewActivity : ThemedSharedElementActivity(0) {

    // Kotlin callers read `binding`, Java callers and ActionInvoker call getBinding().
    @get:JvmName("bindingValue")
    val binding: SettingsBinding by lazy { PreviewBindingFactory(this, 0).invoke() as SettingsBinding }

    fun getBinding(): SettingsBinding = binding

    lateinit var wallpaperItem: Wallpaper
    val mainContext: PreviewActivity get() = this
    val handler = Handler(Looper.getMainLooper())
    var placeholderRunnable: Runnable? = null

    /** The one-third-size copy FilterPreviewUpdater makes on the first drag. */
    var filteredBitmap: Bitmap? = null

    /** The image as loaded, kept when the first edit reaches the whole image; restore puts it back. */
    var originalBitmap: Bitmap? = null

    /** The card's radius from the layout: flat once the screen is entered, rounded again on the way back. */
    var cornerRadius = 0f

    /** The edit options slide down by their own height to hide. */
    val hideTranslationY: Float get() = binding.container.height.toFloat()

    /** The slider being dragged: applyFilters leaves its filter out, FilterPreviewUpdater adds it. */
    private var activeSlider: Slider? = null

    /** The end of a drag hides the small card, and the whole image takes every filter. */
    private val sliderTouch = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {
            activeSlider = slider
        }

        override fun onStopTrackingTouch(slider: Slider) {
            activeSlider = null
            binding.previewCard.visibility = View.INVISIBLE
            val original = originalBitmap ?: (binding.wallpaperImage.drawable as? BitmapDrawable)?.bitmap ?: return
            originalBitmap = original
            binding.wallpaperImage.setImageBitmap(applyFilters(original))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        wallpaperItem = intent.getParcelableExtra<Wallpaper>("WALLPAPER")!!
        if (intent.getBooleanExtra("DESKTOP", false)) binding.wallpaperImage.scaleType = ImageView.ScaleType.FIT_CENTER

        // Same transition name as the details screen's card, so the card is the shared element.
        binding.cardMain.transitionName = wallpaperItem.id.toString()
        cornerRadius = binding.cardMain.radius
        window.sharedElementEnterTransition?.addListener(PreviewTransitionListener(this, 0))
        window.sharedElementReturnTransition?.addListener(PreviewTransitionListener(this, 1))

        // Software bitmaps, so the filters can read the pixels.
        Glide.with(this).load(wallpaperItem.image).disallowHardwareConfig().dontAnimate().into(binding.wallpaperImage)

        val width = resources.displayMetrics.widthPixels
        for (slider in listOf(binding.hueSlider, binding.brightnessSlider, binding.blurSlider, binding.saturationSlider)) {
            // A touch's first value comes before onStartTrackingTouch: mark the slider as dragged before FilterPreviewUpdater runs.
            slider.addOnChangeListener { source, _, fromUser -> if (fromUser) activeSlider = source }
            slider.addOnSliderTouchListener(sliderTouch)
        }
        binding.hueSlider.addOnChangeListener(FilterPreviewUpdater(binding.hueSlider, this, width, "hue"))
        binding.brightnessSlider.addOnChangeListener(FilterPreviewUpdater(binding.brightnessSlider, this, width, "brightness"))
        binding.blurSlider.addOnChangeListener(FilterPreviewUpdater(binding.blurSlider, this, width, "blur"))
        binding.saturationSlider.addOnChangeListener(FilterPreviewUpdater(binding.saturationSlider, this, width, "saturation"))

        binding.wallpaperImage.setOnClickListener(ClickHandler(3, binding, this))
        binding.appBar.run {
            applyButton.setOnClickListener(PreviewActionClickListener(this@PreviewActivity, this, 0)::invoke)
            downloadButton.setOnClickListener(PreviewActionClickListener(this@PreviewActivity, this, 1)::invoke)
            restoreLayout.setOnClickListener(ActionInvoker(this@PreviewActivity, 2)::invoke)
        }

        if (intent.getBooleanExtra("EDIT", false)) handler.post(PreviewFadeRunnable(this, 1))
    }

    /**
     * [source] with every slider's filter except the one being dragged, in the order hue,
     * brightness, saturation, blur; filters at their neutral value (0, 0, 1, below 1) are skipped.
     */
    fun applyFilters(source: Bitmap): Bitmap {
        var result = source
        if (activeSlider !== binding.hueSlider && binding.hueSlider.value != 0f) {
            result = ImageFilters.hue(result, binding.hueSlider.value)
        }
        if (activeSlider !== binding.brightnessSlider && binding.brightnessSlider.value != 0f) {
            result = ImageFilters.brightness(result, binding.brightnessSlider.value)
        }
        if (activeSlider !== binding.saturationSlider && binding.saturationSlider.value != 1f) {
            result = ImageFilters.saturation(result, binding.saturationSlider.value)
        }
        if (activeSlider !== binding.blurSlider && binding.blurSlider.value.toInt() >= 1) {
            result = ImageFilters.blur(this, result, binding.blurSlider.value)
        }
        return result
    }

    /** After [delay] ms the edit options slide up into place and fade in. */
    fun animateEnter(delay: Long) {
        handler.postDelayed({
            ViewAnimator.animate(binding.container)
                .property("translationY", hideTranslationY, 0f)
                .property("alpha", 0f, 1f)
                .interpolator(DecelerateInterpolator())
                .duration(250L)
                .onStart(EditOptionsVisibility(binding))
                .start()
        }, delay)
    }

    /** Shows [message] in the toaster, which fades in and, 2.5 s later, out (ToasterVisibility). */
    fun showTitle(message: String) {
        binding.messageText.text = message
        ViewAnimator.animate(binding.toaster)
            .fadeIn()
            .duration(500L)
            .onStart(ToasterVisibility(this, 0))
            .onStop(ToasterVisibility(this, 1))
            .start()
    }

    companion object {
        /** Animates [card]'s corner radius to [radius] (AnimationUpdateListener kind 2). */
        @JvmStatic
        fun animateCardRadius(activity: PreviewActivity, card: MaterialCardView, radius: Float) {
            ValueAnimator.ofFloat(card.radius, radius).apply {
                duration = activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                addUpdateListener(AnimationUpdateListener(card, 2))
                start()
            }
        }
    }
}
