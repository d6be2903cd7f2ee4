/*
 * Handles a tap on one option card inside a choice dialog. It first resets every card in the
 * binding's container to the unselected look: the stroke width passed in, the bgd_color_dark fill
 * and no tick. It then marks the tapped card with stroke 0, the txt_color_dark fill and an
 * animated tick, and posts ApplySelectionRunnable on the main thread with the tapped view, the
 * activity and the dialog. The branches differ only in their casts, the context used for colors
 * and the code they pass. Every container child must be a ViewGroup whose first child is a
 * MaterialCardView whose first child is an ImageView.
 */
package app.auth

import android.app.Dialog
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dialog.SortDialogBinding
import bindings.WallpaperApplyBinding
import com.google.android.material.card.MaterialCardView
import com.jaltevia.wallpapers.R
import com.jaltevia.wallpapers.ui.AiWallpaperActivity
import com.jaltevia.wallpapers.ui.HomeActivity
import com.jaltevia.wallpapers.ui.PreviewActivity
import com.jaltevia.wallpapers.ui.SearchActivity
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import runnables.ApplySelectionRunnable

/**
 * One listener type serves four screens. actionId fixes the expected pair: 0 is
 * AiWallpaperActivity with WallpaperApplyBinding, 1 is HomeActivity with SortDialogBinding, 2 is
 * PreviewActivity with WallpaperApplyBinding, and any other value is SearchActivity with
 * SortDialogBinding. A mismatched pair throws ClassCastException on click.
 */
