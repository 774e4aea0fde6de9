/*
 * Marks days on a MaterialCalendarView in one of two styles chosen by popUp. The calendar asks
 * shouldDecorate for each day and applies decorate's styling to the days that match. With popUp 0,
 * days whose competition daily score has a retry of 1 or 2 get bold text in dtd4. Any other value
 * gives days whose stored monthly question count equals 9 a badge background and bold text.
 */
package app.listeners

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.welvilia.quiz.spelling.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class CalendarDayDecorator(
    private val context: Context, private val popUp: Int
) : DayViewDecorator {

    override fun decorate(view: DayViewFacade) {
        when (popUp) {
            0 -> {
                view.addSpan(StyleSpan(Typeface.BOLD))
                view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dtd4)))
            }
            else -> {
                val highScore: Drawable = ContextCompat.getDrawable(context, R.drawable.badge2)!!
                view.setBackgroundDrawable(highScore)
                view.addSpan(StyleSpan(Typeface.BOLD))
            }
        }
    }

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return when (popUp) {
            0 -> {
                // A totalScore of 0 marks no day at all and skips the daily lookup.
                if (AdState.compScores.totalScore != 0) {
                    // Indexed by day of month alone, so every displayed month reads the same entry
                    // for a given day number.
                    val score = AdState.compScores.dailyScore[day.day]
                    score != null && score.retry in 1..2
                } else {
                    false
                }
            }
            else -> {
                val monthlyPref: SharedPreferences = context.getSharedPreferences(context.getString(R.string.monthly_pref_file), Context.MODE_PRIVATE)
                val monthlyProgressPrefKey = context.getString(R.string.pref_monthly_day_question_count)
                // The stored key is a format string filled with year, zero-based month and day
                val key = String.format(monthlyProgressPrefKey, day.year, day.month - 1, day.day)
                // Only a count of exactly 9 earns the badge; 8 or 10 do not, and a missing key
                // reads as 0.
                monthlyPref.getInt(key, 0) == 9
            }
        }
    }
    
}
