/*
 * Handles wallpaper taps for several screens: kind picks the owning screen that target is cast to,
 * and p1 and p2 carry the tapped TransformationLayout and the Wallpaper. Every path that opens a
 * wallpaper starts AiWallpaperActivity with the wallpaper under "WALLPAPER" through
 * TransformationCompat.startActivity, which animates the transition from the tapped layout. Kinds
 * 0 and 1 always open. Kinds 2 to 4 first combine a user-wide premium flag from UserPreferences
 * with a per-category boolean kept in shared preferences under the category id. When that check
 * fails, kind 2 shows a message, kind 3 the premium dialog and kind 4 a toast.
 */
package app.ui.collection

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import bindings.PremiumDialogBinding

import com.google.android.material.bottomappbar.BottomAppBar
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.models.Wallpaper
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.AiWallpaperActivity
import com.jaltevia.wallpapers.ui.CollectionActivity
import com.jaltevia.wallpapers.ui.HomeActivity
import com.jaltevia.wallpapers.ui.SearchActivity
import com.skydoves.transformationlayout.TransformationLayout

import app.auth.DismissClickListener
import app.auth.DialogClickListener

import id.UserPreferences

import com.skydoves.transformationlayout.TransformationCompat

/**
 * Three-argument callback whose behaviour is chosen by [kind]: wallpaper clicks for the
 * screens that list wallpapers.
 */
