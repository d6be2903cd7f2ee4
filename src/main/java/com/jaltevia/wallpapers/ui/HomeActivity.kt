package com.jaltevia.wallpapers.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import bindings.ScreenBindingFactory
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.auth.BillingBaseActivity
import app.auth.HomeActionClickListener
import app.auth.HomeActionHandler
import app.auth.HomeBottomBarRunnable
import app.auth.HomeClickListener
import app.listeners.CallbackDispatcher
import app.ui.collection.CollectionFragment
import app.ui.collection.WallpaperFavoritesFragment
import app.ui.collection.WallpaperFragment
import bindings.HomeBinding
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.jaltevia.wallpapers.data.models.User
import com.skydoves.elasticviews.ElasticLayout

/**
 * Home screen: a pager with the Collections, Wallpapers and Favorites tabs driven by the bottom
 * navigation, and the profile, search and sort buttons on top.
 */
class HomeActivity : BillingBaseActivity() {

    private val bindingLazy = lazy(ScreenBindingFactory(this, 6))

    /** Set by the first back press; HomeBottomBarRunnable(this, 1) clears it after two seconds. */
    @JvmField
    var backPressedOnce = false

    private val handler = Handler(Looper.getMainLooper())
    private val barRunnable = HomeBottomBarRunnable(this, 0)

    fun getBinding(): HomeBinding = bindingLazy.value as HomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getBinding()
        setContentView(binding.root)

        // Tab 0 Collections, tab 1 the home wallpapers (a negative CAT_ID reads the stored "home"
        // sort), tab 2 Favorites. The pager follows the bottom navigation only.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> CollectionFragment()
                1 -> WallpaperFragment().apply {
                    arguments = Bundle().apply { putInt("CAT_ID", -1); putBoolean("DESKTOP", false) }
                }
                else -> WallpaperFavoritesFragment()
            }
        }
        val nav = binding.bottomNav
        nav.collectionTab.setOnClickListener(HomeActionClickListener(binding, nav, this, 0)::invoke)
        nav.wallpaperTab.setOnClickListener(HomeActionClickListener(binding, nav, this, 1)::invoke)
        nav.favoritesTab.setOnClickListener(HomeActionClickListener(binding, nav, this, 2)::invoke)
        intent.getIntExtra("TAB", 0).let { selectTab(listOf(nav.collectionTab, nav.wallpaperTab, nav.favoritesTab)[it], it) }

        binding.profile.setOnClickListener(HomeActionHandler(this, 1)::invoke)
        binding.search.setOnClickListener(HomeActionHandler(this, 2)::invoke)
        binding.filter.setOnClickListener(HomeActionHandler(this, 3)::invoke)

        val prefs = getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
        if (prefs.getBoolean("isSaleAlert", false)) HomeClickListener(this, 0).onClick(binding.lottie)

        // A signed-in account whose users/{uid} document is marked deleted is signed out here.
        val user = User.convertJsonToUser(prefs.getString("user", Gson().toJson(User()))!!)
        if (user.userId != "0") {
            FirebaseFirestore.getInstance().collection("users").document(user.userId).get()
                .addOnSuccessListener(HomeActionHandler(this, 0)::invoke)
                .addOnFailureListener(CallbackDispatcher(13))
        }
    }

    /** Shows tab [index] in the pager and marks [tab] as the selected bottom-navigation item. */
    fun selectTab(tab: ElasticLayout, index: Int) {
        val nav = getBinding().bottomNav
        for (item in listOf(nav.collectionTab, nav.wallpaperTab, nav.favoritesTab)) {
            item.alpha = if (item === tab) 1f else 0.5f
        }
        getBinding().viewPager.currentItem = index
    }

    /** Called when a tab's list stops scrolling: the bottom bar slides back a moment later. */
    fun startTimer() {
        handler.removeCallbacks(barRunnable)
        handler.postDelayed(barRunnable, 1000L)
    }

    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
            return
        }
        backPressedOnce = true
        Toast.makeText(this, "Press back again to exit.", Toast.LENGTH_SHORT).show()
        handler.postDelayed(HomeBottomBarRunnable(this, 1), 2000L)
    }
}
