/*
 * Shows a grid of wallpapers for one category (catId) in either desktop or mobile layout, with
 * pull-to-refresh and pagination. onCreate reads the arguments and builds mTag, and onViewCreated
 * shows the last cached response from shared preferences before any network call. onResume fetches
 * when the grid is empty, fetchWallpapers starts a WallpaperHelper request tagged with mTag so
 * onPause can cancel it, and updateWallpapers applies a result and caches it. Every instance reads
 * and writes the same "wallpaperResponse" key whatever its catId.
 */
package app.ui.collection

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import bindings.ScreenBindingFactory
import androidx.recyclerview.widget.GridLayoutManager
import app.bridge.MultiCallbackHandler
import app.wallpaper.ui.WallpaperAdapter
import app.wallpaper.WallpaperHelper
import bindings.LottieListBinding
import com.androidnetworking.AndroidNetworking
import com.google.gson.Gson
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.models.Wallpaper
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import app.ui.pagination.BounceEdgeEffectFactory
import app.ui.pagination.PaginationScrollListener
import androidx.fragment.app.Fragment

class WallpaperFragment : Fragment() {
    /**
     * The binding is created on first access, which is in onCreateView.
     */
    private val bindingLazy = lazy(ScreenBindingFactory(this, 3))
    val binding: LottieListBinding
        get() = bindingLazy.value as LottieListBinding
    lateinit var wallpaperAdapter: WallpaperAdapter
    var catId:Int=0
    var desktop:Boolean=false
    lateinit var wallpaperResponse :WallpaperResponse
    var isLoading:Boolean=false
    val loadingState = MutableLiveData<Boolean>()
    /**
     * catId followed by desktop, e.g. catId 5 in mobile mode gives "5false". Used to cancel this
     * fragment's requests.
     */
    lateinit var mTag:String
    override fun onResume() {
        // wallpaperAdapter is set in onViewCreated, which the lifecycle runs before onResume.
        if(wallpaperAdapter.currentList.isEmpty()){
            fetchWallpapers();
        }
        Log.i("DFG", "OnResume: 123")
        super.onResume()
    }
    override fun onPause() {
        AndroidNetworking.cancel(mTag)
        super.onPause()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Desktop mode takes its column count from span_count_desktop and uses the horizontal item
        // layout.
        val layoutId=if(desktop) {

            var spanCount :Int=requireContext().resources.getInteger(R.integer.span_count_desktop)
            (binding.list.layoutManager as GridLayoutManager).setSpanCount(spanCount)
             R.layout.item_wallpaper_horizontal
        }
        else{
            R.layout.item_wallpaper
        }

        val prefs=requireContext().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
        var categoryList = ArrayList<Category>()
        Category.getDemoCategories()
        var wallpapers= WallpaperResponse()
        var categories=CategoryResponse()
        var user=User()

        // With nothing stored, the JSON of an empty WallpaperResponse is used, so parsing always
        // gets a string.
        var wallpaperResponseJson =prefs.getString("wallpaperResponse", Gson().toJson(wallpapers))!!

        wallpaperResponse=WallpaperResponse.convertJsonToWallpaperResponse(wallpaperResponseJson)
        wallpaperAdapter= WallpaperAdapter(requireContext(), childFragmentManager, layoutId)
        wallpaperAdapter.listener = WallpaperClickHandler(this, 1)
        binding.list.adapter=wallpaperAdapter
        binding.list.setEdgeEffectFactory(BounceEdgeEffectFactory(1))
        wallpaperAdapter.submitList(wallpaperResponse.data)
       // Clears the grid before refetching, so fetchWallpapers takes the empty-list path that
       // shows the spinner.
       binding.refreshLayout.setOnRefreshListener({
           wallpaperAdapter.submitList(ArrayList())
           fetchWallpapers()
       })
        binding.list.addOnScrollListener(PaginationScrollListener(this, 3))
        val owner = viewLifecycleOwner
       // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
       // The second one resubmits the current list on every loading change.
       loadingState.observe(owner, ObserverWrapper(ActionInvoker(this, 1), 1))
       loadingState.observe(owner) {
           loading -> wallpaperAdapter.submitList(wallpaperAdapter.currentList)

       }
    }
    fun fetchWallpapers(){
        val mode=if(desktop)  "desktop" else "mobile";
        val prefs=requireContext().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
        var categoryList = ArrayList<Category>()
        Category.getDemoCategories()
        var wallpapers= WallpaperResponse()
        var categories=CategoryResponse()
        var user=User()
        // catId 0 forces "random" and a positive catId forces "id". A negative catId keeps the
        // stored "home" value, with "latest" as the default.
        var home=prefs.getString("home", "latest")!!;
        if(catId==0){
            home="random"
        }
        else if(catId>0){
            home="id"
        }
        // The spinner is shown only when the grid is empty.
        if(!wallpaperAdapter.currentList.isEmpty()){

        }
        else{
            setRefreshing(true)
        }
        isLoading = true
        Log.i("AFN", "Walls: "+home)
        WallpaperHelper.fetchWallpapers(mTag, catId, home, mode, MultiCallbackHandler(this, 9));
    }
    fun setRefreshing(refreshing: Boolean) {
        // LiveData.setValue must be called on the main thread.
        loadingState.value = refreshing
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            catId = it.getInt("CAT_ID",0); desktop = it.getBoolean("DESKTOP",false);
        }
        mTag= catId.toString() + ""+desktop
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    companion object {
        @JvmStatic
        fun updateWallpapers(fragment: WallpaperFragment, wallpaperList: List<Wallpaper>) {
            // Stores the new list with the previous nextPageUrl. apply writes the preferences
            // asynchronously.
            fragment.setRefreshing(false)
            fragment.wallpaperAdapter.submitList(wallpaperList)
            fragment.requireContext().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE).edit().putString("wallpaperResponse", Gson().toJson(WallpaperResponse(wallpaperList, fragment.wallpaperResponse.nextPageUrl))).apply()
            fragment.binding.refreshLayout.setRefreshing(false)

        }
    }

}
