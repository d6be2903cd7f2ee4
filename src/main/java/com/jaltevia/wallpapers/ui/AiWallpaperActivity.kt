/*
 * Shows the detail screen for one wallpaper passed in the launching intent. The screen draws edge
 * to edge and fills in text fields, a layered image load, palette swatches and a list of
 * wallpapers. onCreate wires everything in one pass and reads the saved user from shared
 * preferences for the related-wallpaper fetch and the like check. The public methods below change
 * the screen's own views, open a dialog or start the preview activity, and take no part in
 * onCreate's own sequence. Several handler objects are constructed with this activity as an
 * argument, so those methods are within their reach.
 */
package com.jaltevia.wallpapers.ui

import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.edit

import bindings.AiBinding
import bindings.WallpaperApplyBinding

import app.auth.AiWallpaperActionHandler
import app.auth.DismissClickListener
import app.auth.DownloadClickHandler
import app.auth.HomeActionClickListener
import app.auth.ImageLoadListener
import app.auth.SelectionClickListener
import app.auth.ThemedSharedElementActivity
import app.auth.ToasterCallback
import app.click.ClickHandler
import app.ui.collection.WallpaperClickHandler
import adapters.PaletteAdapter
import app.wallpaper.ui.WallpaperAdapter

import com.bumptech.glide.Glide
import app.wallpaper.WallpaperHelper
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.models.Wallpaper
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse

import com.androidnetworking.AndroidNetworking
import responses.ResponseListener

import androidx.core.content.ContextCompat

import com.github.florent37.viewanimator.ViewAnimator

import com.google.gson.Gson

import com.bumptech.glide.load.DecodeFormat

import androidx.core.view.WindowCompat

import callbacks.TagsResultCallback

import actions.ActionClickHandler

class AiWallpaperActivity : ThemedSharedElementActivity(1) {

    /**
     * Inflated lazily on first access; setContentView in onCreate forces that, so the views exist
     * from then on.
     */
    val binding: AiBinding by lazy { AiBinding.inflate(layoutInflater) }

    lateinit var wallpaperAdapter: WallpaperAdapter
    lateinit var wallpaperItem: Wallpaper

