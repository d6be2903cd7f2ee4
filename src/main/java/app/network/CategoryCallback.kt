package app.network

import android.content.Context
import app.ui.collection.CollectionFragment
import callbacks.ResponseCallback
import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.jaltevia.wallpapers.data.response.CategoryResponse

/**
 * First page of the Collections tab (kind 8, target a CollectionFragment): the page replaces the
 * list and the cached "categoryResponse", stops the refresh spinner and lets paging start again.
 */
class CategoryCallback(val target: Any, val kind: Int) : ResponseCallback {

    override fun onSuccess(result: Any) {
        val fragment = target as CollectionFragment
        val response = result as CategoryResponse
        fragment.categoryResponse = response
        fragment.requireContext().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE).edit()
            .putString("categoryResponse", Gson().toJson(response)).apply()
        fragment.collectionAdapter.differ.submitList(response.data)
        fragment.getBinding().refreshLayout.isRefreshing = false
        fragment.isLoading = false
    }

    // Errors are dropped, as by the other page handlers: the list keeps what it shows.
    override fun onError(anError: ANError) {
    }
}
