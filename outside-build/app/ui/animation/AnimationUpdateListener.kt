/*
 * Pushes each animation frame's value into a target chosen by kind. Kind 0 drives a RippleView's
 * drawables, kind 1 the icon alpha of a FadeView, and kind 3 the paint alpha and fade fraction of
 * a ShimmerView. Kind 2 and every other value reach the AdaptiveDrawable branch. Kinds 0, 1 and 3
 * cast the animated value to Float, so their animator must produce floats.
 */
package app.ui.animation

import android.animation.ValueAnimator

// Library branches of AnimationUpdateListener (ripple, fade, shimmer and Lottie drawable progress
// listeners), cut from src/main/java/app/ui/animation/AnimationUpdateListener.kt.
public class AnimationUpdateListener(public val target: Any, public val kind: Int) : ValueAnimator.AnimatorUpdateListener{

    public override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val owner = target
        when (kind) {
            0 -> {
                val t = owner as RippleView
                val fraction = valueAnimator.getAnimatedValue() as Float
                for (rippleDrawable in t.drawables) {
                    rippleDrawable.fractionX = fraction
                    rippleDrawable.fractionY = fraction
                    // Only the eased value goes through Easing.lerp with the fixed arguments
                    // shown. fractionX and fractionY keep the raw fraction.
                    rippleDrawable.easedFraction = Easing.lerp(
                        0f,
                        1f,
                        0.19f,
                        1f,
                        fraction
                    )
                    rippleDrawable.invalidateSelf()
                }
                // The view is invalidated once, on the next animation frame, even when drawables
                // is empty.
                t.postInvalidateOnAnimation()
            }
            1 -> {
                val t = owner as FadeView
                val animatedValue = valueAnimator.getAnimatedValue() as Float
                t.iconView.setAlpha(animatedValue)
            }
            3 -> {
                val t = owner as ShimmerView
                val fraction = valueAnimator.getAnimatedValue() as Float
                // toInt truncates, so a fraction of 0.5 gives alpha 127.
                t.paint.setAlpha((255 * fraction).toInt())
                t.fadeFraction = fraction
            }
            else -> {
                val t = owner as AdaptiveDrawable
                // An unset mode counts as AUTOMATIC
                val forceMode: ForceMode = t.forceMode ?: ForceMode.AUTOMATIC
                // In ENABLED mode the drawable only redraws. Otherwise the progress comes from
                // t.animator, not from this valueAnimator, and a null rippleEffect skips the
                // update.
                if (forceMode == ForceMode.ENABLED) {
                    t.invalidateSelf()
                } else {
                    val rippleEffect = t.rippleEffect
                    rippleEffect?.setProgress(t.animator.currentValue())
                }
            }
        }
    }
}
