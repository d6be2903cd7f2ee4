/*
 * Extends the transition base activity for screens that use window shared-element transitions. It
 * turns on activity transitions before the parent's onCreate creates the window. It then sets the
 * night mode from the "appTheme" preference and makes the window draw edge to edge with
 * transparent status and navigation bars. For non-zero variants the parent sets none of these, so
 * this is where they take effect.
 */
package app.auth

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse

abstract class ThemedSharedElementActivity(variant: Int) : ThemedTransitionActivity(variant) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature must run before the decor view exists, so it comes before super.onCreate
        // and any setContentView, or the platform throws.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        // With the overlay off, shared elements are drawn inside the normal view hierarchy during
        // the transition instead of above it.
        window.sharedElementsUseOverlay = false
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
        ArrayList<Any>()
        Category.getDemoCategories()
        WallpaperResponse()
        CategoryResponse()
        User()
        // "light" forces day mode and "auto" follows the system setting, while any other stored
        // value, such as "dark", forces night mode.
        when (prefs.getString("appTheme", "auto")!!) {
            "light" ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "auto" -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        // No-limits layout, decorFitsSystemWindows(false) and transparent bar colours together let
        // content draw under the status and navigation bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }
}
