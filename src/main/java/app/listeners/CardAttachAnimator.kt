/*
 * Scales the attached view from half size to full size, pivoting on its centre, with an overshoot
 * so it briefly grows past full size before settling. The listener unregisters from card before
 * starting, so later attachments of card do not restart the animation.
 */
package app.listeners

import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import androidx.cardview.widget.CardView

class CardAttachAnimator(private val card: CardView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        card.removeOnAttachStateChangeListener(
            this
        )
        // Both axes go from 0.5 to 1. Pivots of 0.5 relative to the view itself place the scaling
        // centre in the middle of the view.
        val scaleAnimation = ScaleAnimation(
            0.5f,
            1f,
            0.5f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 700
        // fillAfter keeps the full-size end state after the 700 ms run.
        scaleAnimation.fillAfter = true
        scaleAnimation.interpolator = OvershootInterpolator()
        v.startAnimation(scaleAnimation)
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
