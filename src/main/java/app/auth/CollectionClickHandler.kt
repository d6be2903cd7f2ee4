/*
 * Routes clicks on the collection screen by code: 0 opens login, 1 opens search, 2 to 4 go home
 * with tab 0, 1 or 2, and any other code treats its argument as a loading flag that shows or hides
 * the loader.
 */
package app.auth

import android.content.Intent
import android.view.View
import com.jaltevia.wallpapers.ui.CollectionActivity
import com.jaltevia.wallpapers.ui.LoginActivity
import com.jaltevia.wallpapers.ui.SearchActivity

class CollectionClickHandler(private val activity: CollectionActivity, private val code: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Codes 0 to 4 need a View argument; the cast throws ClassCastException for anything else.
        when(code) {
            0 -> {
                val btn = arg as View
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
            1 -> {
                val btn = arg as View
                activity.startActivity(Intent(activity, SearchActivity::class.java))
            }
            2 -> {
                val btn = arg as View
                activity.navigateToHome(0)
            }
            3 -> {
                val btn = arg as View
                activity.navigateToHome(1)
            }
            4 -> {
                val btn = arg as View
                activity.navigateToHome(2)
            }
            else -> {
                // Other codes need a Boolean; true shows the loader and false hides it with GONE.
                val loading = arg as Boolean
                activity.binding.loader.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
    }
}
