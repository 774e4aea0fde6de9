/*
 * Highlights the current date with bold text in the dtd1 colour and sets no background, so it can
 * stack with a badge decorator on the same day.
 */
package app.quiz.ui

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.welvilia.quiz.spelling.R

class TodayDecorator(val context: Context) : DayViewDecorator {

    /**
     * Captured once at construction, so after midnight the old date stays highlighted until today
     * is reassigned or a new decorator is made.
     */
    var today = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return day == today
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(StyleSpan(Typeface.BOLD))
        view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dtd1)))
    }
}
