package app.ui.pagination

import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

/**
 * Over-scroll at the top or bottom of a list moves the list with the pull and springs it back on
 * release, instead of drawing the glow.
 */
class BounceEdgeEffectFactory(val kind: Int) : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        if (direction != DIRECTION_TOP && direction != DIRECTION_BOTTOM) return super.createEdgeEffect(view, direction)
        val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
        return object : EdgeEffect(view.context) {
            override fun onPull(deltaDistance: Float, displacement: Float) {
                view.animate().cancel()
                view.translationY += sign * view.height * deltaDistance * 0.25f
            }

            override fun onRelease() {
                view.animate().translationY(0f).setDuration(250L).start()
            }

            override fun onAbsorb(velocity: Int) {
                view.translationY = sign * velocity * 0.02f
                view.animate().translationY(0f).setDuration(250L).start()
            }

            override fun draw(canvas: Canvas): Boolean = false
        }
    }
}
