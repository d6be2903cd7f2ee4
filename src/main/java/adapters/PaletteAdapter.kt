package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/**
 * The details screen's colour swatches. Each item is [layoutRes] inflated (its root a
 * MaterialCardView) and filled with one colour; a tap hands that colour (an Int) to [listener].
 */
class PaletteAdapter(
    private val context: Context,
    private val colors: List<Int>,
    private val layoutRes: Int
) : RecyclerView.Adapter<PaletteAdapter.ColorHolder>() {

    var listener: ((Any?) -> Any?)? = null

    class ColorHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColorHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false))

    override fun getItemCount() = colors.size

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val color = colors[position]
        (holder.itemView as MaterialCardView).setCardBackgroundColor(color)
        holder.itemView.setOnClickListener { listener?.invoke(color) }
    }
}
