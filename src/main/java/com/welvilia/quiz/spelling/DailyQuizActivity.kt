/*
 * Builds the calendar screen by hand, limits the calendar to the years found in the assets, and
 * attaches the decorators and click listeners once in onCreate. onResume then reloads everything a
 * finished quiz can change: the decorators, the ticket count from the main preference file and
 * this month's totals from the separate monthly file. The binding is set in onCreate, which always
 * runs before onResume reads it.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.ActivityClickListener3
import app.listeners.BadgeDecorator
import app.listeners.CalendarDayDecorator
import app.listeners.MonthBadgeDecorator
import app.listeners.NavigationClickListener
import app.listeners.TodayDecorator
import app.listeners.applySavedLocale
import app.ui.binding.ScoreScreenBinding
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar

/**
 * The daily quiz calendar: a day up to today is picked and started (NavigationClickListener 3),
 * days played carry badges for 7-8, 9 and 10 right answers, and the tickers show this month's
 * score, right answers and days played. The days offered are those of the years that have a
 * `jsondata/daily<year>.json`.
 */
class DailyQuizActivity : AppCompatActivity() {
    lateinit var binding: ScoreScreenBinding

    /**
     * The context is adjusted before super receives it, so the activity is built on the adjusted
     * context.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_daily_quiz, null, false)
        // The views are passed in the order of the ScoreScreenBinding constructor; a wrong id or a
        // swapped position would bind the wrong view.
        binding = ScoreScreenBinding(
            root as ConstraintLayout, root.findViewById(R.id.calendarView), root.findViewById(R.id.monthScoreTicker),
            root.findViewById(R.id.monthTotalsText), root.findViewById(R.id.monthRightTicker),
            root.findViewById(R.id.monthDaysTicker), root.findViewById(R.id.cardG), root.findViewById(R.id.startText),
            root.findViewById(R.id.ticketBox), root.findViewById(R.id.ticketCount), root.findViewById(R.id.titleFrame)
        )
        setContentView(root)

        // Only whole names of the form daily plus four digits plus .json count, so daily2024.json
        // gives 2024, while langList.json or daily2024.json.bak give null and are dropped.
        val years = assets.list("jsondata").orEmpty()
            .mapNotNull { Regex("daily(\\d{4})\\.json").matchEntire(it)?.groupValues?.get(1)?.toInt() }
        val today = CalendarDay.today()
        // With years 2022 and 2023 and today in 2025, the last day is 31 December 2023; with no
        // files, or a file for this year or later, it is today, so future days are never offered.
        val last = if (years.isEmpty() || years.max() >= today.year) today else CalendarDay.from(years.max(), 12, 31)
        // The first day is 1 January of the earliest year found, or of this year when no daily
        // file exists.
        binding.calendarView.state().edit()
            .setMinimumDate(CalendarDay.from(years.minOrNull() ?: today.year, 1, 1))
            .setMaximumDate(last)
            .commit()
        binding.calendarView.selectedDate = last
        binding.calendarView.addDecorators(
            TodayDecorator(this), MonthBadgeDecorator(this), CalendarDayDecorator(this, 1), BadgeDecorator(this, 1)
        )
        binding.startCard.setOnClickListener(NavigationClickListener(this, 3))
        binding.ticketBox.setOnClickListener(ActivityClickListener3(this, 3))
    }

    /** A finished quiz comes back here, so badges, totals and tickets are read again. */
    override fun onResume() {
        super.onResume()
        // The decorators are asked again for every day, so a badge earned in the quiz just
        // finished shows at once.
        binding.calendarView.invalidateDecorators()
        val prefs = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        // 25 is shown when no ticket count has been stored yet.
        binding.ticketCount.text = prefs.getInt(getString(R.string.pref_ticket_count), 25).toString()

        // The monthly keys take the zero-based Calendar month, as QuizActivity writes them.
        val monthly = getSharedPreferences(getString(R.string.monthly_pref_file), Context.MODE_PRIVATE)
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH)
        // A day counts when its question-count key exists, whatever value it holds;
        // getActualMaximum gives 28 to 31, so in February of a leap year 29 keys are checked.
        val daysPlayed = (1..now.getActualMaximum(Calendar.DAY_OF_MONTH)).count {
            monthly.contains(getString(R.string.pref_monthly_day_question_count, year, month, it))
        }
        binding.monthScoreTicker.setText(monthly.getInt(getString(R.string.pref_monthly_score, year, month), 0).toString(), true)
        binding.monthRightTicker.setText(
            monthly.getInt(getString(R.string.pref_monthly_game_question_count, year, month), 0).toString(), true
        )
        binding.monthDaysTicker.setText(daysPlayed.toString(), true)
    }
}
