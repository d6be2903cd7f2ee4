/*
 * Receives parsed network results and routes them by the integer kind to whatever object payload
 * holds. onResponse logs a WallpaperResponse and passes it on to onSuccess of a second
 * MultiCallback stored as payload, so that inner callback's own kind decides the handling. In
 * onSuccess, kind 10 caches favourites in shared preferences and refreshes a
 * WallpaperFavoritesFragment; every other kind caches a CategoryResponse for a SplashAPIActivity.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.View
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import callbacks.ResponseCallback
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.models.Wallpaper
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.SplashAPIActivity
import app.ui.collection.WallpaperFavoritesFragment
import java.util.ArrayList
import com.google.gson.Gson
import app.network.LogFormatter

/**
 * payload must match kind: a WallpaperFavoritesFragment for kind 10, a SplashAPIActivity for other
 * kinds reaching onSuccess, and a MultiCallback when onResponse is used; any mismatch throws
 * ClassCastException at the cast.
 */
class MultiCallback(payload: Any?, @JvmField val kind: Int) : ParsedRequestListener<Any>, ResponseCallback {

    @JvmField
    var payload: Any? = payload

    /**
     * Only kind 2 logs errors. Kind 10 hides the favourites loader and spinner. Every other kind
     * ignores them.
     */
    override fun onError(error: ANError) {

        // Both flags are cleared here so a failed request does not leave the spinner running.
        if (kind == 10) {
            (payload as WallpaperFavoritesFragment).loadingState.value = false
            (payload as WallpaperFavoritesFragment).getBinding().swipeRefresh.isRefreshing = false
        }
        if (kind == 2) {
            Log.i("AFN", "------------------------")
            Log.i(
                "AFN",
                LogFormatter.format("AFN", "----------ERROR---------", "AFN", "------------------------", "---------")
                    .append(error).append("-------").toString()
            )

        }

    }

    /**
     * The response is always cast to WallpaperResponse, so this path only suits requests parsed
     * into that type.
     */
    override fun onResponse(result: Any) {

        val response = result as WallpaperResponse
        Log.i("AFN", "------------------------")
        Log.i(
            "AFN",
            LogFormatter.format("AFN", "---------SUCCESS--------", "AFN", "------------------------", "---------")
                .append(response).append("-------").toString()
        )

        (payload as MultiCallback).onSuccess(response)

    }

    override fun onSuccess(result: Any) {
        when (kind) {
            10 -> {

                val fragment = payload as WallpaperFavoritesFragment
                fragment.wallpaperResponse = result as WallpaperResponse
                val sharedPreferences =
                    fragment.requireContext().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                val empty = ArrayList<Category>()

                Category.getDemoCategories()

                val wallpaperResponse = WallpaperResponse()
                val wallpaperResponse2 = CategoryResponse()
                val user = User()
                // Stored as JSON under "wallpaperFavResponse"; apply writes to disk asynchronously
                // and does not report failure.
                sharedPreferences.edit()
                    .putString("wallpaperFavResponse", Gson().toJson(fragment.wallpaperResponse)).apply()
                val wallpapers: List<Wallpaper> = fragment.wallpaperResponse.data
                fragment.wallpaperAdapter.submitList(wallpapers)
                // Loading flags are reset only after the list is submitted.
                fragment.getBinding().swipeRefresh.isRefreshing = false
                fragment.loadingState.value = false
                fragment.isLoading = false
                // An empty data list shows emptyView, and a non-empty one hides it.
                if (wallpapers.isEmpty()) {
                    fragment.getBinding().emptyView.visibility = View.VISIBLE

                } else {
                    fragment.getBinding().emptyView.visibility = View.GONE

                }
            }

            else -> {

                // Any kind other than 10 lands here, so result must be a CategoryResponse.
                val categoryResponse = result as CategoryResponse
                val splashAPIActivity = payload as SplashAPIActivity
                val sharedPreferences =
                    splashAPIActivity.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                val empty = ArrayList<Category>()

                Category.getDemoCategories()

                val wallpaperResponse = WallpaperResponse()
                val wallpaperResponse2 = CategoryResponse()
                val user = User()
                // Saved as JSON under "categoryResponse" in the same preferences file the
                // favourites branch uses.
                sharedPreferences.edit().putString("categoryResponse", Gson().toJson(categoryResponse))
                    .apply()
            }
        }
    }
}
