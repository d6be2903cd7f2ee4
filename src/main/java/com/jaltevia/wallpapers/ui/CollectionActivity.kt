/*
 * Shows one collection's wallpapers and keeps the loading state and pull-to-refresh spinner in
 * step with the request. onCreate reads the category and wires the list, refresh and navigation,
 * then calls loadWallpapers. loadWallpapers turns loading on and hands this activity to
 * WallpaperHelper as the callback. onSuccess replaces the list; both onSuccess and onError stop
 * the spinner and turn loading off. Loading changes run as coroutines in a main-dispatcher scope
 * that has its own error handler.
 */
package com.jaltevia.wallpapers.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import bindings.ScreenBindingFactory
import app.auth.BillingBaseActivity
import app.auth.CollectionCallback
import app.auth.CollectionClickHandler
import app.auth.CollectionSyncCoroutine
import app.auth.CoroutineErrorHandler
import app.ui.collection.WallpaperClickHandler
import app.wallpaper.ui.WallpaperAdapter
import app.wallpaper.WallpaperHelper
import bindings.PreviewBinding
import callbacks.ResponseCallback
import com.androidnetworking.error.ANError
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One collection (extra "CATEGORY"): its name and wallpapers; a locked wallpaper opens the premium
 * dialog (WallpaperClickHandler kind 3). The activity is the callback of its wallpaper request.
 */
class CollectionActivity : BillingBaseActivity(), ResponseCallback {

    val binding by lazy { ScreenBindingFactory(this, 5).invoke() as PreviewBinding }

    lateinit var category: Category

    /** True while the wallpapers load; observed by CollectionClickHandler's loader branch. */
    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    lateinit var wallpaperAdapter: WallpaperAdapter
    private val scope = CoroutineScope(Dispatchers.Main + CoroutineErrorHandler(CoroutineExceptionHandler))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required: starting this screen without a CATEGORY Parcelable throws here,
        // before any view is set.
        category = intent.getParcelableExtra("CATEGORY")!!
        setContentView(binding.root)
        binding.title.text = category.name
        wallpaperAdapter = WallpaperAdapter(this, supportFragmentManager)
        wallpaperAdapter.listener = WallpaperClickHandler(this, 3)
        binding.list.adapter = wallpaperAdapter
        binding.refreshLayout.setOnRefreshListener(CollectionCallback(this))
        binding.profileButton.setOnClickListener(CollectionClickHandler(this, 0)::invoke)
        binding.searchButton.setOnClickListener(CollectionClickHandler(this, 1)::invoke)
        binding.bottomBar.collectionTab.setOnClickListener(CollectionClickHandler(this, 2)::invoke)
        binding.bottomBar.wallpaperTab.setOnClickListener(CollectionClickHandler(this, 3)::invoke)
        binding.bottomBar.favoritesTab.setOnClickListener(CollectionClickHandler(this, 4)::invoke)
        loadingState.observe(this, CollectionClickHandler(this, 5)::invoke)
        loadWallpapers()
    }

    fun loadWallpapers() {
        setLoading(true)
        // The category id is passed both as text and as a number; the result comes back through
        // onSuccess or onError on this activity.
        WallpaperHelper.fetchWallpapers(category.id.toString(), category.id, "id", "mobile", this)
    }

    private fun setLoading(enabled: Boolean) {
        // Runs CollectionSyncCoroutine on the main dispatcher, and the scope's
        // CoroutineErrorHandler receives anything it throws.
        scope.launch { CollectionSyncCoroutine(this@CollectionActivity, enabled, null).invoke(this, null) }
    }

    override fun onSuccess(result: Any) {
        wallpaperAdapter.submitList((result as WallpaperResponse).data)
        // The refresh spinner is stopped on both outcomes, so a failed reload never leaves it
        // spinning.
        binding.refreshLayout.isRefreshing = false
        setLoading(false)
    }

    override fun onError(anError: ANError) {
        binding.refreshLayout.isRefreshing = false
        setLoading(false)
    }

    /** Home at tab [index] (0 Collections, 1 Wallpapers, 2 Favorites). */
    fun navigateToHome(index: Int) {
        // With CLEAR_TOP, a Home already on the stack is brought back and the screens above it are
        // dropped; finish then removes this screen as well.
        startActivity(Intent(this, HomeActivity::class.java).putExtra("TAB", index)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
