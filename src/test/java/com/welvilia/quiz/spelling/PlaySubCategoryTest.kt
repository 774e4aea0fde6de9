/*
 * Opens the sub-category screen for three kinds of game and checks each card's text and where a
 * tap on it leads. subCategories starts the screen with only a game id, as a game card does, and
 * card reads the row at a position. Game 1 lists word categories that open their levels. Game 5
 * lists fact packs led by a favourites pack. Game 6 lists word packs that open the offline
 * two-player quiz.
 */
package com.welvilia.quiz.spelling

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlaySubCategoryTest {
    /** The sub-categories of a game, opened as a category card opens them (GameItemClickListener). */
    private fun subCategories(gameId: Int) = Comp.start(
        SubCategoryActivity::class.java, Intent(Play.app, SubCategoryActivity::class.java).putExtra("gameID", gameId)
    )

    private fun card(screen: SubCategoryActivity, position: Int): View = screen.binding.subcatrecyclerview.getChildAt(position)


    @Test
    fun wordCategoriesShowTheirBestScoreAndOpenTheirLevels() {
        // Only category 2 gets a saved score. Card 0 therefore shows Play, and card 1 shows the
        // score grouped by thousands, 4321 as 4,321.
        Play.prefs().edit().putInt(Play.key(R.string.pref_cat_score, 2), 4321).commit()
        val screen = subCategories(1)
        assertEquals("Spelling", screen.binding.subcattitletext.text.toString())
        assertEquals(2, screen.binding.subcatrecyclerview.childCount)
        assertEquals("Spelling set 1", Play.text(card(screen, 0), R.id.subcattit))
        assertEquals("Play", Play.text(card(screen, 0), R.id.hstit))
        assertEquals("High score: 4,321", Play.text(card(screen, 1), R.id.hstit))

        card(screen, 1).performClick()
        // Card 1 is the second set: its file, category id 2 and name go to the level screen along
        // with the game id.
        val levels = Comp.opened(screen, LevelActivity::class.java).intent
        assertEquals("spelling2.json", levels.getStringExtra("fileName"))
        assertEquals(1, levels.getIntExtra("gameID", -1))
        assertEquals(2, levels.getIntExtra("catID", -1))
        assertEquals("Spelling set 2", levels.getStringExtra("catName"))
    }

    @Test
    fun factPacksOpenTheFactsAndAnEmptyFavouritesPackSaysSo() {
        val screen = subCategories(5)
        // The favourites pack comes first and counts the saved facts, 0 here.
        assertEquals(Play.key(R.string.fact_fav), Play.text(card(screen, 0), R.id.fact_tit))
        assertEquals("0", Play.text(card(screen, 0), R.id.fact_count))

        card(screen, 0).performClick()
        // An empty favourites pack starts no screen and shows a toast instead.
        assertNull(Play.nextScreen(screen))
        assertEquals(Play.key(R.string.fav_fact_toast), ShadowToast.getTextOfLatestToast())

        card(screen, 1).performClick()
        // The first real pack opens the facts screen with its own file.
        assertEquals("facts1.json", Comp.opened(screen, FactsActivity::class.java).intent.getStringExtra("fileName"))
    }

    @Test
    fun offlinePacksOpenTheTwoPlayerQuiz() {
        val screen = subCategories(6)
        assertEquals("Word pack 1", Play.text(card(screen, 0), R.id.fact_tit))
        assertEquals(Play.key(R.string.offline_sub), Play.text(card(screen, 0), R.id.fact_subtit))

        card(screen, 0).performClick()
        val duel = Comp.opened(screen, OffMultiQuizActivity::class.java)
        // The pack's file and game id 6 are passed on to the two-player quiz.
        assertEquals("offline1.json", duel.intent.getStringExtra("fileName"))
        assertEquals(6, duel.intent.getIntExtra("gameID", -1))
    }
}
