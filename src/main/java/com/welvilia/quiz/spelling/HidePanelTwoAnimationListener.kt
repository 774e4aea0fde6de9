/*
 * Hides the second ticket bar after its animation ends and calls addDoubleBonus with 4 if
 * activity.isVip, else 2, so a VIP gets double the amount. The start and repeat callbacks are
 * empty.
 */
package com.welvilia.quiz.spelling

import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener

class HidePanelTwoAnimationListener(private val activity: QuizActivity) : AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        //Empty Method
    }

    override fun onAnimationEnd(animation: Animation?) {
        activity.binding.barticket2.visibility = View.GONE
        if (activity.isVip) {
            activity.addDoubleBonus(4)
        } else {
            activity.addDoubleBonus(2)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        //Empty Method
    }
}
