package app.network

import app.ui.collection.WallpaperFavoritesFragment
import callbacks.ResponseCallback
import com.androidnetworking.error.ANError
import com.jaltevia.wallpapers.data.models.Wallpaper
import com.jaltevia.wallpapers.data.response.WallpaperResponse

/**
 * Next page of the Favorites tab (kind 7, target a WallpaperFavoritesFragment): the page is
 * appended after the items shown, its response kept for nextPageUrl, and the paging lock released.
 */
class PageLoadedCallback(val target: Any, val kind: Int) : ResponseCallback {

    override fun onSuccess(result: Any) {
        val fragment = target as WallpaperFavoritesFragment
        val response = result as WallpaperResponse
        fragment.wallpaperResponse = response
        val updatedList = ArrayList<Wallpaper>()
        updatedList.addAll(fragment.wallpaperAdapter.currentList)
        updatedList.addAll(response.data)
        fragment.wallpaperAdapter.submitList(updatedList)
        fragment.isLoading = false
    }

    // Errors are dropped, as by MultiCallbackHandler kind 9: the paging lock stays set.
    override fun onError(anError: ANError) {
    }
}
