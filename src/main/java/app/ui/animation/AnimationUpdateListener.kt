/*
 * Applies each animated float to a MaterialCardView's corner radius when kind is 2; for any other
 * kind, updates are ignored.
 */
package app.ui.animation

import android.animation.ValueAnimator
import com.google.android.material.card.MaterialCardView

public class AnimationUpdateListener(public val target: Any, public val kind: Int) : ValueAnimator.AnimatorUpdateListener{

    public override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            2 -> {
                val card = target as MaterialCardView
                val radius = valueAnimator.getAnimatedValue() as Float
                card.setRadius(radius)
            }
        }
    }
}