class WallpaperClickHandler(val target: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * p1 must be a TransformationLayout and p2 a Wallpaper, or the casts throw ClassCastException.
     * p3 is never read, and a kind outside 0 to 4 does nothing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // Favorites tab: open the wallpaper.
            0 -> {
                // target must be built as the screen type matching the kind, or this cast throws.
                val owner = target as WallpaperFavoritesFragment
                fun openDetail(layout: TransformationLayout, wall: Wallpaper) {
                    val mainContext = owner.requireContext()
                    val intent = Intent(mainContext, AiWallpaperActivity::class.java)
                    intent.putExtra("WALLPAPER", wall)
                    // The layout is the transformation source, so the new screen animates out of
                    // the tapped item.
                    TransformationCompat.startActivity(layout, intent)
                }

                openDetail(p1 as TransformationLayout, p2 as Wallpaper)
            }

            // Home wallpapers tab: show the bottom bar again, then open the wallpaper.
            1 -> {
                val owner = target as WallpaperFragment
                fun openDetail(layout: TransformationLayout, wall: Wallpaper) {
                    // The fragment must be hosted by HomeActivity, or this cast throws.
                    val bottomAppBar: BottomAppBar = (owner.requireActivity() as HomeActivity).getBinding().bottomAppBar
                    // Slides the bottom bar back in before the new screen opens, so it is visible
                    // again on return.
                    bottomAppBar.getBehavior().slideUp(bottomAppBar)
                    val mainContext = owner.requireContext()
                    val intent = Intent(mainContext, AiWallpaperActivity::class.java)
                    intent.putExtra("WALLPAPER", wall)
                    // Only this path and kind 2 forward a desktop flag; kinds 0, 3 and 4 send no
                    // "DESKTOP" extra.
                    intent.putExtra("DESKTOP", owner.desktop)
                    TransformationCompat.startActivity(layout, intent)
                }

                openDetail(p1 as TransformationLayout, p2 as Wallpaper)
            }

            // Related wallpapers on the wallpaper screen: premium ones need an unlock.
            2 -> {
                val owner = target as AiWallpaperActivity
                fun openDetail(layout: TransformationLayout, wall: Wallpaper) {
                    // isAvailable() gives the user-wide premium state, which unlocks every premium
                    // wallpaper.
                    val isPremiumUser = UserPreferences(owner).isAvailable()
                    val sharedPref: SharedPreferences =
                        owner.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                    Category.getDemoCategories()
                    WallpaperResponse()
                    CategoryResponse()
                    User()
                    // Despite its name this is a Boolean, read with the category id as the key. It
                    // defaults to false when that category has no stored entry.
                    val subscribedCatString = sharedPref.getBoolean(wall.categoryId.toString(), false)
                    // Blocks only when all three hold. Example: isPremium true, category key false
                    // and not a premium user shows the message; setting any one of them the other
                    // way opens the wallpaper.
                    if (wall.isPremium && !subscribedCatString && !isPremiumUser) {
                        owner.showMessage("Unlock this wallpaper on the Collections page.")
                    } else {
                        val mainContext = owner.mainContext
                        val intent = Intent(mainContext, AiWallpaperActivity::class.java)
                        intent.putExtra("WALLPAPER", wall)
                        intent.putExtra("DESKTOP", owner.desktopMode)
                        // Only this path sets "VISIBLE", and it sets it to false.
                        intent.putExtra("VISIBLE", false)
                        TransformationCompat.startActivity(layout, intent)
                    }
                }

                openDetail(p1 as TransformationLayout, p2 as Wallpaper)
            }

            // Collection screen: a locked premium collection shows the unlock dialog instead.
            3 -> {
                val owner = target as CollectionActivity
                fun openDetail(layout: TransformationLayout, wall: Wallpaper) {
                    val isPremiumUser = UserPreferences(owner).isAvailable()
                    val sharedPref: SharedPreferences =
                        owner.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                    Category.getDemoCategories()
                    WallpaperResponse()
                    CategoryResponse()
                    User()
                    // The key is the open collection's category id, not wall.categoryId, so every
                    // wallpaper in one collection gets the same decision.
                    val subscribedCatString = sharedPref.getBoolean(owner.category.id.toString(), false)
                    // Opens when any one condition holds. Example: a premium category that is not
                    // purchased, for a user who is not premium and has no stored flag, fails all
                    // four and falls to the dialog.
                    if (!owner.category.isPremium || owner.category.isPurchased || isPremiumUser || subscribedCatString) {
                        val intent = Intent(owner, AiWallpaperActivity::class.java)
                        intent.putExtra("WALLPAPER", wall)
                        TransformationCompat.startActivity(layout, intent)
                    } else {
                        val sharedPreference =
                            owner.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                        ArrayList<Category>()
                        Category.getDemoCategories()
                        WallpaperResponse()
                        CategoryResponse()
                        User()
                        // Each time the locked dialog is about to open, "isSaleAlert" is set to
                        // false.
                        sharedPreference.edit().putBoolean("isSaleAlert", false).apply()
                        val dialog = Dialog(owner)
                        // Android requires requestWindowFeature to be called before
                        // setContentView, so this step must stay ahead of the content.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(true)
                        dialog.setCanceledOnTouchOutside(true)
                        val binding = PremiumDialogBinding.inflate(owner.layoutInflater)
                        dialog.setContentView(binding.root)
                        // Both offer cards are shown. The two cards pass 0 and 1 to
                        // DialogClickListener, so each card has its own action.
                        binding.cardsLayout.visibility = View.VISIBLE
                        binding.secondaryCard.visibility = View.VISIBLE
                        binding.closeButton.setOnClickListener(DismissClickListener(dialog, 1))
                        // Each card gets its own listener, built with the dialog, the activity and
                        // its own index.
                        binding.primaryCard.setOnClickListener(DialogClickListener(dialog, owner, 0))
                        binding.secondaryCard.setOnClickListener(DialogClickListener(dialog, owner, 1))
                        // Copies the window's current attributes and changes only the width to
                        // MATCH_PARENT, so the dialog spans the screen while keeping its other
                        // settings.
                        val winParams = WindowManager.LayoutParams()
                        winParams.copyFrom(dialog.window?.attributes)
                        winParams.width = WindowManager.LayoutParams.MATCH_PARENT
                        dialog.window?.attributes = winParams
                        // With a transparent window background, only the inflated layout's own
                        // shapes are drawn.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                        dialog.show()
                    }
                }

                openDetail(p1 as TransformationLayout, p2 as Wallpaper)
            }

            // Search results: premium ones need an unlock.
            4 -> {
                val owner = target as SearchActivity
                fun openDetail(layout: TransformationLayout, wall: Wallpaper) {
                    val isPremiumUser = UserPreferences(owner).isAvailable()
                    val sharedPref: SharedPreferences =
                        owner.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                    Category.getDemoCategories()
                    WallpaperResponse()
                    CategoryResponse()
                    User()
                    val subscribedCatString = sharedPref.getBoolean(wall.categoryId.toString(), false)
                    // This is the same rule as kind 2 written the other way round: it opens when
                    // the wallpaper is not premium, its category flag is set, or the user is
                    // premium.
                    if (!wall.isPremium || subscribedCatString || isPremiumUser) {
                        val intent = Intent(owner, AiWallpaperActivity::class.java)
                        intent.putExtra("WALLPAPER", wall)
                        TransformationCompat.startActivity(layout, intent)
                    } else {
                        val toast = Toast.makeText(owner, "Unlock this wallpaper on the Collections page.", Toast.LENGTH_SHORT)
                        // Places the toast at the bottom centre, raised by a y offset of 400
                        // pixels.
                        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 400)
                        toast.show()
                    }
                }

                openDetail(p1 as TransformationLayout, p2 as Wallpaper)
            }
        }
    }
}
