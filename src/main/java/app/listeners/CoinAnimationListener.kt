/*
 * Counts tickets up in step with a coin animation. The start and each repeat add one ticket,
 * refresh the counter text and play the coin sound, so an animation with repeatCount n adds n + 1.
 * At the end the count is saved only when doubleBonusReady is set. The flag is cleared first, so
 * one bonus saves once.
 */
package app.listeners

import android.view.animation.Animation
import com.welvilia.quiz.spelling.QuizActivity
import com.welvilia.quiz.spelling.R

class CoinAnimationListener(private val activity: QuizActivity) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // Initial increment — fires right as the animation begins
        activity.ticketCount++
        
        activity.binding.ticketcount.text = activity.ticketCount.toString()
        playSound(activity, R.raw.coin)
    }

    override fun onAnimationEnd(animation: Animation) {
        if (activity.doubleBonusReady) {
            activity.doubleBonusReady = false
            activity.saveTicketCount()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
        activity.ticketCount++
        
        activity.binding.ticketcount.text = activity.ticketCount.toString()
        playSound(activity, R.raw.coin)
    }
}