class SelectionClickListener(
    private val holder: Any,
    private val activity: AppCompatActivity,
    private val strokeWidth: Int,
    private val dialog: Dialog,
    private val actionId: Int
): View.OnClickListener{
    /**
     * view is nullable. The cast at the top of each branch throws on null or on a non-ViewGroup,
     * and after it Kotlin treats view as a ViewGroup for the rest of the branch.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                view as ViewGroup
                val binding = holder as WallpaperApplyBinding
                val activityInstance = activity as AiWallpaperActivity
                val container = binding.container
                val maxChildCount = container.childCount
                // The loop also resets the tapped card, and the lines after the loop restyle it,
                // so exactly one card ends up selected. For example, with three options and a tap
                // on the second, all three get strokeWidth and the dark fill, then the second gets
                // 0 and the light fill.
                for (index in 0 until maxChildCount) {
                    // This loop variable shadows the tapped view. After the loop, view again means
                    // the card that was tapped.
                    val view = container.getChildAt(index) as ViewGroup
                    val card = view.getChildAt(0) as MaterialCardView
                    val tick = card.getChildAt(0) as ImageView
                    card.strokeWidth = strokeWidth
                    // Branches 0 and 2 resolve colors through mainContext, while branches 1 and
                    // else use the activity itself as the Context.
                    card.setCardBackgroundColor(ContextCompat.getColor(activityInstance.mainContext, R.color.bgd_color_dark))
                    // Clearing the image removes the previous selection's tick, so only the new
                    // choice shows one.
                    tick.setImageDrawable(null)
                }
                val card = view.getChildAt(0) as MaterialCardView
                val tick = card.getChildAt(0) as ImageView
                card.strokeWidth = 0
                card.setCardBackgroundColor(ContextCompat.getColor(activityInstance.mainContext, R.color.txt_color_dark))
                // tick_mark_anim must resolve to an AnimatedVectorDrawable, or the cast on the
                // next line throws.
                tick.setImageResource(R.drawable.tick_mark_anim)
                val icon = tick.drawable as AnimatedVectorDrawable
                icon.start()
                val mainHandler = Handler(Looper.getMainLooper())
                // The choice runs 750 ms later on the main thread, after the tick animation has
                // started. Each branch passes its own code to ApplySelectionRunnable: 5, 6, 7 or 8.
                val selectionRunnable = ApplySelectionRunnable(view, activityInstance, dialog, 5)
                mainHandler.postDelayed(selectionRunnable, 750)
            }
            1 -> {
                view as ViewGroup
                // holder is a private val, so this bare cast smart-casts it and the rest of the
                // branch reads holder.container directly.
                holder as SortDialogBinding
                val activityInstance = activity as HomeActivity
                val container = holder.container
                val maxChildCount = container.childCount
                for (index in 0 until maxChildCount) {
                    val current = container.getChildAt(index) as ViewGroup
                    val card = current.getChildAt(0) as MaterialCardView
                    val tick = card.getChildAt(0) as ImageView
                    card.strokeWidth = strokeWidth
                    card.setCardBackgroundColor(ContextCompat.getColor(activityInstance, R.color.bgd_color_dark))
                    tick.setImageDrawable(null)
                }
                // view here is the tapped container child, already cast to ViewGroup at the top of
                // the branch.
                val card = view.getChildAt(0) as MaterialCardView
                val tick = card.getChildAt(0) as ImageView
                card.strokeWidth = 0
                card.setCardBackgroundColor(ContextCompat.getColor(activityInstance, R.color.txt_color_dark))
                tick.setImageResource(R.drawable.tick_mark_anim)
                val icon = tick.drawable as AnimatedVectorDrawable
                icon.start()
                val mainHandler = Handler(Looper.getMainLooper())
                val selectionRunnable = ApplySelectionRunnable(view, activityInstance, dialog, 6)
                mainHandler.postDelayed(selectionRunnable, 750)
            }
            // This is the branch PreviewActionRunnable selects, since it builds these listeners
            // with code 2 and a PreviewActivity.
            2 -> {
                view as ViewGroup
                val binding = holder as WallpaperApplyBinding
                val activityInstance = activity as PreviewActivity
                val container = binding.container
                val maxChildCount = container.childCount
                for (index in 0 until maxChildCount) {
                    val view = container.getChildAt(index) as ViewGroup
                    val card = view.getChildAt(0) as MaterialCardView
                    val tick = card.getChildAt(0) as ImageView
                    card.strokeWidth = strokeWidth
                    card.setCardBackgroundColor(ContextCompat.getColor(activityInstance.mainContext, R.color.bgd_color_dark))
                    tick.setImageDrawable(null)
                }
                val card = view.getChildAt(0) as MaterialCardView
                val tick = card.getChildAt(0) as ImageView
                card.strokeWidth = 0
                card.setCardBackgroundColor(ContextCompat.getColor(activityInstance.mainContext, R.color.txt_color_dark))
                tick.setImageResource(R.drawable.tick_mark_anim)
                val icon = tick.drawable as AnimatedVectorDrawable
                icon.start()
                val mainHandler = Handler(Looper.getMainLooper())
                val selectionRunnable = ApplySelectionRunnable(view, activityInstance, dialog, 7)
                mainHandler.postDelayed(selectionRunnable, 750)
            }
            else -> {
                view as ViewGroup
                holder as SortDialogBinding
                val activityInstance = activity as SearchActivity
                val container = holder.container
                val maxChildCount = container.childCount
                for (index in 0 until maxChildCount) {
                    val current = container.getChildAt(index) as ViewGroup
                    val card = current.getChildAt(0) as MaterialCardView
                    val tick = card.getChildAt(0) as ImageView
                    card.strokeWidth = strokeWidth
                    card.setCardBackgroundColor(ContextCompat.getColor(activityInstance, R.color.bgd_color_dark))
                    tick.setImageDrawable(null)
                }
                val card = view.getChildAt(0) as MaterialCardView
                val tick = card.getChildAt(0) as ImageView
                card.strokeWidth = 0
                card.setCardBackgroundColor(ContextCompat.getColor(activityInstance, R.color.txt_color_dark))
                tick.setImageResource(R.drawable.tick_mark_anim)
                val icon = tick.drawable as AnimatedVectorDrawable
                icon.start()
                val mainHandler = Handler(Looper.getMainLooper())
                // As in the other branches, the view passed on is the tapped card's container
                // child, not the inner MaterialCardView.
                val selectionRunnable = ApplySelectionRunnable(view, activityInstance, dialog, 8)
                mainHandler.postDelayed(selectionRunnable, 750)
            }
        }
    }
}
