/*
 * Shows a single calendar day, the one equal to the date captured when the decorator was built, in
 * bold dtd1 text.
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

class TodayDecorator(private val context: Context) : DayViewDecorator {

    /**
     * today is fixed at construction, so after midnight the old date stays marked until a new
     * decorator is built.
     */
    private var today: CalendarDay = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return day == today
    }

    override fun decorate(view: DayViewFacade?) {
        view?.addSpan(StyleSpan(BOLD))
        view?.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dtd1)))
    }

}
