/*
 * Counts coins while the main activity's spin animation runs. The start and every repeat increment
 * the shared counter, show it in textT and play the coin sound, so three repeats add four. At the
 * end, spinning is cleared, spinCode is saved under the daily spin key and onSpinComplete runs.
 */
package app.listeners

import android.content.SharedPreferences
import android.view.animation.Animation
import com.welvilia.quiz.spelling.NewMainActivity
import com.welvilia.quiz.spelling.R
import kotlin.jvm.internal.Ref

class SpinAnimationListener2(
    private val counter: Ref.IntRef, private val activity: NewMainActivity, private val editor: SharedPreferences.Editor
) : Animation.AnimationListener {
    override fun onAnimationRepeat(p0: Animation?) {
        counter.element++
        activity.binding.textT.text = counter.element.toString()
        playSound(activity, R.raw.coin)
    }

    override fun onAnimationEnd(p0: Animation?) {
        activity.spinning = false
        editor.putInt(activity.getString(R.string.pref_daily_spin_code), activity.spinCode()).apply()
        activity.onSpinComplete()
    }

    override fun onAnimationStart(p0: Animation?) {
        counter.element++
        activity.binding.textT.text = counter.element.toString()
        playSound(activity, R.raw.coin)
    }
}
