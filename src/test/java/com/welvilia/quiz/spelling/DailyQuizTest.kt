/*
 * Checks the daily-quiz calendar: playing a picked day, turning stored per-day results into
 * calendar badges, and the month totals shown in the tickers. Results live in a separate monthly
 * preference file keyed by year, zero-based month and day; the quiz writes it, and the decorators
 * and tickers read it back. To fill it, the tests either play a quiz or write the keys directly
 * with commit() before opening the screen, so the screen reads them on load.
 */
package com.welvilia.quiz.spelling

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import app.listeners.BadgeDecorator
import app.listeners.CalendarDayDecorator
import app.listeners.MonthBadgeDecorator
import app.listeners.TodayDecorator
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DailyQuizTest {
    /**
     * A getter, so each use looks the preference file up afresh.
     */
    private val monthly get() = Play.prefs(R.string.monthly_pref_file)

    /** The calendar, opened as the daily-quiz card of the categories opens it (GameItemClickListener). */
    private fun calendar() = Comp.start(DailyQuizActivity::class.java, Intent(Play.app, DailyQuizActivity::class.java))

    /** The day cell showing [dayOfMonth] in the month on screen. */
    private fun cell(view: View, dayOfMonth: Int): CheckedTextView? = when {
        // Searches the view tree depth first in child order and returns the first cell whose text
        // is the day number, or null if none matches.
        view is CheckedTextView && view.text.toString() == "$dayOfMonth" -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cell(view.getChildAt(it), dayOfMonth) }
        else -> null
    }

    @Before
    fun setUp() = Play.quietSettings()

    @Test
    fun aPickedDayIsPlayedAsItsDailyQuizAndThenCarriesItsBadge() {
        // Built directly so the controller stays available for the pause and resume below.
        val screen = Robolectric.buildActivity(DailyQuizActivity::class.java, Intent(Play.app, DailyQuizActivity::class.java)).setup()
        val daily = screen.get()
        // CalendarDay takes a one-based month here, so 3 is March.
        val day = CalendarDay.from(2026, 3, 15)
        daily.binding.calendarView.selectedDate = day // the player picks 15 March 2026
        // A LayerDrawable background is what a badged cell gets; none is expected before playing.
        assertFalse(cell(daily.binding.calendarView, 15)!!.background is LayerDrawable)

        daily.binding.startCard.performClick()
        val quiz = Comp.opened(daily, QuizActivity::class.java)
        // A -1 default makes any missing extra fail; the month travels one-based and gameID is 0.
        assertEquals(listOf(15, 3, 2026, 0), listOf("day", "month", "year", "gameID").map { quiz.intent.getIntExtra(it, -1) })
        assertEquals("March 15, 2026", quiz.binding.quiztitle.text.toString())
        Play.bonusAd(false)
        Play.play(quiz, right = 9)
        val result = Comp.opened(quiz, ResultActivity::class.java).intent
        assertEquals(listOf(15, 3, 2026), listOf("day", "month", "year").map { result.getIntExtra(it, -1) })

        // Stored under the zero-based month, as the calendar's decorators read it.
        assertEquals(9, monthly.getInt(Play.key(R.string.pref_monthly_day_question_count, 2026, 2, 15), 0))
        // The stored score must equal the total the result screen was given.
        assertEquals(result.getIntExtra("totalPoints", -1), monthly.getInt(Play.key(R.string.pref_monthly_day_score, 2026, 2, 15), 0))
        // Nine right answers are what CalendarDayDecorator with 1 marks.
        assertTrue(CalendarDayDecorator(daily, 1).shouldDecorate(day))
        screen.pause().resume() // back on the calendar
        // Resuming redraws the calendar, so the badge now appears on the 15th.
        assertTrue(cell(daily.binding.calendarView, 15)!!.background is LayerDrawable)
    }

    @Test
    fun badgesMarkDaysWith7to8And9And10RightAndTodayIsMarked() {
        val day = CalendarDay.from(2026, 5, 20)
        // CalendarDay month 5 (May) is stored under month 4.
        val key = Play.key(R.string.pref_monthly_day_question_count, 2026, 4, 20)
        val badges = listOf(MonthBadgeDecorator(Play.app), CalendarDayDecorator(Play.app, 1), BadgeDecorator(Play.app, 1))
        // Each pair gives a right-answer count and the index of the only decorator that should
        // fire: 6 fires none, 7 and 8 the month badge, 9 the day decorator and 10 the badge
        // decorator.
        for ((right, badge) in listOf(6 to -1, 7 to 0, 8 to 0, 9 to 1, 10 to 2)) {
            monthly.edit().putInt(key, right).commit()
            // For 9 right the expected list is false, true, false.
            assertEquals("$right right", badges.indices.map { it == badge }, badges.map { it.shouldDecorate(day) })
        }
        // The same day a month apart is another key.
        assertFalse(BadgeDecorator(Play.app, 1).shouldDecorate(CalendarDay.from(2026, 6, 20)))

        assertTrue(TodayDecorator(Play.app).shouldDecorate(CalendarDay.today()))
        assertFalse(TodayDecorator(Play.app).shouldDecorate(day))
    }

    @Test
    fun theTickersShowThisMonthsTotalsAndTheTicketBoxOpensTheShop() {
        // The month ticker reads the current month, so the keys are built from this month too.
        val now = Calendar.getInstance() // the month the screen reads, taken the way it takes it
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH)
        monthly.edit().putInt(Play.key(R.string.pref_monthly_score, year, month), 12345)
            .putInt(Play.key(R.string.pref_monthly_game_question_count, year, month), 17)
            .putInt(Play.key(R.string.pref_monthly_day_question_count, year, month, 1), 8)
            .putInt(Play.key(R.string.pref_monthly_day_question_count, year, month, 2), 9).commit()
        val daily = calendar()
        assertEquals("12345", daily.binding.monthScoreTicker.text.toString())
        assertEquals("17", daily.binding.monthRightTicker.text.toString())
        // Two days have a stored count, so the days ticker shows 2.
        assertEquals("2", daily.binding.monthDaysTicker.text.toString())
        assertEquals("25", daily.binding.ticketCount.text.toString())

        daily.binding.ticketBox.performClick()
        // Play.nextScreen is compared with a class name, unlike Comp.nextScreen, which returns the
        // intent.
        assertEquals(ShopActivity::class.java.name, Play.nextScreen(daily))
    }
}
