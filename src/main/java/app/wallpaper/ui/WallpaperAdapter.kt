package app.wallpaper.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.diff.DiffCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.models.Wallpaper
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Shows wallpapers in rounded cards, with an optional loading shimmer
 * and an optional premium badge.
 */
class WallpaperAdapter(
    private val context: Context,
    host: FragmentManager,
    private val layoutRes: Int = R.layout.item_wallpaper,
    private val enableShimmer: Boolean = false,
    private val showPremiumIcon: Boolean = false
) : RecyclerView.Adapter<WallpaperViewHolder>() {

    /**
     * The Boolean is true for a long click and false for a plain click. While null, clicks are
     * ignored.
     */
    var listener: ((View, Wallpaper, Boolean) -> Unit)? = null

    /**
     * Lists are diffed off the main thread. Positions are always read from currentList, which only
     * changes once a diff is applied.
     */
    private val differ = AsyncListDiffer<Wallpaper>(this, DiffCallback(1))
    val currentList: List<Wallpaper> get() = differ.currentList

    fun submitList(list: List<Wallpaper>) {
        differ.submitList(list)
    }

    override fun getItemCount() = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot stays false because RecyclerView attaches the item view itself.
        return WallpaperViewHolder(inflater.inflate(layoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val wallpaper = currentList[position]
        val cardView = holder.cardView

        // Shared-element transition name
        holder.root.transitionName = wallpaper.id.toString()

        // Shimmer visibility + cross-fade duration
        holder.shimmer.visibility = if (enableShimmer) View.VISIBLE else View.GONE
        // Recycled holders are rebound, so the shimmer is started on every bind.
        if (enableShimmer) holder.shimmer.startShimmer()
        // The cross-fade lasts 50 ms with the shimmer shown and 250 ms without.
        val crossFadeDuration = if (enableShimmer) 50 else 250

        // Background request, chained into the thumbnail request below
        val transitionOptions = DrawableTransitionOptions()
        transitionOptions.crossFade(crossFadeDuration)
        val backgroundRequest = Glide.with(context)
            .load(wallpaper.background)
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(cardView.radius.toInt()))
            .transition(transitionOptions)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        // The thumbnail request has backgroundRequest passed to thumbnail. Both use the card radius
        // truncated to Int, so the corners match the card.
        Glide.with(context)
            .load(wallpaper.thumbnail)
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(cardView.radius.toInt()))
            .thumbnail(backgroundRequest)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imageView)

        // Show premium badge
        holder.premium.visibility = if (wallpaper.isPremium && showPremiumIcon) View.VISIBLE else View.GONE

        // Click handling
        cardView.setOnClickListener {
            // This bind's wallpaper is captured here, and rebinding replaces the listener, so a
            // recycled card reports its current item.
            listener?.invoke(holder.root, wallpaper, false)
        }

        // Returning true consumes the long press, so no plain click follows it.
        cardView.setOnLongClickListener {
            listener?.invoke(holder.root, wallpaper, true)
            true
        }
    }
}
