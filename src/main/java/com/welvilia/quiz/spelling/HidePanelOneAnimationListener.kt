/*
 * Hides the first ticket bar once its animation ends and passes a bonus amount to the activity: 2
 * when activity.isVip is true, 1 otherwise. The start and repeat callbacks do nothing.
 */
package com.welvilia.quiz.spelling

import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener

class HidePanelOneAnimationListener(private val activity: QuizActivity) : AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        //Empty Method
    }

    override fun onAnimationEnd(animation: Animation?) {
        activity.binding.barticket1.visibility = View.GONE
        if (activity.isVip) {
            activity.addDoubleBonus(2)
        } else {
            activity.addDoubleBonus(1)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        //Empty Method
    }
}
