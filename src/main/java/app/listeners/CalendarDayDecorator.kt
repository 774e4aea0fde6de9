package app.listeners

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.welvilia.quiz.spelling.R

/**
 * popUp 0 highlights days whose daily score has retry 1 or 2. Any other value badges days whose
 * stored question count is exactly 9.
 */
class CalendarDayDecorator(
    private val context: Context, private val popUp: Int
) : f7.i_2 {

    override fun a(view: f7.j_2) {
        when (popUp) {
            0 -> {
                view.a(StyleSpan(Typeface.BOLD))
                view.a(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dtd4)))
            }
            else -> {
                // The !! throws if the badge drawable cannot be loaded.
                val highScore: Drawable = ContextCompat.getDrawable(context, R.drawable.badge2)!!
                view.b = highScore
                view.a = true
                view.a(StyleSpan(Typeface.BOLD))
            }
        }
    }

    override fun b(day: f7.b_2): Boolean {
        return when (popUp) {
            0 -> {
                // A total score of zero skips the lookup, so no day is highlighted.
                if (AdState.compScores.totalScore != 0) {
                    val score = AdState.compScores.dailyScore[day.c.e.toInt()]
                    // Days with no daily score entry give null and are not highlighted.
                    score != null && score.retry in 1..2
                } else {
                    false
                }
            }
            else -> {
                val monthlyPref: SharedPreferences = context.getSharedPreferences(context.getString(R.string.monthly_pref_file), Context.MODE_PRIVATE)
                val monthlyProgressPrefKey = context.getString(R.string.pref_monthly_day_question_count)
                // The stored key is a format string filled with year, zero-based month and day
                val key = String.format(monthlyProgressPrefKey, day.c.c, day.c.d_3 - 1, day.c.e)
                // A missing key reads as 0, so days never played are not badged.
                monthlyPref.getInt(key, 0) == 9
            }
        }
    }
    
}
