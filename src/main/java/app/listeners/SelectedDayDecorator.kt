package app.listeners

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.welvilia.quiz.spelling.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Marks selectedDate with the selection drawable. It starts as the day of construction, and the
 * owner moves it to the day picked.
 */
class SelectedDayDecorator internal constructor(private val context: Context) : DayViewDecorator {
    var selectedDate: CalendarDay
    override fun shouldDecorate(day: CalendarDay): Boolean {
        return day == selectedDate
    }

    override fun decorate(builder: DayViewFacade) {

        builder.addSpan(StyleSpan(Typeface.BOLD))
        // !! throws if the cal_selector drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, R.drawable.cal_selector)!!
        builder.setSelectionDrawable(drawable)
    }

    init {
        selectedDate = CalendarDay.today()
    }
}
