/*
 * Marks calendar days whose stored question count is exactly 10 with the badge3 background and
 * bold text. OneStarBadgeDecorator takes 7 or 8 and TwoStarBadgeDecorator takes 9, so no day
 * matches more than one of these badges.
 */
package app.quiz.ui

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.welvilia.quiz.spelling.R

class ThreeStarBadgeDecorator(val context: Context) : DayViewDecorator {
    /**
     * The preferences are fetched again for each day checked; a missing key reads as 0, so days
     * without stored data get no badge.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean {
        val sharedPreferences =
            context.getSharedPreferences(
                context.getString(R.string.monthly_pref_file),
                Context.MODE_PRIVATE
            )
        val prefNameFormat = context.getString(R.string.pref_monthly_day_question_count)
        // The key's fields are year, day.month minus one and day, so a month of 12 is written as
        // 11.
        val prefName =
            String.format(prefNameFormat, day.year, day.month - 1, day.day)
        val count =
            sharedPreferences.getInt(prefName, 0) //question count stored for this day
        //show this badge only for a count of exactly 10
        return count == 10
    }

    override fun decorate(view: DayViewFacade) {
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.badge3)!!)
        view.addSpan(StyleSpan(Typeface.BOLD))
    }
}
