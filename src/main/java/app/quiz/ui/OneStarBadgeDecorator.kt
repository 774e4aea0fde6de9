package app.quiz.ui

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.welvilia.quiz.spelling.R

class OneStarBadgeDecorator(val context: Context) : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay): Boolean {
        val sharedPreferences =
            context.getSharedPreferences(
                context.getString(R.string.monthly_pref_file),
                Context.MODE_PRIVATE
            )
        val prefNameFormat = context.getString(R.string.pref_monthly_day_question_count)
        // The second field is written one lower than day.month, so 3 becomes 2. Whatever writes
        // these counts must build the key the same way, or every lookup reads 0.
        val prefName =
            String.format(prefNameFormat, day.year, day.month - 1, day.day)
        val count =
            sharedPreferences.getInt(prefName, 0) //question count stored for this day
        //show this badge only for a count of 7 or 8
        return count == 7 || count == 8
    }

    override fun decorate(view: DayViewFacade) {
        // The !! throws NullPointerException if the badge1 lookup returns null.
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.badge1)!!)
        view.addSpan(StyleSpan(Typeface.BOLD))
    }
}
