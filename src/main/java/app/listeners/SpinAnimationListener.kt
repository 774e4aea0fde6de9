/*
 * Counts coins during a spin animation. The start and each repeat add one to the shared spinState,
 * show it in coinsText and call playSound with the coin sound, so four repeats add five in all. At
 * the end it clears isSpinning, stores the current day code under the daily-spin preference key,
 * and refreshes the activity.
 */
package app.listeners

import android.content.SharedPreferences
import android.view.animation.Animation
import com.welvilia.quiz.spelling.MainActivity
import com.welvilia.quiz.spelling.R
import kotlin.jvm.internal.Ref

class SpinAnimationListener(
    val spinState: Ref.IntRef,
    val activity: MainActivity,
    val prefsEditor: SharedPreferences.Editor
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        ++spinState.element
        activity.binding.coinsText.text = spinState.element.toString()
        playSound(activity, R.raw.coin)
    }

    override fun onAnimationEnd(animation: Animation) {
        activity.isSpinning = false
        prefsEditor.putInt(
            activity.getString(R.string.pref_daily_spin_code),
            activity.getDayCode()
        ).apply()
        activity.refresh()
    }

    override fun onAnimationRepeat(animation: Animation) {
        ++spinState.element
        activity.binding.coinsText.text = spinState.element.toString()
        playSound(activity, R.raw.coin)
    }
}
