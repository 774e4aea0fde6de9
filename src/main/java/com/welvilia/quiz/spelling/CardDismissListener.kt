/*
 * Hides a card once its dismiss animation ends and clears the matching shown flag on
 * CompDetailsNewActivity. When endState is set, it also hides the dark backdrop. dismissCard
 * attaches this listener to the zoom-out animation.
 */
package com.welvilia.quiz.spelling

import android.view.View
import android.view.animation.Animation
import androidx.cardview.widget.CardView

class CardDismissListener(
    private val kind: Int,
    private val activity: CompDetailsNewActivity,
    private val endState: Boolean,
    private val cardView: CardView
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    /**
     * Kinds 1 to 5 clear the part, no-ticket, sign-in, contact or retry flag. Any other kind
     * clears no flag but still hides the card.
     */
    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            1 -> {
                activity.partCardShown = false
            }
            2 -> {
                activity.noTicketCardShown = false
            }
            3 -> {
                activity.signInCardShown = false
            }
            4 -> {
                activity.contactCardShown = false
            }
            5 -> {
                activity.retryCardShown = false
            }
        }
        if (endState) {
            activity.binding.darkBG.visibility = View.GONE
        }
        cardView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
