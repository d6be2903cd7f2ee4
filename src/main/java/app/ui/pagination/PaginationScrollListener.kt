package app.ui.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ThemedTransitionActivity
import app.bridge.MultiCallbackHandler
import app.network.PageLoadedCallback
import app.network.RequestFactory
import app.ui.binding.CategoryBinding
import app.ui.collection.CollectionFragment
import app.ui.collection.WallpaperFavoritesFragment
import app.ui.collection.WallpaperFragment
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.HomeActivity
import com.jaltevia.wallpapers.ui.SearchActivity

/**
 * kind selects the role of target: 0 needs a ThemedTransitionActivity, 1 a CollectionFragment, 2 a
 * WallpaperFavoritesFragment, 3 a WallpaperFragment, and any other value a SearchActivity. A
 * mismatched target throws ClassCastException on the first callback.
 */
public class PaginationScrollListener(public val target: Any, public val kind: Int) : RecyclerView.OnScrollListener(){

    public override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        val owner = target
        when (kind) {
            0 -> {}
            // A newState of 0 is RecyclerView.SCROLL_STATE_IDLE, so the HomeActivity timer
            // restarts only once scrolling stops.
            1 -> if (newState == 0) {
                val t = owner as CollectionFragment
                (t.requireActivity() as HomeActivity).startTimer()
            }
            2 -> if (newState == 0) {
                val t = owner as WallpaperFavoritesFragment
                (t.requireActivity() as HomeActivity).startTimer()
            }
            3 -> if (newState == 0) {
                val t = owner as WallpaperFragment
                (t.requireActivity() as HomeActivity).startTimer()
            }
        }
    }

    public override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val owner = target
        when (kind) {
            0 -> {
                // Recomputes which scrollbars are needed and where their thumbs sit
                val t = owner as ThemedTransitionActivity
                val hOffset = view.computeHorizontalScrollOffset()
                val vOffset = view.computeVerticalScrollOffset()
                val minimumRange = t.scrollbarMinimumRange
                val verticalRange = t.recyclerView.computeVerticalScrollRange()
                val height = t.recyclerViewHeight
                // A bar is needed only when the content is longer than the view and the view is at
                // least scrollbarMinimumRange long.
                val canScrollVertically = verticalRange - height > 0 && height >= minimumRange
                t.needVerticalScrollbar = canScrollVertically
                val horizontalRange = t.recyclerView.computeHorizontalScrollRange()
                val width = t.recyclerViewWidth
                val canScrollHorizontally = horizontalRange - width > 0 && width >= minimumRange
                t.needHorizontalScrollbar = canScrollHorizontally
                // With no bar needed, state is set to 0, and setState is skipped when it is
                // already 0.
                if (!t.needVerticalScrollbar && !canScrollHorizontally) {
                    if (t.state != 0) t.setState(0)
                    return
                }
                if (t.needVerticalScrollbar) {
                    // Example: height 1000, verticalRange 4000, vOffset 1500 gives a center of
                    // (500 + 1500) * 1000 / 4000 = 500 and a thumb height of min(1000, 250) = 250.
                    t.verticalThumbCenterY = ((height / 2f + vOffset) * height / verticalRange).toInt()
                    t.verticalThumbHeight = Math.min(height, height * height / verticalRange)
                }
                if (t.needHorizontalScrollbar) {
                    t.horizontalThumbCenterX = ((width / 2f + hOffset) * width / horizontalRange).toInt()
                    t.horizontalThumbWidth = Math.min(width, width * width / horizontalRange)
                }
                // Only states 0 and 1 move to 1. Any other state is left for the activity to
                // change.
                if (t.state == 0 || t.state == 1) {
                    t.setState(1)
                }
            }
            1 -> {
                val mLayoutManager = view.getLayoutManager() as GridLayoutManager
                val t = owner as CollectionFragment
                if (!t.endReached) {
                    val visibleItemCount = mLayoutManager.O0()
                    // The load fires only when O0() equals the index of the adapter's last item.
                    if (visibleItemCount == t.collectionAdapter.differ.currentList.size - 1) {
                        val desiresCollection = t.categoryResponse
                        if (desiresCollection != null) {
                            val desiresLine = desiresCollection.nextPageUrl
                            // The "COLL" tag lets CollectionFragment.onPause cancel this page
                            // request along with the first-page load.
                            if (desiresLine != null) RequestFactory.get(desiresLine)
                                .apply { tag = "COLL" }
                                .build()
                                .getAsObject(WallpaperResponse::class.java, MultiCallbackHandler(CategoryBinding(t, 8), 2))
                        } else {
                            t.loadCollections()
                        }
                        // This is set even when nextPageUrl is null, so a missing next page stops
                        // all further requests until endReached is cleared.
                        t.endReached = true
                    }
                }
            }
            2 -> {
                val mLayoutManager = view.getLayoutManager() as GridLayoutManager
                val t = owner as WallpaperFavoritesFragment
                if (!t.hasLoaded) {
                    val visibleItemCount = mLayoutManager.O0()
                    if (visibleItemCount == t.wallpaperAdapter.currentList.size - 1) {
                        val wallpaperResponse = t.wallpaperResponse
                        if (wallpaperResponse != null) {
                            val nextPageUrl = wallpaperResponse.nextPageUrl
                            if (nextPageUrl != null) RequestFactory.get(nextPageUrl)
                                .apply { tag = "FAV" }
                                .build()
                                .getAsObject(WallpaperResponse::class.java, MultiCallbackHandler(PageLoadedCallback(t, 7), 2))
                        } else {
                            t.loadFavorites()
                        }
                        // As with endReached, a null nextPageUrl leaves hasLoaded true, and no
                        // more pages are asked for.
                        t.hasLoaded = true
                    }
                }
            }
            3 -> {
                val mLayoutManager = view.getLayoutManager() as GridLayoutManager
                val t = owner as WallpaperFragment
                if (!t.initialized) {
                    val visibleItemCount = mLayoutManager.O0()
                    if (visibleItemCount == t.wallpaperAdapter.currentList.size - 1) {
                        val wallpaperResponse = t.wallpaperResponse
                        if (wallpaperResponse != null) {
                            val nextPageUrl = wallpaperResponse.nextPageUrl
                            if (nextPageUrl != null) {
                                // Page requests use the fragment's own mTag rather than a fixed
                                // tag, so they can be cancelled by that tag.
                                val mTag = t.mTag
                                RequestFactory.get(nextPageUrl)
                                    .apply { tag = mTag }
                                    .build()
                                    .getAsObject(WallpaperResponse::class.java, MultiCallbackHandler(MultiCallbackHandler(t, 9), 2))
                            }
                        } else {
                            t.loadWallpapers()
                        }
                        t.initialized = true
                    }
                }
            }
            else -> {
                val mLayoutManager = view.getLayoutManager() as GridLayoutManager
                val t = owner as SearchActivity
                if (!t.isLoading) {
                    val visibleItemCount = mLayoutManager.O0()
                    if (visibleItemCount == t.wallpaperAdapter.currentList.size - 1) {
                        val wallpaperResponse = t.wallpaperResponse
                        // There is no first-page fallback here. A null response still sets
                        // isLoading, which blocks later triggers.
                        if (wallpaperResponse != null) {
                            val nextPageUrl = wallpaperResponse.nextPageUrl
                            if (nextPageUrl != null) RequestFactory.get(nextPageUrl)
                                .apply { tag = "STAG" }
                                .build()
                                .getAsObject(WallpaperResponse::class.java, MultiCallbackHandler(CategoryBinding(t, 12), 2))
                        }
                        t.isLoading = true
                    }
                }
            }
        }
    }
}
