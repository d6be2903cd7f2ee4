/*
 * Base activity whose onCreate setup depends on the variant passed by subclasses. A non-zero
 * variant needs TransformationLayout.Params in the launch intent and applies them as the
 * container's end transition before super.onCreate. Variant 0 instead sets the night mode from the
 * "appTheme" preference before super.onCreate. It then makes the window edge to edge with
 * transparent status and navigation bars.
 */
package app.auth

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.skydoves.transformationlayout.TransformationLayout
import com.skydoves.transformationlayout.onTransformationEndContainer

abstract class ThemedTransitionActivity(private val variant: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (variant != 0) {
            // The key is the one used by the transformation library. A launch intent without these
            // Params makes onCreate throw IllegalArgumentException.
            val params = intent.getParcelableExtra<TransformationLayout.Params>("com.skydoves.transformationlayout")
                ?: throw IllegalArgumentException(
                    "TransformationLayout.Params must not be a null. check your intent key value is correct."
                )
            // The transition is configured from the Params before super.onCreate, so it is ready
            // before the activity's content is created.
            onTransformationEndContainer(params)
            super.onCreate(savedInstanceState)
        } else {
            val prefs = getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
            ArrayList<Any>()
            Category.getDemoCategories()
            WallpaperResponse()
            CategoryResponse()
            User()
            // The night mode is set before super.onCreate so the activity starts in the chosen
            // mode. "light" → off, "auto" → follow system, anything else → on.
            when (prefs.getString("appTheme", "auto")!!) {
                "light" ->
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                "auto" ->
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                else ->
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            super.onCreate(savedInstanceState)
            // These window flags are applied after super.onCreate. Together they draw content
            // under the system bars with transparent bar colours.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
            window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }
    }
}
