/*
 * Backs a RecyclerView with categories held in an AsyncListDiffer: callers submit lists to differ,
 * which computes the diff off the main thread and notifies this adapter of the changed positions.
 * The item count and binding both read differ.currentList, so they agree with the last list the
 * differ applied. Each bound row loads its image with Glide, center-cropped.
 */
package app.wallpaper.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.diff.DiffCallback
import com.bumptech.glide.Glide
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.ui.CollectionActivity

/**
 * Shows the collections (categories) by image and name; a tap opens the collection's screen.
 */
class CollectionAdapter(
    private val context: Context,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<CollectionAdapter.Holder>() {

    /**
     * DiffCallback(0) takes its category branch, so rows match by Category id and stay unchanged
     * when equal.
     */
    val differ = AsyncListDiffer<Category>(this, DiffCallback(0))

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.collectionImage)!!
        val name: TextView = itemView.findViewById(R.id.collectionName)!!
    }

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_collection, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = differ.currentList[position]
        holder.name.text = category.name
        Glide.with(context).load(category.image).centerCrop().into(holder.image)
        // The listener is set again on each bind, so a recycled row opens the category it now
        // shows.
        holder.itemView.setOnClickListener {
            val intent = Intent(activity, CollectionActivity::class.java)
            intent.putExtra("CATEGORY", category)
            activity.startActivity(intent)
        }
    }
}
