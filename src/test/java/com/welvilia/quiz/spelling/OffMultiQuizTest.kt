package com.welvilia.quiz.spelling

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OffMultiQuizTest {
    /** The two-player quiz, opened as an offline pack opens it (OffMultiQuizClickListener). */
    private fun duel() = Comp.start(
        OffMultiQuizActivity::class.java,
        Intent(Play.app, OffMultiQuizActivity::class.java).putExtra("fileName", "offline1.json").putExtra("gameID", 6)
    )

    /** The card on [player]'s half that shows the right option of the question on screen, or a wrong one. */
    private fun option(duel: OffMultiQuizActivity, player: Int, right: Boolean): View {
        val box = if (player == 1) duel.binding.p1OptionBox else duel.binding.p2OptionBox
        val text = duel.shownOptions().first { it.isAnswer == right }.option
        return (0 until box.childCount).map { box.getChildAt(it) }
            .first { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() == text }
    }

    private fun dot(duel: OffMultiQuizActivity, player: Int, round: Int) =
        shadowOf((if (player == 1) duel.dotsP1 else duel.dotsP2)[round].drawable).createdFromResId

    private fun points(duel: OffMultiQuizActivity) =
        listOf(duel.binding.pointTextP1.text.toString(), duel.binding.pointTextP2.text.toString())

    /** From the end of a round to the next round's cards: 1 s, the fade, the 3-2-1 countdown. */
    private fun nextRound() = Play.idle(6000)

    @Before
    fun setUp() = Play.quietSettings()

    @Test
    fun bothPlayersGetReadyRaceTenRoundsForPointsAndTheGameEnds() {
        val duel = duel()
        assertEquals(listOf("0", "0"), points(duel))
        duel.binding.readyBtnP1.performClick()
        assertEquals("Waiting for the Opponent...", duel.binding.readyTextP1.text.toString())
        duel.binding.readyBtnP2.performClick()
        assertEquals(listOf("Let's Start!", "Let's Start!"), listOf(duel.binding.readyTextP1.text.toString(), duel.binding.readyTextP2.text.toString()))
        Play.idle(1500)
        assertEquals(View.GONE, duel.binding.p1ReadyBox.visibility)
        assertEquals(View.VISIBLE, duel.binding.countDownTextP2.visibility)
        Play.idle(4500)
        assertEquals(listOf(4, 4), listOf(duel.binding.p1OptionBox.childCount, duel.binding.p2OptionBox.childCount))

        // Round 1: player 2 misses and is out of the round; player 1 takes it.
        option(duel, 2, right = false).performClick()
        option(duel, 2, right = true).performClick()
        option(duel, 1, right = true).performClick()
        assertEquals(listOf("1", "0"), points(duel))
        assertEquals(listOf(R.drawable.greendot, R.drawable.reddot), listOf(dot(duel, 1, 0), dot(duel, 2, 0)))
        nextRound()

        // Round 2: both miss; round 3: nobody answers before the bar runs out.
        assertEquals(1, duel.questionIndex)
        option(duel, 1, right = false).performClick()
        option(duel, 2, right = false).performClick()
        nextRound()
        assertEquals(2, duel.questionIndex)
        Play.idle(15000)
        assertEquals(listOf(R.drawable.reddot, R.drawable.reddot), listOf(dot(duel, 1, 2), dot(duel, 2, 2)))
        nextRound()

        // Rounds 4 to 10 go to player 2; then the game ends.
        for (round in 3..9) {
            assertEquals(round, duel.questionIndex)
            option(duel, 2, right = true).performClick()
            if (round < 9) nextRound()
        }
        assertEquals(listOf("1", "7"), points(duel))
        assertFalse(duel.isFinishing)
        Play.idle(2000)
        assertTrue(duel.isFinishing)
    }

    @Test
    fun aPlayerWhoIsNotReadyCannotAnswerAndReadyTapsCountOnce() {
        val duel = duel()
        duel.binding.readyBtnP1.performClick()
        duel.binding.readyBtnP1.performClick()
        Play.idle(7000)
        assertEquals(View.VISIBLE, duel.binding.p1ReadyBox.visibility) // still waiting for player 2
        assertEquals(0, duel.binding.p1OptionBox.childCount)
    }
}
