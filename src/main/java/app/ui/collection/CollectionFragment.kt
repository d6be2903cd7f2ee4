/*
 * Shows collection categories in a grid, first from a CategoryResponse cached in shared
 * preferences and then from a network request that starts on every resume. The request and later
 * page requests carry the tag "COLL", so onPause cancels them together. PaginationScrollListener
 * with kind 1 reads categoryResponse, isLoading and collectionAdapter and calls loadCollections,
 * so collectionAdapter must be set in onViewCreated before the list can scroll.
 */
package app.ui.collection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.network.CategoryCallback
import com.google.gson.Gson
import com.androidnetworking.AndroidNetworking
import app.network.LoggingResponseCallback
import app.ui.pagination.BounceEdgeEffectFactory
import app.ui.pagination.PaginationScrollListener
import app.wallpaper.ui.CollectionAdapter
import bindings.ListBinding
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse

class CollectionFragment : Fragment() {
    /**
     * The binding is inflated on the first getBinding call, and every later call returns that same
     * ListBinding.
     */
    val bindingDelegate: Lazy<ListBinding> = lazy { ListBinding.inflate(layoutInflater) }
    var categoryResponse: CategoryResponse? = null
    var isLoading = false
    lateinit var collectionAdapter: CollectionAdapter

    override fun onResume() {
        super.onResume()
        loadCollections()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getBinding().root
    }

    override fun onPause() {
        super.onPause()
        // This cancels in-flight requests tagged "COLL", both the load from onResume and next-page
        // requests started by the scroll listener.
        AndroidNetworking.cancel("COLL")
    }


    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    ) {
        collectionAdapter = CollectionAdapter(
            requireContext(), requireActivity()
        )

        // Load saved categoryResponse
        val prefs = requireContext().getSharedPreferences(
            "PREFERENCE_LUMINA",
            android.content.Context.MODE_PRIVATE
        )

        val wallpapers = ArrayList<Any>()
        val categories = Category.getDemoCategories()
        val stagResp = WallpaperResponse()
        val categoryResp = CategoryResponse()
        val user = User()
        val gson = Gson()
        // With no saved "categoryResponse" key, the default is the JSON of an empty
        // CategoryResponse, so the parse below still gets a string.
        val savedJson = prefs.getString(
            "categoryResponse",
            gson.toJson(categoryResp)
        )

        categoryResponse = CategoryResponse.convertJsonToCategoryResponse(savedJson!!)

        getBinding().apply {
            list.adapter = collectionAdapter
            list.edgeEffectFactory = BounceEdgeEffectFactory(1)
            // The cached data is shown at once, before the request started in onResume has
            // answered.
            collectionAdapter.differ.submitList(categoryResponse!!.data)
            refreshLayout.setOnRefreshListener(RefreshListener(this@CollectionFragment, 1))
        }

        // Kind 1 makes the listener cast its target to CollectionFragment and page through
        // categoryResponse.nextPageUrl.
        getBinding().list.addOnScrollListener(PaginationScrollListener(this, 1))
    }

    fun getBinding(): ListBinding {
        return bindingDelegate.value
    }


    fun loadCollections() {
        val sharedPref = requireContext().getSharedPreferences("PREFERENCE_LUMINA",
            Context.MODE_PRIVATE
        )
        val wallpapers = ArrayList<Any>()
        val categories = Category.getDemoCategories()
        val stagResp = WallpaperResponse()
        val categoryResp = CategoryResponse()
        val user = User()
        val gson = Gson()

        // Without a saved "user" key, a default User is parsed, and its id is still sent as
        // profile_id.
        val jsonUser = sharedPref.getString("user", gson.toJson(user))
        val userData = User.convertJsonToUser(jsonUser!!)

        // The three query parameters request categories for this profile's collections, and the
        // tag lets onPause cancel the call.
        AndroidNetworking.get("https://api.example/app/api/categories").apply {
            setTag("COLL")
            addQueryParameter("profile_id", userData.id.toString())
            addQueryParameter("type", "mobile")
            addQueryParameter("isCollection", "1")
        }.build().getAsObject(CategoryResponse::class.java, LoggingResponseCallback(CategoryCallback(this@CollectionFragment, 8), 0))
    }
}
