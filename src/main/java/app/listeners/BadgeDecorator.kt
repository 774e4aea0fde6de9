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

/**
 * With styleKind 0, days with three or more retries in compScores are marked. Any other value
 * marks days with exactly ten stored monthly questions.
 */
class BadgeDecorator(private val context: Context, private val styleKind: Int): DayDecorator {
    override fun matchesDay(day: CalendarDay?): Boolean {

        when (styleKind) {
            0 -> {
                if (compScores.totalScore != 0) {
                    // Looked up by day of month only. A null day throws here, and a day with no
                    // entry never matches.
                    val data = compScores.dailyScore[day!!.date.day.toInt()]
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
                val questions = monthlyPrefs.getInt(
                    String.format(keyQuestion, day!!.date.year, day.date.month-1, day.date.day), 0)

                return questions == 10
            }
        }
    }

    override fun applyStyle(view: DayStyleBuilder?) {

        when (styleKind) {
            0 -> {
                view?.addSpan(StyleSpan(BOLD))
                view?.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dtd5)))
            }
            else -> {
                val step2Bg = ContextCompat.getDrawable(context, R.drawable.badge3)
                view?.setDrawable(step2Bg!!)
                view?.setUseDrawable(true)
                view?.addSpan(StyleSpan(BOLD))
            }
        }
    }
}