    /**
     * Read from the DESKTOP extra; it switches the preview to FIT_CENTER and is forwarded
     * unchanged to PreviewActivity.
     */
    var desktopMode: Boolean = false
    /**
     * Drained from its end by takeWallpapersExcluding; every wallpaper returned there is removed
     * from this pool.
     */
    val wallpaperPool = ArrayList<Wallpaper>()
    /**
     * Assigned in onCreate before its first use as the Glide and adapter context; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mainContext: AiWallpaperActivity

    /**
     * The exit animation is set after super.finish so it replaces the default close transition;
     * onBackPressed routes here so Back uses it too.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.animate_none,
            R.anim.bottom_down_anim
        )
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView; shared elements are drawn in the view hierarchy
        // rather than the window overlay.
        window.requestFeature(android.view.Window.FEATURE_ACTIVITY_TRANSITIONS)
        window.setSharedElementsUseOverlay(false)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With no layout limits, decor not fitting system windows and transparent bar colours, the
        // content draws behind the status and navigation bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        WindowCompat.setDecorFitsSystemWindows(
            window,
            false
        )
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        // Decorate the scroll view
        binding.scrollView.overScrollMode = View.OVER_SCROLL_ALWAYS

        mainContext = this@AiWallpaperActivity
        val prefs = getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE)
        Category.getDemoCategories()
        WallpaperResponse()
        CategoryResponse()
        User()
        // A launch counter: a stored 4 is rewritten as 5, and a missing key falls back to
        // DEFAULT_POSITION, so the first launch stores 1; the core-ktx edit block applies
        // asynchronously by default.
        val adPosition = prefs.getInt("adPosition", DEFAULT_POSITION)
        val adPrefs = getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE)
        Category.getDemoCategories()
        WallpaperResponse()
        CategoryResponse()
        User()
        adPrefs
            .edit {
                putInt("adPosition", adPosition + 1)
            }
        // Android 13 and later use the typed getParcelableExtra overload; either way the !! throws
        // if no Wallpaper was put under WALLPAPER.
        wallpaperItem = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("WALLPAPER", Wallpaper::class.java)!!
        } else {
            intent.getParcelableExtra<Wallpaper>("WALLPAPER")!!
        }
        desktopMode = intent.getBooleanExtra("DESKTOP", false)
        if (desktopMode) binding.preview.scaleType = ImageView.ScaleType.FIT_CENTER
        val userPreferences = getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE)
        Category.getDemoCategories()
        WallpaperResponse()
        CategoryResponse()
        // The default is the JSON of a new User, so a missing preference still parses to a user
        // object rather than failing.
        val user = User.convertJsonToUser(userPreferences.getString("user", Gson().toJson(User()))!!)

        binding.run {
            // The details panel is shown unless the caller passes VISIBLE as false.
            val showDetails = intent.getBooleanExtra("VISIBLE", true)
            detailsLayout.visibility = if (showDetails) View.VISIBLE else View.GONE

            // The transition name is the wallpaper id as text, so it must match the name the
            // launching screen gave its shared view.
            imageContainer.transitionName = wallpaperItem.id.toString()

            linkText.movementMethod = LinkMovementMethod.getInstance()

            titleText.text = "${wallpaperItem.title} ${wallpaperItem.number}"
            categoryText.text = wallpaperItem.categoryName
            resolutionText.text = wallpaperItem.resolution
            sizeText.text = Wallpaper.formatSize(wallpaperItem.size)
            likesText.text = Wallpaper.formatCount(wallpaperItem.likes)

            actionCard.apply {
                // Apply and download use the same handler class, told apart only by the final
                // argument 0 or 1.
                applyButton.setOnClickListener(DownloadClickHandler(this@AiWallpaperActivity, this, 0))
                downloadButton.setOnClickListener(DownloadClickHandler(this@AiWallpaperActivity, this, 1))
                favoriteButton.setOnClickListener(HomeActionClickListener(this@AiWallpaperActivity, binding, user, 3))
            }

            imageContainer.transitionName = wallpaperItem.id.toString()

            // Load image
            Glide.with(mainContext).load(wallpaperItem.image).disallowHardwareConfig().dontAnimate()
                .thumbnail(Glide.with(mainContext).load(wallpaperItem.thumbnail).disallowHardwareConfig().dontAnimate()
                    .thumbnail(Glide.with(mainContext).load(wallpaperItem.background).disallowHardwareConfig().dontAnimate()))
                .format(DecodeFormat.DEFAULT)
                .listener(ImageLoadListener(this@AiWallpaperActivity, 0))
                .into(preview)

            // At most 8 swatches are kept: with 10 colours only the first 8 are parsed;
            // Color.parseColor throws IllegalArgumentException on an unparseable string.
            if (wallpaperItem.colors.isNotEmpty()) {
                val paletteColors = ArrayList<Int>()
                wallpaperItem.colors.forEach { color ->
                    if (paletteColors.size != 8) paletteColors.add(Color.parseColor(color))
                }

                paletteList.adapter = PaletteAdapter(mainContext, paletteColors, R.layout.item_wallpaper_palette)
                    .apply {
                        listener = AiWallpaperActionHandler(this@AiWallpaperActivity, 0)
                    }
            }

            val wallpaperPreferences = mainContext.getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE)
            Category.getDemoCategories()
            val defaultResponse = WallpaperResponse()
            CategoryResponse()
            User()
            val wallpapers = WallpaperResponse.convertJsonToWallpaperResponse(
                wallpaperPreferences.getString(
                    "wallpaperResponse",
                    Gson().toJson(defaultResponse)
                )!!
            )
                .data

            wallpaperAdapter = WallpaperAdapter(mainContext, supportFragmentManager, R.layout.item_wallpaper, false).apply {
                listener = WallpaperClickHandler(this@AiWallpaperActivity, 2)
            }

            wallpaperList.adapter = wallpaperAdapter
            // The list starts out showing the demo wallpapers.
            val demoWallpapers = Wallpaper.getDemoWallpapers()
            wallpaperAdapter.submitList(demoWallpapers)

            val tags: String? = wallpaperItem.tags
            val tagPreferences = getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE)
            Category.getDemoCategories()
            WallpaperResponse()
            CategoryResponse()
            val userId = User.convertJsonToUser(tagPreferences.getString("user", Gson().toJson(User()))!!).userId
            // Requests tagged STAG are cancelled before the related fetch is started; tags may be
            // null here.
            AndroidNetworking.cancel("STAG")
            WallpaperHelper.fetchRelated(
                userId,
                "created_at",
                tags,
                TagsResultCallback(this@AiWallpaperActivity, 9)
            )

            similarButton.setOnClickListener(AiWallpaperActionHandler(this@AiWallpaperActivity, 1)::invoke)

            preview.setOnClickListener(ClickHandler(1, this, this@AiWallpaperActivity))
            editButton.setOnClickListener(ActionClickHandler(1, this, this@AiWallpaperActivity))

            // POSTs the user id and wallpaper id under the tag LIKE, and the JSON reply goes
            // through ResponseListener to the handler.
            val requestBuilder = AndroidNetworking.post("https://api.example/aiwallpapers/api/isliked")
            requestBuilder.addBodyParameter("user_id", user.userId)
            requestBuilder.addBodyParameter("wallpaper_id", wallpaperItem.id.toString())
            requestBuilder.setTag("LIKE")
            val request = requestBuilder.build()
            request.getAsJSONObject(ResponseListener(AiWallpaperActionHandler(this@AiWallpaperActivity, 2), 3))
            // Runs on every onCreate, so a recreated activity counts another view.
            WallpaperHelper.countEvent("views", wallpaperItem)
        }
    }

    /**
     * The text is set first so it is in place when the toaster starts its 500 ms fade-in; the
     * callbacks run at the animation's start and stop.
     */
    fun showMessage(message: String) {
        binding.messageText.text = message
        val builder = ViewAnimator.animate(binding.toaster)
        builder.fadeIn()
        builder.duration(500L)
        builder.onStart(ToasterCallback(this, 0))
        builder.onStop(ToasterCallback(this, 1))
        builder.start()
    }

