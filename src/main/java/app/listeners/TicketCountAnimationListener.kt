/*
 * Counts up the ticket display in ShopActivity: each animation repeat adds step to the shared
 * counter and shows it. At the end, the text is replaced by the stored ticket count, or 25 if none
 * is stored.
 */
package app.listeners

import android.content.SharedPreferences
import android.util.Log
import android.view.animation.Animation

import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.ShopActivity

import kotlin.jvm.internal.Ref

internal class TicketCountAnimationListener(
    private val counter: Ref.IntRef,
    private val step: Int,
    private val activity: ShopActivity,
    private val preferences: SharedPreferences
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        Log.d("Cool", "end")
        activity.binding.ticketcount.text = preferences.getInt(
            activity.getString(R.string.pref_ticket_count),
            25
        ).toString()
        activity.binding.ticketcount.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        Log.d("Cool", "repeating")
        // The counter is a shared IntRef, so the caller sees each increment; e.g. start 10, step
        // 5, two repeats gives 20.
        counter.element += step
        activity.binding.ticketcount.text = counter.element.toString()
    }
}
