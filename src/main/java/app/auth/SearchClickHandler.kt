/*
 * Handles the search screen's callback actions, chosen by the actionId fixed at construction, with
 * an optional payload. Action 0 shows the sort dialog for the "search" sort key. Action 1 turns a
 * colour Int into hex text in the search field. Actions 2 and 3 open the login and search screens.
 * Ids 4, 5 and any other value open the home screen at index 0, 1 or 2.
 */
package app.auth

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.dialog.SortDialogBinding
import com.google.android.material.card.MaterialCardView
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse
import com.jaltevia.wallpapers.ui.LoginActivity
import com.jaltevia.wallpapers.ui.SearchActivity

class SearchClickHandler(private val activity: SearchActivity, private val actionId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val binding: SortDialogBinding = SortDialogBinding.inflate(activity.layoutInflater)
                val container: LinearLayout = binding.container
                dialog.setContentView(binding.root)
                // The card's stroke width is read before any row is restyled and is reused as the
                // unselected width.
                val strokeWidth: Int = binding.card.getStrokeWidth()
                val prefs = activity.getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
                Category.getDemoCategories()
                WallpaperResponse()
                CategoryResponse()
                User()
                // Uses the "search" key, so the search sort is stored separately from the home
                // sort, with "latest" when nothing is saved.
                val defaultSort: String = prefs.getString("search", "latest")!!
                // For example, a stored "views" highlights the popular row, and an unknown value
                // falls back to random.
                val checkedId: Int = when (defaultSort) {
                    "latest" -> R.id.latest
                    "oldest" -> R.id.oldest
                    "likes" -> R.id.popular
                    "views" -> R.id.popular
                    else -> R.id.random
                }
                // Each row must be a ViewGroup → MaterialCardView → ImageView chain, or the casts
                // throw. The selected row drops its stroke, takes the dark text colour and shows
                // the tick, and continue skips the unselected styling.
                for (index: Int in 0 until container.getChildCount()) {
                    val sectionView: ViewGroup = container.getChildAt(index) as ViewGroup
                    val card: MaterialCardView = sectionView.getChildAt(0) as MaterialCardView
                    val checkedImage: ImageView = card.getChildAt(0) as ImageView
                    if (sectionView.id == checkedId) {
                        card.setStrokeWidth(0)
                        card.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.txt_color_dark))
                        checkedImage.setImageResource(R.drawable.tick_mark_anim)
                        continue
                    }
                    card.setStrokeWidth(strokeWidth)
                    card.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.bgd_color_dark))
                    checkedImage.setImageDrawable(null)
                }
                // This screen passes 5 to DismissClickListener and 3 to SelectionClickListener,
                // where the home handler passes 3 and 1.
                binding.closeButton.setOnClickListener(DismissClickListener(dialog, 5))
                for (index: Int in 0 until container.getChildCount()) {
                    container.getChildAt(index).setOnClickListener(
                        SelectionClickListener(binding, activity, strokeWidth, dialog, 3)
                    )
                }
                // Copies the window attributes, widens them to MATCH_PARENT and makes the
                // background transparent, so the card fills the width without a dialog frame.
                val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
                lp.copyFrom(dialog.getWindow()?.getAttributes())
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                dialog.getWindow()?.setAttributes(lp)
                dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
            1 -> {
                // The payload must be a non-null Int, or the cast throws.
                val color: Int = p1 as Int
                // Masking with 0xffffff drops the alpha byte, and %06x pads to six lowercase
                // digits. For example, 0xFF3366CC gives "#3366cc" and 0xFF0000FF gives "#0000ff".
                val hexColor: String =
                    String.format("#%06x", color and 0xffffff)
                activity.binding.searchInput.setText(hexColor)
                // Moves the cursor past the inserted text so typing continues at the end.
                activity.binding.searchInput.setSelection(activity.binding.searchInput.getText()!!.length)
                activity.binding.searchInput.requestFocus()
            }
            2 -> {
                val intent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(intent)
            }
            3 -> {
                val intent = Intent(activity, SearchActivity::class.java)
                activity.startActivity(intent)
            }
            // Any id not matched above, including negatives and values above 5, opens home at
            // index 2.
            4 -> activity.openHomeAt(0)
            5 -> activity.openHomeAt(1)
            else -> activity.openHomeAt(2)
        }
    }
}
