package app.listeners

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.welvilia.quiz.spelling.R
import calendar.CalendarDay
import calendar.DayDecorator
import calendar.DayStyleBuilder

class TodayDecorator(private val context: Context) : DayDecorator {

    /**
     * This is fixed when the decorator is created, so a decorator kept past midnight still marks
     * the earlier day.
     */
    private var today: CalendarDay = CalendarDay.today()

    override fun matchesDay(day: CalendarDay?): Boolean {
        // Compared by equality, not identity, so any equal CalendarDay matches.
        return day == today
    }

    override fun applyStyle(view: DayStyleBuilder?) {
        view?.addSpan(StyleSpan(BOLD))
        view?.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dtd1)))
    }

}
