/*
 * Marks calendar days whose stored monthly question count is 7 or 8 with a badge1 background and
 * bold text. The count is read from the monthly preferences file. Its key is formatted with year,
 * month minus one and day, so a day with nothing stored counts as 0 and is not marked.
 */
package app.listeners

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.welvilia.quiz.spelling.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class MonthBadgeDecorator(private val context: Context): DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay?): Boolean {

        val monthlyPrefs = context.getSharedPreferences(context.getString(R.string.monthly_pref_file), Context.MODE_PRIVATE)
        val keyQuestion = context.getString(R.string.pref_monthly_day_question_count)
        val questions = monthlyPrefs.getInt(
            String.format(keyQuestion, day!!.year, day.month-1, day.day), 0)

        // A count of exactly 10 is left to BadgeDecorator's preference rule, which uses badge3.
        return questions == 7 || questions == 8
    }

    override fun decorate(view: DayViewFacade?) {
        val badge = ContextCompat.getDrawable(context, R.drawable.badge1)
        view?.setBackgroundDrawable(badge!!)
        view?.addSpan(StyleSpan(BOLD))
    }
}
