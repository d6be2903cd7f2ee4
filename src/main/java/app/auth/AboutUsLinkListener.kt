/*
 * Opens one of thirteen fixed links, each read from a string resource of the activity and chosen
 * by the mode given at construction. Each instance works as a plain function value: calling it
 * looks up the resource, adds an http scheme when the text has none, and starts an ACTION_VIEW
 * intent from the activity. Every branch repeats the same steps; only the resource differs.
 */
package app.auth

import android.content.Intent
import androidx.core.net.toUri
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.ui.AboutUsActivity

/**
 * mode is fixed for the life of the object. Values 0 to 11 each pick their own string resource,
 * and every other value, negative ones included, falls to the last branch. The activity supplies
 * both the resources and the startActivity call, so it must still be live when the function runs.
 */
class AboutUsLinkListener(val activity: AboutUsActivity, val mode: Int) : (Any?) -> Unit {

    /**
     * The argument plays no part in which link opens. Only mode decides, so the same instance can
     * be handed to any callback that passes a single value.
     */
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                with(activity) {
                    var url = resources.getString(R.string.pint_jusa)
                    // This parsed Uri is kept only when the text already carries a scheme;
                    // otherwise it is replaced just below.
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    // ACTION_VIEW with the built Uri leaves the choice of handling app to the
                    // system, and nothing is returned to this object.
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            1 -> {
                with(activity) {
                    var url = resources.getString(R.string.yt_sam)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            2 -> {
                with(activity) {
                    var url = resources.getString(R.string.ig_sam)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            3 -> {
                with(activity) {
                    var url = resources.getString(R.string.tw_sam)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            4 -> {
                with(activity) {
                    var url = resources.getString(R.string.fv_jk)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            5 -> {
                with(activity) {
                    var url = resources.getString(R.string.ig_jk)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            6 -> {
                with(activity) {
                    var url = resources.getString(R.string.tw_jk)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            7 -> {
                with(activity) {
                    var url = resources.getString(R.string.web_jnd)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            8 -> {
                with(activity) {
                    var url = resources.getString(R.string.ig_jnd)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            9 -> {
                with(activity) {
                    var url = resources.getString(R.string.tw_jnd)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            10 -> {
                with(activity) {
                    var url = resources.getString(R.string.web_url)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            11 -> {
                with(activity) {
                    var url = resources.getString(R.string.insta_jusa)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
            else -> {
                // Any mode outside 0 to 11 lands here and opens the x_jusa link, so every mode
                // value opens some page.
                with(activity) {
                    var url = resources.getString(R.string.x_jusa)
                    var url2 = url.toUri()
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url2 = "http://$url".toUri()
                    }
                    Intent(Intent.ACTION_VIEW, url2).also { startActivity(it) }
                }
            }
        }
    }
}
