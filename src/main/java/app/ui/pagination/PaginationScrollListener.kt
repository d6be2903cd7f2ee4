/*
 * Loads the next page of a grid list once it is scrolled to its last item, and restarts the
 * HomeActivity timer when a fragment's list stops scrolling. Every loading branch follows one
 * path: skip while the owner's isLoading is true, compare the last visible position with the
 * adapter's last index, then request the owner's saved nextPageUrl with a branch-specific tag and
 * callback, or start the owner's first load when no response is saved yet. The owner's isLoading,
 * adapter and response fields are read here and isLoading is set here, so whatever clears
 * isLoading decides when the next request can start.
 */
package app.ui.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.MultiCallbackHandler
import app.network.PageLoadedCallback
import app.network.LoggingResponseCallback
import com.androidnetworking.AndroidNetworking
import app.ui.binding.NextPageCallback
import app.ui.collection.CollectionFragment
import app.ui.collection.WallpaperFavoritesFragment
import app.ui.collection.WallpaperFragment
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.HomeActivity
import com.jaltevia.wallpapers.ui.SearchActivity

/**
 * kind selects the role of target: 1 needs a CollectionFragment, 2 a
 * WallpaperFavoritesFragment, 3 a WallpaperFragment, and any other value a SearchActivity. A
 * mismatched target throws ClassCastException on the first callback.
 */
public class PaginationScrollListener(public val target: Any, public val kind: Int) : RecyclerView.OnScrollListener(){

    public override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        val owner = target
        // The when has no else branch, so a SearchActivity target and kind 0 never touch the
        // timer.
        when (kind) {
            0 -> {}
            // The HomeActivity timer restarts only once scrolling stops.
            1 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val t = owner as CollectionFragment
                (t.requireActivity() as HomeActivity).startTimer()
            }
            2 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val t = owner as WallpaperFavoritesFragment
                (t.requireActivity() as HomeActivity).startTimer()
            }
            3 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val t = owner as WallpaperFragment
                (t.requireActivity() as HomeActivity).startTimer()
            }
        }
    }

    public override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val owner = target
        when (kind) {
            1 -> {
                // The list must use a GridLayoutManager; any other layout manager makes this cast
                // throw.
                val mLayoutManager = view.getLayoutManager() as GridLayoutManager
                val t = owner as CollectionFragment
                if (!t.isLoading) {
                    // findLastVisibleItemPosition gives -1 when no item is visible, and an empty
                    // list also gives size - 1 = -1, so an empty list counts as scrolled to the
                    // end; with 20 items the load fires at position 19.
                    val lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition()
                    // The load fires only when the last visible position is the adapter's last item.
                    if (lastVisiblePosition == t.collectionAdapter.differ.currentList.size - 1) {
                        val categoryResponse = t.categoryResponse
                        if (categoryResponse != null) {
                            val nextPageUrl = categoryResponse.nextPageUrl
                            if (nextPageUrl != null) AndroidNetworking.get(nextPageUrl)
                                .setTag("COLL")
                                .build()
                                .getAsObject(CategoryResponse::class.java, LoggingResponseCallback(NextPageCallback(t, 8), 0))
                        } else {
                            // No saved response means the first page has not arrived, so the whole
                            // first request is started again instead of a next page.
                            t.loadCollections()
                        }
                        // This is set even when nextPageUrl is null, so a missing next page stops
                        // all further requests until isLoading is cleared.
                        t.isLoading = true
                    }
                }
            }
            // Favorites follow the same path as kind 1, with the tag "FAV" and a
            // WallpaperResponse.
            2 -> {
                val mLayoutManager = view.getLayoutManager() as GridLayoutManager
                val t = owner as WallpaperFavoritesFragment
                if (!t.isLoading) {
                    val lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition()
                    if (lastVisiblePosition == t.wallpaperAdapter.currentList.size - 1) {
                        val wallpaperResponse = t.wallpaperResponse
                        if (wallpaperResponse != null) {
                            val nextPageUrl = wallpaperResponse.nextPageUrl
                            if (nextPageUrl != null) AndroidNetworking.get(nextPageUrl)
                                .setTag("FAV")
                                .build()
                                .getAsObject(WallpaperResponse::class.java, MultiCallbackHandler(PageLoadedCallback(t, 7), 2))
                        } else {
                            // With no favorites response saved yet, the first favorites load is
                            // started again.
                            t.loadFavorites()
                        }
                        // As in kind 1, a null nextPageUrl leaves isLoading true, and no
                        // more pages are asked for.
                        t.isLoading = true
                    }
                }
            }
            3 -> {
                val mLayoutManager = view.getLayoutManager() as GridLayoutManager
                // This branch uses the same end-of-list check as the favorites branch.
                val t = owner as WallpaperFragment
                if (!t.isLoading) {
                    val lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition()
                    if (lastVisiblePosition == t.wallpaperAdapter.currentList.size - 1) {
                        val wallpaperResponse = t.wallpaperResponse
                        if (wallpaperResponse != null) {
                            val nextPageUrl = wallpaperResponse.nextPageUrl
                            if (nextPageUrl != null) {
                                AndroidNetworking.get(nextPageUrl)
                                    .setTag(t.mTag)
                                    .build()
                                    .getAsObject(WallpaperResponse::class.java, MultiCallbackHandler(MultiCallbackHandler(t, 9), 2))
                            }
                        } else {
                            // With no response saved yet, the fragment's first wallpaper fetch is
                            // started again.
                            t.fetchWallpapers()
                        }
                        // As in the other branches, this is set even when nextPageUrl is null.
                        t.isLoading = true
                    }
                }
            }
            else -> {
                val mLayoutManager = view.getLayoutManager() as GridLayoutManager
                // Any kind other than 1, 2 or 3, including 0, lands here, so the target must be a
                // SearchActivity.
                val t = owner as SearchActivity
                if (!t.isLoading) {
                    val lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition()
                    if (lastVisiblePosition == t.wallpaperAdapter.currentList.size - 1) {
                        val wallpaperResponse = t.wallpaperResponse
                        if (wallpaperResponse != null) {
                            val nextPageUrl = wallpaperResponse.nextPageUrl
                            if (nextPageUrl != null) AndroidNetworking.get(nextPageUrl)
                                .setTag("STAG")
                                .build()
                                .getAsObject(WallpaperResponse::class.java, MultiCallbackHandler(NextPageCallback(t, 12), 2))
                        }
                        // Search has no fallback load, so with no response saved this still sets
                        // isLoading and no request is sent until isLoading is cleared.
                        t.isLoading = true
                    }
                }
            }
        }
    }
}
