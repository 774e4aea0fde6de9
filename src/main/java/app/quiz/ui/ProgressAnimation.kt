/*
 * Animates a ProgressBar linearly from `from` to `to`, e.g. from 20 to 80 at interpolatedTime 0.5
 * gives 50, truncated by toInt.
 */
package app.quiz.ui

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressAnimation (private val progressBar: ProgressBar, private val from:Int, private val to: Int): Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        val value = from + (to - from)*interpolatedTime
        progressBar.progress = value.toInt()
    }
}
