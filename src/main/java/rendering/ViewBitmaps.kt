package rendering

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

/** The image a view shows, as a bitmap (for sharing it to another app). */
object ViewBitmaps {

    /**
     * An ImageView holding a BitmapDrawable gives that bitmap at full size; any other view is drawn
     * at its laid-out size (1x1 at least).
     */
    @JvmStatic
    fun capture(view: View): Bitmap {
        val drawable = (view as? ImageView)?.drawable
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
