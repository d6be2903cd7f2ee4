package app.ui.binding

import app.ui.collection.CollectionFragment
import callbacks.ResponseCallback
import com.androidnetworking.error.ANError
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.Wallpaper
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.SearchActivity

/**
 * Next page handlers of PaginationScrollListener: kind 8 appends a page of collections to a
 * CollectionFragment, kind 12 a page of search results to a SearchActivity. Both keep the page's
 * response (for its nextPageUrl) and release the paging lock.
 */
class NextPageCallback(val target: Any, val kind: Int) : ResponseCallback {

    override fun onSuccess(result: Any) {
        when (kind) {
            8 -> {
                val fragment = target as CollectionFragment
                val response = result as CategoryResponse
                fragment.categoryResponse = response
                val updatedList = ArrayList<Category>()
                updatedList.addAll(fragment.collectionAdapter.differ.currentList)
                updatedList.addAll(response.data)
                fragment.collectionAdapter.differ.submitList(updatedList)
                fragment.isLoading = false
            }

            else -> {
                val activity = target as SearchActivity
                val response = result as WallpaperResponse
                activity.wallpaperResponse = response
                val updatedList = ArrayList<Wallpaper>()
                updatedList.addAll(activity.wallpaperAdapter.currentList)
                updatedList.addAll(response.data)
                activity.wallpaperAdapter.submitList(updatedList)
                activity.isLoading = false
            }
        }
    }

    // Errors are dropped, as by MultiCallbackHandler kind 9: the paging lock stays set.
    override fun onError(anError: ANError) {
    }
}
