/*
 * Plays the competition quiz under Robolectric against the local game server, with the test user
 * entered in the live competition before each test. quiz() reaches the quiz through the details
 * screen's Play button and starts it. after() advances the main looper clock, so the countdown
 * that sets a right answer's points runs in virtual time. The tests cover a full ten-question run
 * and its posted score, point decay, the lock after time runs out, the error shown without a
 * competition, and an early exit that posts only an attempt.
 */
package com.welvilia.quiz.spelling

import android.os.Looper
import android.view.View
import com.prolificinteractive.materialcalendarview.CalendarDay
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CGQuizTest {
    private val me = "test-user-1"
    /**
     * Day of the month, the key under which the server stores this user's result for today.
     */
    private val today = CalendarDay.today().day

    @Before
    fun setUp() {
        Comp.serverUp()
        Screens.signInTestAccount()
        GameServer.enter("comp-live", me, "Test Player", "xx")
    }

    /** Today's quiz, opened with the Play button of the entered competition's details, and started. */
    private fun quiz(): CGQuiz {
        val details = Comp.details()
        // Play is only tapped once the details screen is signed in and its retry state reads 1.
        Comp.waitFor("my scores") { details.signedIn && details.retryState == 1 }
        details.binding.compPlay.performClick()
        val quiz = Comp.opened(details, CGQuiz::class.java)
        // The start button reads Play only after the questions have loaded.
        Comp.waitFor("questions") { quiz.binding.startBtnText.text == quiz.getString(R.string.play) }
        quiz.binding.startBtn.performClick()
        return quiz
    }

    /**
     * Runs every main-looper task due within the given time, moving the quiz countdown forward by
     * that much.
     */
    private fun after(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun answer(quiz: CGQuiz, right: Boolean) {
        // Picks the first option whose isAnswer equals right, so passing false picks the first
        // wrong option; the option's index is used as its child position in the options view.
        val index = quiz.questions[quiz.questionIndex].options.indexOfFirst { it.isAnswer == right }
        quiz.binding.optionsView.getChildAt(index).performClick()
    }

    @Test
    fun tenRightAnswersPostTheScoreAndShowTheResult() {
        val quiz = quiz()
        assertEquals(View.VISIBLE, quiz.binding.quizCard.visibility)
        assertEquals(View.GONE, quiz.binding.introLayout.visibility)
        repeat(10) {
            after(2_000)
            answer(quiz, true)
            assertEquals(View.VISIBLE, quiz.binding.nextBtn.visibility)
            quiz.binding.nextBtn.performClick()
        }
        // The results interstitial runs first; the result shows when it closes.
        Play.idle()
        assertEquals(View.VISIBLE, quiz.binding.result.visibility)
        assertEquals("10/10", quiz.binding.resultvalue.text.toString())
        assertEquals(quiz.score.toString(), quiz.binding.totalPoints.text.toString())
        assertEquals(View.VISIBLE, quiz.binding.hstext.visibility)
        // Two seconds into each 25-second question leaves about 230 of its 250 points.
        assertTrue("score ${quiz.score}", quiz.score in 2290..2310)
        // days[today] holds the score at index 0 and the attempt count at index 1.
        Comp.waitFor("score on the server") { GameServer.entry("comp-live", me).days[today]?.get(0) == quiz.score }
        assertEquals(1, GameServer.entry("comp-live", me).days[today]!![1])

        quiz.binding.leaderBtn.performClick()
        val board = Comp.nextScreen(quiz)!!
        assertEquals(LeaderboardActivity::class.java.name, board.component!!.className)
        assertEquals("comp-live", board.getStringExtra("compId"))
        assertEquals("comp", board.getStringExtra("type"))
        quiz.binding.exitBtn.performClick()
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun pointsDecayWithTimeAndOnlyRightAnswersScore() {
        val quiz = quiz()
        after(5_000)
        answer(quiz, true)
        // At 10 points a second, five seconds into a question leaves 250 - 50 = 200; the range
        // allows one tick of slack.
        assertTrue("points ${quiz.score}", quiz.score in 199..201)
        assertEquals(1, quiz.correctCount)

        quiz.binding.nextBtn.performClick()
        assertEquals("2", quiz.binding.questionNumber.text.toString())
        after(10_000)
        answer(quiz, false)
        assertEquals(1, quiz.correctCount)
        // The wrong pick adds nothing, so the score is still the first answer's.
        assertTrue(quiz.score in 199..201)
        // The wrong pick is marked and the right one revealed.
        assertTrue(quiz.questions[quiz.questionIndex].options.all { if (it.isAnswer) it.status == 1 else it.status != 1 })

        quiz.binding.nextBtn.performClick()
        // Twenty-six seconds passes the question's 25-second limit.
        after(26_000)
        // Time is up: no points left, answering is locked, Next moves on.
        assertEquals("0", quiz.binding.pointText.text.toString())
        assertFalse(quiz.adapter.enabled)
        assertEquals(View.VISIBLE, quiz.binding.nextBtn.visibility)
        // Tapping the right option after the lock does not raise the count.
        answer(quiz, true)
        assertEquals(1, quiz.correctCount)
    }

    @Test
    fun openedWithoutACompetitionItShowsTheErrorAndBackLeaves() {
        // Built with no intent extras, so no competition is given.
        val screen = Robolectric.buildActivity(CGQuiz::class.java).setup()
        assertEquals(View.VISIBLE, screen.get().binding.errorText.visibility)
        // A pause and resume with nothing loaded must not break the screen before back is pressed.
        screen.pause().resume()
        screen.get().onBackPressed()
        assertTrue(screen.get().isFinishing)
        screen.destroy()
    }

    @Test
    fun leavingARunningQuizCountsAnAttemptWithoutAScore() {
        val quiz = quiz()
        after(3_000)
        answer(quiz, true)
        quiz.onBackPressed()
        assertEquals(View.VISIBLE, quiz.binding.result.visibility)
        Comp.waitFor("attempt on the server") { GameServer.entry("comp-live", me).days[today]?.get(1) == 1 }
        // The right answer after three seconds had earned points locally, yet leaving early posts
        // a score of 0 with the attempt.
        assertEquals(0, GameServer.entry("comp-live", me).days[today]!![0])
    }
}
