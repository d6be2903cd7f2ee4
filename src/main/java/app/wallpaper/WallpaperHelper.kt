package app.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.bridge.MultiCallbackHandler
import app.network.LoggingResponseCallback
import callbacks.ResponseCallback
import com.androidnetworking.AndroidNetworking
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.models.Wallpaper
import com.jaltevia.wallpapers.data.response.WallpaperResponse

/**
 * The wallpaper API requests, and setting the shown image as the device wallpaper. Page results go through
 * the "AFN" logging wrappers to [ResponseCallback]s.
 */
object WallpaperHelper {

    private const val API = "https://api.example/aiwallpapers/api"

    /** First page of wallpapers of [type] ("mobile"/"desktop"); [catId] filters when above 0; [sort] as the server knows it. */
    @JvmStatic
    fun fetchWallpapers(tag: String, catId: Int, sort: String, type: String, cb: ResponseCallback) {
        AndroidNetworking.get("$API/wallpapers")
            .setTag(tag)
            .addQueryParameter("category_id", catId.toString())
            .addQueryParameter("sort", sort)
            .addQueryParameter("type", type)
            .build()
            .getAsObject(WallpaperResponse::class.java, MultiCallbackHandler(cb, 2))
    }

    /** Wallpapers sharing one of the comma-separated [tags], under the tag "STAG". */
    @JvmStatic
    fun fetchRelated(userId: String, orderBy: String, tags: String?, cb: ResponseCallback) {
        AndroidNetworking.get("$API/tags")
            .setTag("STAG")
            .addQueryParameter("user_id", userId)
            .addQueryParameter("orderBy", orderBy)
            .addQueryParameter("tags", tags ?: "")
            .build()
            .getAsObject(WallpaperResponse::class.java, MultiCallbackHandler(cb, 2))
    }

    /** First page of search results for text or a "#rrggbb" colour, under the tag "STAG". */
    @JvmStatic
    fun search(query: String, sort: String, type: String, cb: ResponseCallback) {
        AndroidNetworking.get("$API/search")
            .setTag("STAG")
            .addQueryParameter("query", query)
            .addQueryParameter("sort", sort)
            .addQueryParameter("type", type)
            .build()
            .getAsObject(WallpaperResponse::class.java, MultiCallbackHandler(cb, 2))
    }

    /** Counts a view or a download ([column] "views"/"downloads") of [wallpaper]; the answer is not waited for. */
    @JvmStatic
    fun countEvent(column: String, wallpaper: Wallpaper) {
        AndroidNetworking.post("$API/count")
            .addBodyParameter("wallpaper_id", wallpaper.id.toString())
            .addBodyParameter("column", column)
            .build()
            .getAsString(app.network.ResponseCallback(1))
    }

    /** Stores [user] on the backend; [cb] gets the stored User with its numeric id. */
    @JvmStatic
    fun saveUser(user: User, cb: ResponseCallback) {
        AndroidNetworking.post("https://api.example/app/api/users")
            .addBodyParameter("userId", user.userId)
            .addBodyParameter("name", user.name)
            .addBodyParameter("email", user.email)
            .addBodyParameter("photo", user.photo)
            .addBodyParameter("isUpgraded", user.isUpgraded.toString())
            .build()
            .getAsObject(User::class.java, LoggingResponseCallback(cb, 1))
    }

    /** Sets the image shown in [imageView] as the home screen wallpaper. */
    @JvmStatic
    fun setHomeWallpaper(context: Context, imageView: ImageView) = setWallpaper(context, imageView, WallpaperManager.FLAG_SYSTEM)

    /** Sets the image shown in [imageView] as the lock screen wallpaper. */
    @JvmStatic
    fun setLockWallpaper(context: Context, imageView: ImageView) = setWallpaper(context, imageView, WallpaperManager.FLAG_LOCK)

    /** Sets the image shown in [imageView] on both the home and the lock screen. */
    @JvmStatic
    fun setHomeAndLockWallpaper(context: Context, imageView: ImageView) =
        setWallpaper(context, imageView, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)

    private fun setWallpaper(context: Context, imageView: ImageView, which: Int) {
        val drawable = imageView.drawable ?: return
        val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
            drawable.bitmap
        } else {
            // Other drawables (a crossfade, a colour) are drawn at their own size, else at the view's.
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else imageView.width
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else imageView.height
            Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                .also { drawable.setBounds(0, 0, it.width, it.height); drawable.draw(Canvas(it)) }
        }
        WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which)
    }
}
