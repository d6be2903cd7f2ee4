package app.ui.collection

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.c0_2
import androidx.lifecycle.r0_2
import androidx.recyclerview.widget.GridLayoutManager
import app.bridge.WallpaperCallback
import app.wallpaper.ui.WallpaperAdapter
import bindings.LottieListBinding
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.models.Wallpaper
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import app.ui.pagination.g1_2
import app.ui.pagination.q_2
import l1.r_2

class WallpaperFragment : r_2() {
    private val bindingLazy = lazy(r0_2(this, 3))
    val binding: LottieListBinding
        get() = bindingLazy.value as LottieListBinding
    lateinit var wallpaperAdapter: WallpaperAdapter
    var catId:Int=0
    var desktop:Boolean=false
    lateinit var wallpaperResponse :WallpaperResponse
    var initialized:Boolean=false
    val loadingState = c0_2()
    lateinit var mTag:String
    override fun C() {
        if(wallpaperAdapter.currentList2.isEmpty()){
            fetchWallpapers();
        }
        Log.i("DFG", "OnResume: 123")
        P = true
    }
    override fun F() {
        j4.b_2.m().f(mTag)
        P = true
    }
    override fun G(view: View) {
        val layoutId=if(desktop) {

            var spanCount :Int=K().resources.getInteger(R.integer.span_count_desktop)
            (binding.list.layoutManager as GridLayoutManager).q1(spanCount)
             R.layout.item_wallpaper_horizontal
        }
        else{
            R.layout.item_wallpaper
        }

        val prefs=K().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
        var categoryList = ArrayList<Category>()
        Category.getDemoCategories()
        var wallpapers= WallpaperResponse()
        var categories=CategoryResponse()
        var user=User()

        var wallpaperResponseJson =prefs.getString("wallpaperResponse", mc.d_2().e(wallpapers))!!

        wallpaperResponse=WallpaperResponse.convertJsonToWallpaperResponse(wallpaperResponseJson)
        wallpaperAdapter= WallpaperAdapter(K(), k(), layoutId)
        wallpaperAdapter.listener = WallpaperClickHandler(this, 1)
        binding.list.adapter=wallpaperAdapter
        binding.list.setEdgeEffectFactory(g1_2(1))
        wallpaperAdapter.submitList(wallpaperResponse.data)
       binding.refreshLayout.setOnRefreshListener({
           fetchWallpapers()
       })
        binding.list.j(q_2(this, 3))
        val owner = b0 ?: throw IllegalStateException(
            "Can't access the Fragment View's LifecycleOwner for $this when getView() is null i.e., before onCreateView() or after onDestroyView()"
        )
       loadingState.d(owner) {
           loading -> wallpaperAdapter.submitList(wallpaperAdapter.currentList2)

       }
    }
    fun fetchWallpapers(){
        val mode=if(desktop)  "desktop" else "mobile";
        val prefs=K().getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
        var categoryList = ArrayList<Category>()
        Category.getDemoCategories()
        var wallpapers= WallpaperResponse()
        var categories=CategoryResponse()
        var user=User()
        var home=prefs.getString("home", "latest")!!;
        if(catId==0){
            home="random"
        }
        else if(catId>0){
            home="id"
        }
        if(!wallpaperAdapter.currentList2.isEmpty()){

        }
        else{
            setRefreshing(true)
        }
        Log.i("AFN", "Walls: "+home)
        com.bumptech.glide.e_2.k(mTag, catId, home, mode, WallpaperCallback(this, 9));
    }
    fun setRefreshing(refreshing: Boolean) {
        loadingState.i(refreshing)
    }
    override fun w(savedInstanceState: Bundle?) {
        super.w(savedInstanceState)
        f?.let {
            catId = it.getInt("CAT_ID",0); desktop = it.getBoolean("DESKTOP",false);
        }
        mTag= catId.toString() + ""+desktop
    }

    override fun x(inflater: LayoutInflater, container: ViewGroup?): View? {
        return binding.frame
    }

    companion object {
        @JvmStatic
        fun updateWallpapers(fragment: WallpaperFragment, wallpaperList: List<Wallpaper>) {
            fragment.wallpaperAdapter.submitList(wallpaperList)
            fragment.binding.refreshLayout.setRefreshing(false)

        }
    }

}
