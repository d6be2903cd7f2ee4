/*
 * Shows the signed-in user's favorite wallpapers in a swipe-to-refresh list. onViewCreated builds
 * the adapter and first fills it from a JSON copy cached in shared preferences, so something
 * appears before any request. Each onResume and each swipe refresh then calls loadFavorites, which
 * reads the stored user and either shows the empty view or sets loadingState to true and requests
 * the list over the network. loadingState is observed through ObserverWrapper and ActionInvoker
 * kind 0, which shows or hides loadingLayout. Taps go to WallpaperClickHandler kind 0.
 */
package app.ui.collection

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.wallpaper.ui.WallpaperAdapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.adapter.MultiCallback

import com.androidnetworking.AndroidNetworking
import com.google.gson.Gson
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse

import bindings.FragmentFavouriteBinding

import app.ui.pagination.PaginationScrollListener
import app.ui.pagination.BounceEdgeEffectFactory

class WallpaperFavoritesFragment : Fragment() {

    var isLoading = false
    lateinit var wallpaperAdapter: WallpaperAdapter
    lateinit var wallpaperResponse: WallpaperResponse

    /**
     * The binding is inflated on the first getBinding call and reused for this fragment instance
     * after that. onCreateView returns its root.
     */
    val bindingLazy: Lazy<FragmentFavouriteBinding> = lazy { FragmentFavouriteBinding.inflate(layoutInflater) }
    val loadingState = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: ConstraintLayout = getBinding().root
        return root
    }

    override fun onResume() {
        // onResume follows onViewCreated, so wallpaperAdapter is set before loadFavorites uses it;
        // calling it any earlier would hit an uninitialized lateinit.
        loadFavorites()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)

        Category.getDemoCategories()
        val wallpaperResponse = WallpaperResponse()
        CategoryResponse()
        User()

        // The fallback is the JSON of a freshly built WallpaperResponse, so the parse below always
        // gets a string even when nothing is cached.
        val storedWallpapers = sharedPreferences.getString("wallpaperFavResponse", Gson().toJson(wallpaperResponse))
        this.wallpaperResponse = WallpaperResponse.convertJsonToWallpaperResponse(storedWallpapers!!)
        val binding = getBinding()
        val context = requireContext()
        val fragmentManager: FragmentManager = childFragmentManager
        val adapter = WallpaperAdapter(context, fragmentManager)
        adapter.listener = WallpaperClickHandler(this, 0)
        wallpaperAdapter = adapter
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.edgeEffectFactory = BounceEdgeEffectFactory(1)

        val swipeContainer: SwipeRefreshLayout = binding.swipeRefresh

        swipeContainer.setOnRefreshListener {
            loadFavorites()
        }
        // Shows the cached favorites at once; loadFavorites later replaces them.
        wallpaperAdapter.submitList(this.wallpaperResponse.data)
        getBinding().recyclerView.addOnScrollListener(PaginationScrollListener(this, 2))

        // Tied to viewLifecycleOwner, so loading updates reach the view only while it exists.
        loadingState.observe(viewLifecycleOwner, ObserverWrapper(ActionInvoker(this, 0), 0))
    }

    fun getBinding(): FragmentFavouriteBinding {
        return bindingLazy.value
    }

    /** Loads the signed-in user's favorites; a user id of "0" means nobody is signed in. */
    fun loadFavorites() {
        val sharedPreferences = requireContext().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)

        ArrayList<Category>()
        Category.getDemoCategories()
        WallpaperResponse()
        CategoryResponse()
        var user = User()

        // The fallback is the JSON of a default User, whose userId is then what the "0" check
        // below is compared against.
        val storedUser = sharedPreferences.getString("user", Gson().toJson(user))
        user = User.Companion.convertJsonToUser(storedUser!!)

        // In this branch no request is made, and loadingLayout is hidden directly rather than
        // through loadingState. The refresh spinner is also stopped so a swipe refresh does not
        // stay stuck.
        if (user.userId == "0") {
            wallpaperAdapter.submitList(ArrayList())
            getBinding().loadingLayout.visibility = View.GONE
            getBinding().emptyView.visibility = View.VISIBLE
            getBinding().swipeRefresh.isRefreshing = false
            return
        }

        val id = user.userId
        val callback = MultiCallback(this, 10)
        // The observer shows loadingLayout as soon as the request is about to start.
        loadingState.value = true
        // The request is tagged "FAV" and its response is parsed as a WallpaperResponse. The
        // result is passed to MultiCallbackHandler, which wraps the MultiCallback built above.
        AndroidNetworking.get("https://api.example/aiwallpapers/api/myfavorites/" + id)
            .setTag("FAV")
            .build()
            .getAsObject(WallpaperResponse::class.java, app.bridge.MultiCallbackHandler(callback, 2))
    }
}
