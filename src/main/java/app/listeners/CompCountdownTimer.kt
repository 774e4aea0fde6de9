/*
 * Counts down the given duration in one-second ticks, writing the time left into display as
 * hours:minutes:seconds. When time runs out, it runs onFinished and then logs.
 */
package app.listeners

import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import com.welvilia.quiz.spelling.CompDetailsActivity
import com.welvilia.quiz.spelling.R
import java.util.concurrent.TimeUnit

class CompCountdownTimer(
    duration: Long,
    private val display: TextView,
    private val onFinished: () -> Unit,
    private val activity: CompDetailsActivity
): CountDownTimer(duration, 1000) {
    override fun onTick(p0: Long) {
        // Hours are not wrapped, so 90061000 ms shows 25:01:01.
        display.text = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(p0),
            TimeUnit.MILLISECONDS.toMinutes(p0) % 60,
            TimeUnit.MILLISECONDS.toSeconds(p0) % 60
        )
    }

    override fun onFinish() {
        onFinished()
        Log.d(activity.getString(R.string.log_tag), "Finished")
    }
}
