/*
 * Keeps a fast scroller's scrollbars in step with a RecyclerView. On every scroll it works out
 * from the scroll ranges whether vertical and horizontal bars are needed, sizes and places their
 * thumbs, and updates the owner's state. Only kind 0 acts. The ThemedTransitionActivity owner
 * holds the sizes, flags and state that this method reads and writes.
 */
package app.ui.pagination

import androidx.recyclerview.widget.RecyclerView
import app.auth.ThemedTransitionActivity

// Library branch of PaginationScrollListener (RecyclerView's FastScroller scroll listener),
// cut from src/main/java/app/ui/pagination/PaginationScrollListener.kt.
public class PaginationScrollListener(public val target: Any, public val kind: Int) : RecyclerView.OnScrollListener(){

    public override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val owner = target
        when (kind) {
            0 -> {
                // Recomputes which scrollbars are needed and where their thumbs sit
                val t = owner as ThemedTransitionActivity
                val hOffset = view.computeHorizontalScrollOffset()
                val vOffset = view.computeVerticalScrollOffset()
                val minimumRange = t.scrollbarMinimumRange
                val verticalRange = t.recyclerView.computeVerticalScrollRange()
                val height = t.recyclerViewHeight
                // A bar is needed only when the content is longer than the view and the view is at
                // least scrollbarMinimumRange long. For example, range 1000, height 400 and
                // minimum 100 give true.
                val canScrollVertically = verticalRange - height > 0 && height >= minimumRange
                t.needVerticalScrollbar = canScrollVertically
                val horizontalRange = t.recyclerView.computeHorizontalScrollRange()
                val width = t.recyclerViewWidth
                val canScrollHorizontally = horizontalRange - width > 0 && width >= minimumRange
                t.needHorizontalScrollbar = canScrollHorizontally
                if (!t.needVerticalScrollbar && !canScrollHorizontally) {
                    // When neither bar is needed the state drops to 0, and the thumbs keep their
                    // old values.
                    if (t.state != 0) t.setState(0)
                    return
                }
                if (t.needVerticalScrollbar) {
                    // With height 400, offset 300 and range 1000, the centre is (200+300)*400/1000
                    // = 200, and the thumb height is 400*400/1000 = 160, capped at the height.
                    t.verticalThumbCenterY = ((height / 2f + vOffset) * height / verticalRange).toInt()
                    t.verticalThumbHeight = Math.min(height, height * height / verticalRange)
                }
                if (t.needHorizontalScrollbar) {
                    t.horizontalThumbCenterX = ((width / 2f + hOffset) * width / horizontalRange).toInt()
                    t.horizontalThumbWidth = Math.min(width, width * width / horizontalRange)
                }
                // Only states 0 and 1 are moved to 1, so any other state survives scrolling.
                if (t.state == 0 || t.state == 1) {
                    t.setState(1)
                }
            }
        }
    }
}
