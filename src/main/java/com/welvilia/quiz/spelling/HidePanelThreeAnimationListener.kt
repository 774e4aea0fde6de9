/*
 * Hides the third ticket bar when its animation finishes, then calls addDoubleBonus with 6 for a
 * VIP activity and 3 otherwise. The other two callbacks are empty.
 */
package com.welvilia.quiz.spelling

import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener

class HidePanelThreeAnimationListener(private val activity: QuizActivity) : AnimationListener {

	override fun onAnimationStart(animation: Animation?) {
		//Empty Method
	}

	override fun onAnimationEnd(animation: Animation?) {
		activity.binding.barticket3.visibility = View.GONE
		if (activity.isVip) {
			activity.addDoubleBonus(6)
		} else {
			activity.addDoubleBonus(3)
		}
	}

	override fun onAnimationRepeat(animation: Animation?) {
		//Empty Method
	}
}
