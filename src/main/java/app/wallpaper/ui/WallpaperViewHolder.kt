/*
 * Looks up the card, image, shimmer and premium views once when a holder is built, so
 * WallpaperAdapter reuses them on every bind. A layout missing any of these ids throws at
 * construction.
 */
package app.wallpaper.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.jaltevia.wallpapers.R

class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val root: View = itemView
    val cardView: MaterialCardView = itemView.findViewById(R.id.card)!!
    val imageView: ImageView = itemView.findViewById(R.id.home_item_image)!!
    val shimmer: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer)!!
    val premium: ImageView = itemView.findViewById(R.id.premium)!!
}
