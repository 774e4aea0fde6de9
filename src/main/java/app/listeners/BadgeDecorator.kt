/*
 * Decides which calendar days get a badge and styles them, with styleKind choosing between two
 * rules. Kind 0 marks days whose entry in the shared competition daily scores has 3 or more
 * retries, using bold text in dtd5. Any other kind marks days with exactly 10 questions stored in
 * the monthly preferences, using a badge3 background and bold text. The calendar calls
 * shouldDecorate for each day and decorate for the days it accepts.
 */
package app.listeners

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.welvilia.quiz.spelling.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class BadgeDecorator(private val context: Context, private val styleKind: Int): DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay?): Boolean {

        when (styleKind) {
            0 -> {
                // When totalScore is 0, no day is marked. dailyScore is looked up by day of month
                // only, and day must not be null.
                if (AdState.compScores.totalScore != 0) {
                    val data = AdState.compScores.dailyScore[day!!.day]
                    if (data != null) {
                        if (data.retry >= 3) {
                            return true
                        }
                    }
                }
                return false
            }
            else -> {
                val monthlyPrefs = context.getSharedPreferences(context.getString(R.string.monthly_pref_file), Context.MODE_PRIVATE)
                val keyQuestion = context.getString(R.string.pref_monthly_day_question_count)
                // The key is the formatted key string with year, month minus one and day filled
                // in. A day with no stored count reads as 0 and is not marked.
                val questions = monthlyPrefs.getInt(
                    String.format(keyQuestion, day!!.year, day.month-1, day.day), 0)

                return questions == 10
            }
        }
    }

    override fun decorate(view: DayViewFacade?) {

        when (styleKind) {
            0 -> {
                view?.addSpan(StyleSpan(BOLD))
                view?.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dtd5)))
            }
            else -> {
                // badge3 must exist, because the drawable is asserted non-null.
                val step2Bg = ContextCompat.getDrawable(context, R.drawable.badge3)
                view?.setBackgroundDrawable(step2Bg!!)
                view?.addSpan(StyleSpan(BOLD))
            }
        }
    }
}
