/*
 * Checks the quiz's result screen against the extras the quiz sends when a run ends, including a
 * two-answer details list serialised as the quiz serialises it. levelResult builds that intent for
 * a level run, with levelId one above levelIndex and three levels in the category. The tests tap
 * the screen's buttons, then read which screen starts next or whether the screen finishes. A daily
 * run is also checked for replay and close; it sends gameID 0 with a day, month and year instead
 * of level extras.
 */
package com.welvilia.quiz.spelling

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GsonParser
import app.listeners.ResultDetailSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayResultTest {
    /**
     * One right answer and one wrong one; the wrong one names the correct spelling in its
     * subtitle.
     */
    private val details = arrayOf(
        ResultDetail("1. colour \uD83D\uDC4D\uD83C\uDFFB", "Time: 1.00 sec | Score: 1180", "Definition", "", true),
        ResultDetail("2. coulor \uD83D\uDC4E\uD83C\uDFFB", "Correct Answer: colour", "", "", false),
    )

    /** The result of a level run with the extras QuizActivity.openResultScreen sends. */
    private fun levelResult(levelIndex: Int, isHS: Boolean = true) = Comp.start(
        ResultActivity::class.java, Intent(Play.app, ResultActivity::class.java)
            .putExtra("resultDetails", GsonParser().toJson(details)).putExtra("gameID", 1).putExtra("catID", 1)
            .putExtra("rightAns", 8).putExtra("totalPoints", 9600).putExtra("isHS", isHS).putExtra("isRetry", false)
            .putExtra("fileName", "spelling1.json").putExtra("levelId", levelIndex + 1)
            .putExtra("levelIndex", levelIndex).putExtra("levelCount", 3)
    )

    @Test
    fun theScoreCountsUpWithTheRightAnswersNewBestAndTheAnswersSheet() {
        val result = levelResult(0)
        // Two seconds let the score count up to its final 9600.
        Play.idle(2000)
        assertEquals("9600", result.binding.scoreText.text.toString())
        assertEquals("8/10 right", result.binding.rightText.text.toString())
        assertEquals(View.VISIBLE, result.binding.hsText.visibility)
        // Nothing seeded the tickets, so the bar shows 25.
        assertEquals("25", result.binding.ticketCount.text.toString())

        result.binding.detailsButton.performClick()
        Play.idle()
        // The sheet is found by the tag the details button shows it under, and its list has one
        // row per answer.
        val sheet = result.supportFragmentManager.findFragmentByTag("DQRBottomSheet") as ResultDetailSheet
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rdrview)
        assertEquals(2, rows.childCount)
        // The second row is the wrong answer, so its subtitle names the right spelling.
        assertEquals("Correct Answer: colour", rows.getChildAt(1).findViewById<TextView>(R.id.result_card_subtitle).text)

        // With isHS false, the best banner is hidden.
        assertEquals(View.GONE, levelResult(0, isHS = false).binding.hsText.visibility)
    }

    @Test
    fun nextOpensTheFollowingLevelReplayTheSameOneAndTheLastLevelJustCloses() {
        val result = levelResult(0)
        result.binding.nextButton.performClick()
        val next = Comp.opened(result, QuizActivity::class.java).intent
        // Next from level index 0 asks for levelId 2 at index 1, with the same game and category.
        assertEquals(listOf(2, 1, 1, 1), listOf("levelId", "levelIndex", "gameID", "catID").map { next.getIntExtra(it, -1) })
        assertEquals("spelling1.json", next.getStringExtra("fileName"))

        result.binding.replayButton.performClick()
        val again = Comp.opened(result, QuizActivity::class.java).intent
        // Replay keeps levelId 1 at index 0.
        assertEquals(listOf(1, 0), listOf("levelId", "levelIndex").map { again.getIntExtra(it, -1) })

        result.binding.ticketBox.performClick()
        assertEquals(ShopActivity::class.java.name, Play.nextScreen(result))

        // Index 2 is the last of a levelCount of 3, so Next starts nothing and only finishes the
        // screen.
        val last = levelResult(2)
        last.binding.nextButton.performClick()
        assertNull(Play.nextScreen(last))
        assertTrue(last.isFinishing)
    }

    @Test
    fun aDailyResultReplaysTheSameDayAndNextCloses() {
        // A daily run's extras are gameID 0 with a day, month and year; no resultDetails or level
        // extras are sent.
        val result = Comp.start(
            ResultActivity::class.java, Intent(Play.app, ResultActivity::class.java).putExtra("gameID", 0)
                .putExtra("catID", 0).putExtra("rightAns", 0).putExtra("totalPoints", 0).putExtra("isHS", false)
                .putExtra("isRetry", false).putExtra("day", 15).putExtra("month", 3).putExtra("year", 2026)
        )
        result.binding.detailsButton.performClick() // no answers: nothing to show
        assertNull(result.supportFragmentManager.findFragmentByTag("DQRBottomSheet"))

        result.binding.replayButton.performClick()
        val again = Comp.opened(result, QuizActivity::class.java)
        // Replay passes the same day, month and year with gameID 0, and the quiz titles itself
        // from that date.
        assertEquals(listOf(15, 3, 2026, 0), listOf("day", "month", "year", "gameID").map { again.intent.getIntExtra(it, -1) })
        assertEquals("March 15, 2026", again.binding.quiztitle.text.toString())

        result.binding.nextButton.performClick()
        // On a daily result, Next finishes the screen.
        assertTrue(result.isFinishing)
    }
}
