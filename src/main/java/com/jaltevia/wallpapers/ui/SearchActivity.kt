package com.jaltevia.wallpapers.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import runnables.DelayedScreenTask
import bindings.ScreenBindingFactory
import app.auth.SearchClickHandler
import app.auth.SearchEditorActionListener
import app.auth.SearchSuggestionClickListener
import app.auth.SearchTextWatcher
import app.auth.ThemedTransitionActivity
import app.ui.collection.WallpaperClickHandler
import app.ui.pagination.PaginationScrollListener
import app.wallpaper.ui.WallpaperAdapter
import app.wallpaper.WallpaperHelper
import bindings.MainBinding
import callbacks.ResponseCallback
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.google.android.material.card.MaterialCardView
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.response.WallpaperResponse

/**
 * Search screen: typing or the keyboard's search action runs the search (debounced through
 * searchRunnable), chips and colour swatches fill the field, and the results page on at the end of
 * the list. The activity is the callback of the first page.
 */
class SearchActivity : ThemedTransitionActivity(0), ResponseCallback {

    val binding by lazy { ScreenBindingFactory(this, 9).invoke() as MainBinding }

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val searchRunnable = DelayedScreenTask(this, 19)

    var isLoading = false
    lateinit var wallpaperAdapter: WallpaperAdapter
    var wallpaperResponse: WallpaperResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        wallpaperAdapter = WallpaperAdapter(this, supportFragmentManager)
        wallpaperAdapter.listener = WallpaperClickHandler(this, 4)
        binding.wallpaperList.adapter = wallpaperAdapter
        binding.wallpaperList.addOnScrollListener(PaginationScrollListener(this, 4))
        binding.refreshLayout.setOnRefreshListener(searchRunnable::run)

        binding.filterButton.setOnClickListener(SearchClickHandler(this, 0)::invoke)
        binding.profileButton.setOnClickListener(SearchClickHandler(this, 2)::invoke)
        binding.searchButton.setOnClickListener(SearchClickHandler(this, 3)::invoke)
        binding.bottomBar.collectionTab.setOnClickListener(SearchClickHandler(this, 4)::invoke)
        binding.bottomBar.wallpaperTab.setOnClickListener(SearchClickHandler(this, 5)::invoke)
        binding.bottomBar.favoritesTab.setOnClickListener(SearchClickHandler(this, 6)::invoke)
        for (id in intArrayOf(R.id.android_blue, R.id.android_green, R.id.daffodil, R.id.desert, R.id.frosting,
                R.id.glacier, R.id.lemon_lime, R.id.poppy, R.id.ukraine_yellow)) {
            val swatch = binding.root.findViewById<MaterialCardView>(id)!!
            swatch.setOnClickListener { SearchClickHandler(this, 1)(swatch.cardBackgroundColor.defaultColor) }
        }
        // Category chips are mode 0, popular chips mode 1; each chip card holds its word.
        for ((mode, ids) in listOf(intArrayOf(R.id.dark, R.id.free, R.id.light, R.id.minimal, R.id.nature,
                R.id.pastel, R.id.vibrant), intArrayOf(R.id.landscape, R.id.mountains, R.id.portrait, R.id.scenery, R.id.swirl)).withIndex()) {
            for (id in ids) {
                val chip = binding.root.findViewById<MaterialCardView>(id)!!
                chip.setOnClickListener(SearchSuggestionClickListener(this, chip.getChildAt(0) as TextView, mode))
            }
        }

        // A QUERY extra (a colour from the details screen) is searched at once, before typing is
        // watched, so it runs one search.
        intent.getStringExtra("QUERY")?.let {
            binding.searchInput.setText(it)
            search()
        }
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    /** First page for the field's text, in the stored "search" order; replaces what is shown. */
    fun search() {
        AndroidNetworking.cancel("STAG")
        isLoading = false
        binding.emptyState.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
        val sort = getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE).getString("search", "latest")!!
        WallpaperHelper.search(binding.searchInput.text.toString().trim(), sort, "mobile", this)
    }

    override fun onSuccess(result: Any) {
        val response = result as WallpaperResponse
        wallpaperResponse = response
        wallpaperAdapter.submitList(response.data)
        binding.emptyState.visibility = if (response.data.isEmpty()) View.VISIBLE else View.GONE
        binding.loadingAnimation.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
    }

    override fun onError(anError: ANError) {
        binding.loadingAnimation.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
    }

    /** Home at tab [index] (0 Collections, 1 Wallpapers, 2 Favorites). */
    fun openHomeAt(index: Int) {
        startActivity(Intent(this, HomeActivity::class.java).putExtra("TAB", index)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
