/*
 * An Animation that moves a progress bar linearly from fromValue to toValue as interpolatedTime
 * goes from 0 to 1. E.g. 20 to 80 at 0.5 sets 50.
 */
package app.listeners

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressAnimation(
    val progressBar: ProgressBar,
    val fromValue: Int,
    val toValue: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        super.applyTransformation(interpolatedTime, transformation)
        val value = fromValue + (toValue - fromValue) * interpolatedTime
        progressBar.progress = value.toInt()
    }
}
