/*
 * Robolectric tests for the game list on CategoryActivity. Cards are found by game id through the
 * adapter's subCats, and their progress and high-score texts come from per-game preference keys
 * written before launch. The second test plays a level to a new best, which makes the list show
 * the rate card once; the card's buttons start a review or hide it, and a later visit no longer
 * shows it.
 */
package com.welvilia.quiz.spelling

import android.content.Intent
import android.view.View
import com.google.android.play.core.review.ReviewManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayCategoryTest {
    private fun category() = Comp.start(CategoryActivity::class.java, Intent(Play.app, CategoryActivity::class.java))

    /**
     * Maps a game id to its position in the adapter's list and takes the child at that position.
     * This assumes all cards are laid out as children of the recycler.
     */
    private fun card(category: CategoryActivity, gameId: Int): View =
        category.binding.gamesRecyclerView.getChildAt(category.adapter!!.subCats.indexOfFirst { it.gameId == gameId })


    @Test
    fun theGamesShowProgressAndHighScoreAndOpenTheDailyQuizOrTheirSubCategories() {
        // commit() writes synchronously, so the score and question count for game 1 are stored
        // before the screen reads them.
        Play.prefs().edit().putInt(Play.key(R.string.pref_game_score, 1), 12345)
            .putInt(Play.key(R.string.pref_game_question_count, 1), 30).commit()
        val category = category()
        assertEquals(8, category.binding.gamesRecyclerView.childCount)

        val spelling = card(category, 1)
        assertEquals("Spelling", Play.text(spelling, R.id.gametit))
        assertEquals("50%", Play.text(spelling, R.id.gprog)) // 30 of the game's 60 questions
        // The score is shown with digit grouping.
        assertEquals("High score: 12,345", Play.text(spelling, R.id.ghstit))
        assertEquals("Play", Play.text(card(category, 2), R.id.ghstit))
        // The last four cards are the facts, the daily quiz, two players and online, with no progress.
        assertEquals(Play.key(R.string.fact_cat_sub), Play.text(card(category, 5), R.id.ghstit))
        assertEquals(Play.key(R.string.daily_cat_sub), Play.text(card(category, 0), R.id.ghstit))
        assertEquals(View.GONE, card(category, 0).findViewById<View>(R.id.gameProgress).visibility)
        // The card's yellow filter colours the fill alone: the grey track is the bar's background.
        val bar = spelling.findViewById<android.widget.ProgressBar>(R.id.gameProgress)
        assertNull((bar.progressDrawable as android.graphics.drawable.LayerDrawable).findDrawableByLayerId(android.R.id.background))

        spelling.performClick()
        val sub = Comp.opened(category, SubCategoryActivity::class.java)
        assertEquals(1, sub.intent.getIntExtra("gameID", -1))
        card(category, 0).performClick()
        assertEquals(DailyQuizActivity::class.java.name, Play.nextScreen(category))
        // The card for game 7 starts nothing.
        card(category, 7).performClick()
        assertNull(Play.nextScreen(category))
    }

    @Test
    fun theRateCardShowsOnceAndYesStartsTheReviewWhileNoHidesIt() {
        // A level ends with a new best: the result screen asks for the card.
        Play.quietSettings()
        val quiz = Play.levelQuiz()
        Play.play(quiz, right = 8)
        // The level ends on ResultActivity, which sets the preference that asks for the rate card.
        Comp.opened(quiz, ResultActivity::class.java)
        val category = category()
        assertEquals(View.VISIBLE, category.binding.rateBg.visibility)
        // The default true means this passes only when the flag was written as false after the
        // card was shown.
        assertFalse(Play.prefs().getBoolean(Play.key(R.string.pref_show_review), true))

        // Counts review launches before the tap, so the check needs exactly one new launch.
        val launched = ReviewManagerFactory.launched
        category.findViewById<View>(R.id.rateyesbtn).performClick()
        assertEquals(launched + 1, ReviewManagerFactory.launched)

        category.findViewById<View>(R.id.ratenobtn).performClick()
        // Gives the card time to finish hiding before its visibility is read.
        Play.idle(1000)
        assertEquals(View.GONE, category.binding.rateBg.visibility)

        // Not asked again: the next visit shows no card.
        assertEquals(View.GONE, category().binding.rateBg.visibility)
    }
}
