package app.listeners

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.welvilia.quiz.spelling.R
import calendar.CalendarDay
import calendar.DayDecorator
import calendar.DayStyleBuilder

class MonthBadgeDecorator(private val context: Context): DayDecorator {
    override fun matchesDay(day: CalendarDay?): Boolean {

        val monthlyPrefs = context.getSharedPreferences(context.getString(R.string.monthly_pref_file), Context.MODE_PRIVATE)
        val keyQuestion = context.getString(R.string.pref_monthly_day_question_count)
        val questions = monthlyPrefs.getInt(
            String.format(keyQuestion, day!!.date.year, day.date.month-1, day.date.day), 0)

        // Seven or eight stored questions earn this badge. The key's zero-based month must match
        // the month used when the counts were written.
        return questions == 7 || questions == 8
    }

    override fun applyStyle(view: DayStyleBuilder?) {
        // A missing badge1 drawable throws on the !! below.
        val step2Bg = ContextCompat.getDrawable(context, R.drawable.badge1)
        view?.setDrawable(step2Bg!!)
        view?.setUseDrawable(true)
        view?.addSpan(StyleSpan(BOLD))
    }
}
