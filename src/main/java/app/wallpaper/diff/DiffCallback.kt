package app.wallpaper.diff

import androidx.recyclerview.widget.DiffUtil
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.Wallpaper

/**
 * Item diff for the list adapters: kind 1 compares wallpapers, any other kind categories. Items are
 * the same when their ids match and unchanged when they are equal.
 */
class DiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        1 -> (oldItem as Wallpaper).id == (newItem as Wallpaper).id
        else -> (oldItem as Category).id == (newItem as Category).id
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
