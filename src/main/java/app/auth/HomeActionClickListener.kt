/*
 * Turns a tap into one of two actions. For positions 0 to 2 it switches bottom-navigation tabs on
 * the home screen, or scrolls the current tab's list to the top. For any other position it sends a
 * favorite request for the wallpaper open in the AI wallpaper screen. The three constructor values
 * are typed `Any` and are cast inside each branch, so the caller must pass the matching objects
 * for the chosen position. Passing the wrong ones throws ClassCastException on the click, not at
 * construction. The class implements `(View) -> Unit`, so an instance can be passed wherever a
 * Kotlin click lambda is expected.
 */
package app.auth

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.HapticFeedbackConstants
import android.view.View
import bindings.AiBinding
import bindings.BottomNavHolder
import bindings.HomeBinding
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.ui.AiWallpaperActivity
import com.jaltevia.wallpapers.ui.HomeActivity
import app.ui.collection.CollectionFragment
import app.ui.collection.WallpaperFragment
import app.ui.collection.WallpaperFavoritesFragment
import app.network.ResponseCallback
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority

/**
 * Click action shared by the home bottom-navigation tabs (positions 0 to 2) and the
 * favorite button of the AI wallpaper screen (any other position).
 */
class HomeActionClickListener(
    val primary: Any,
    val views: Any,
    val extra: Any,
    val position: Int
) : (View) -> Unit {
    /**
     * Branches on the position fixed at construction, and the clicked view is never read. For 0 to
     * 2, `primary`, `views` and `extra` must be HomeBinding, BottomNavHolder and HomeActivity.
     */
    override fun invoke(view: View) {
        when (position) {
            0 -> {
                val homeBinding = primary as HomeBinding
                val bottomNavHolder = views as BottomNavHolder
                val activity = extra as HomeActivity
                // Tapping the tab that is already shown scrolls its list back to the top
                if (homeBinding.viewPager.currentItem == 0) {
                    (bottomNavHolder.collectionIcon.drawable as AnimatedVectorDrawable).start()
                    // Every attached CollectionFragment is scrolled; if none is attached, only the
                    // icon animation plays.
                    activity.supportFragmentManager.fragments.forEach { f ->
                        if (f is CollectionFragment) f.getBinding().list.smoothScrollToPosition(0)
                    }
                } else {
                    // The tab view and index 0 go to selectTab, and 0 is the same pager index
                    // compared above.
                    activity.selectTab(bottomNavHolder.collectionTab, 0)
                }
            }
            1 -> {
                val homeBinding = primary as HomeBinding
                val bottomNavHolder = views as BottomNavHolder
                val activity = extra as HomeActivity
                // Same pattern as position 0, but for pager index 1 and WallpaperFragment's
                // `binding.list`.
                if (1 == homeBinding.viewPager.currentItem) {
                    (bottomNavHolder.wallpaperIcon.drawable as AnimatedVectorDrawable).start()
                    activity.supportFragmentManager.fragments.forEach { f ->
                        if (f is WallpaperFragment) f.binding.list.smoothScrollToPosition(0)
                    }
                } else {
                    // Index 1 here must stay in step with the comparison on the pager's current
                    // item above.
                    activity.selectTab(bottomNavHolder.wallpaperTab, 1)
                }
            }
            2 -> {
                val homeBinding = primary as HomeBinding
                val bottomNavHolder = views as BottomNavHolder
                val activity = extra as HomeActivity
                // Same pattern for index 2, except the favorites fragment scrolls its
                // `recyclerView`.
                if (2 == homeBinding.viewPager.currentItem) {
                    (bottomNavHolder.favoritesIcon.drawable as AnimatedVectorDrawable).start()
                    activity.supportFragmentManager.fragments.forEach { f ->
                        if (f is WallpaperFavoritesFragment) f.getBinding().recyclerView.smoothScrollToPosition(0)
                    }
                } else {
                    activity.selectTab(bottomNavHolder.favoritesTab, 2)
                }
            }
            else -> {
                // Every position outside 0 to 2 lands here, for example 3 or -1, and expects
                // AiWallpaperActivity, AiBinding and User.
                val activity = primary as AiWallpaperActivity
                val aiBinding = views as AiBinding
                val user = extra as User
                val root = activity.binding.root
                // The haptic pulse fires before the sign-in check, so signed-out users feel it
                // too, and FLAG_IGNORE_GLOBAL_SETTING plays it even if haptics are off
                // system-wide.
                root.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                // Tag "1" marks a wallpaper that is already in the favorites
                val isFavorite = aiBinding.actionCard.favoriteIcon.tag == "1"
                // A userId of "0" is treated as signed out, and no request is sent.
                if (user.userId == "0") {
                    activity.showMessage("Login to add wallpapers to favorites.")
                } else {
                    val userId = user.userId
                    val wId = activity.wallpaperItem.id.toString()
                    // Adding and removing send an identical POST with only user_id and
                    // wallpaper_id; the body carries no add or remove flag.
                    val request = AndroidNetworking.post("https://api.example/aiwallpapers/api/favorites")
                    // The "FAV" tag lets AndroidNetworking cancel this request by tag.
                    request.setTag("FAV")
                    request.addBodyParameter("user_id", userId)
                    request.addBodyParameter("wallpaper_id", wId)
                    request.setPriority(Priority.HIGH)
                    // getAsString runs asynchronously, so the message and icon below update right
                    // away, before ResponseCallback(1) gets the reply.
                    request.build().getAsString(ResponseCallback(1))
                    // `isFavorite` was read before the request, so an untagged icon leads to the
                    // "Added" path and tag "1" leads to the "Removed" path.
                    if (!isFavorite) {
                        activity.showMessage("Added to Favourites.")
                        activity.startFavoriteAnimation()
                    } else {
                        activity.showMessage("Removed from Favorites.")
                        activity.setFavoriteIcon(true)
                    }
                }
            }
        }
    }
}