    /**
     * The tag 1 marks the liked state (setFavoriteIcon writes 0); the cast needs the drawable
     * resource to be an animated vector.
     */
    fun startFavoriteAnimation() {
        binding.actionCard.favoriteIcon.run {
            tag = "1"
            setImageResource(R.drawable.favoritize_anim)
            (drawable as AnimatedVectorDrawable).start()
        }
    }

    /**
     * Walks the pool from last to first and collects at most 3 wallpapers whose id is not in
     * filterIds, removing each from the pool; going backwards keeps the remaining indices valid
     * after removeAt. Example: ids [1,2,3,4,5] with filter [5] returns 4, 3, 2 and leaves [1,5].
     */
    fun takeWallpapersExcluding(filterIds: ArrayList<Int?>): ArrayList<Wallpaper> {
        val newList = ArrayList<Wallpaper>()
        for (i in wallpaperPool.indices.reversed()) {
            if (newList.size == 3) return newList
            val wp: Wallpaper = wallpaperPool[i]
            if (filterIds.contains(wp.id) == false) {
                newList.add(wp)
                wallpaperPool.removeAt(i)
            }
        }
        return newList
    }

    fun showOptionsDialog() {
        // This local binding hides the activity's field, so inside this method binding means the
        // dialog layout; a new dialog is built on each call.
        val binding: WallpaperApplyBinding by lazy { WallpaperApplyBinding.inflate(layoutInflater) }
        val applyDialog = Dialog(this)
        applyDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        applyDialog.setCancelable(true)
        applyDialog.setCanceledOnTouchOutside(true)
        applyDialog.setContentView(binding.root)

        // The home card's stroke width is read once and passed to every selection listener.
        val cardStrokeWidth: Int = binding.homeCard.strokeWidth
        binding.run {
            closeButton.setOnClickListener(DismissClickListener(applyDialog, 0))
            container.run {
                // Each direct child of container gets its own listener, bound to the same dialog
                // and binding.
                for (i in 0 until childCount) {
                    getChildAt(i).setOnClickListener(SelectionClickListener(binding, this@AiWallpaperActivity, cardStrokeWidth, applyDialog, 0))
                }
            }
        }

        // The dialog's current attributes are copied, then widened to full width and pinned to the
        // bottom before being set back; the transparent background leaves only the layout visible.
        val params = android.view.WindowManager.LayoutParams()
        params.copyFrom(applyDialog.getWindow()?.getAttributes())
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        applyDialog.getWindow()?.setAttributes(params)
        applyDialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        applyDialog.getWindow()?.attributes?.windowAnimations = R.style.DialogAnimation
        applyDialog.show()
    }

    /**
     * makeSceneTransitionAnimation takes android.util.Pair, so the androidx pair is rebuilt as
     * one; the result comes back under request code 101.
     */
    fun openPreview(
        wallpaper: Wallpaper,
        sharedElement: androidx.core.util.Pair<View, String>,
        edit: Boolean
    ) {
        val intent = Intent(this@AiWallpaperActivity, PreviewActivity::class.java)
        intent.putExtra("WALLPAPER", wallpaper)
        intent.putExtra("DESKTOP", desktopMode)
        intent.putExtra("EDIT", edit)
        startActivityForResult(
            intent,
            101,
            ActivityOptions.makeSceneTransitionAnimation(
                this@AiWallpaperActivity,
                Pair.create(
                    sharedElement.first,
                    sharedElement.second as String
                )
            ).toBundle()
        )
    }

    /**
     * Resets the tag to 0 in both branches; only the liked case plays an animation, and the other
     * shows a static outline.
     */
    fun setFavoriteIcon(likeIt: Boolean) {
        binding.actionCard.favoriteIcon.apply {
            tag = "0"
            if (likeIt) {
                setImageResource(R.drawable.favoritize_outline_anim)
                (drawable as AnimatedVectorDrawable).start()
            } else {
                setImageResource(R.drawable.heart_st_outline)
            }
        }
    }

    companion object {
        /**
         * Fallback for the launch counter when the preference has never been written.
         */
        const val DEFAULT_POSITION: Int = 0
    }
}
