/*
 * Drives the level screen of a word category under Robolectric, with progress seeded into the
 * shared preferences before the screen opens. played writes a level's best score and right-answer
 * count. levels starts the screen with the extras a category card sends. card and icon read back
 * each level row and the resource id its image was made from. The tests check that scores, stars,
 * play and lock icons follow the seeded progress, and that taps on cards and on the ticket box
 * start the expected screens.
 */
package com.welvilia.quiz.spelling

import android.content.Intent
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayLevelTest {
    /** The levels of a word category, opened as its card opens them (WordItemClickListener). */
    private fun levels(fileName: String, catId: Int, catName: String) = Comp.start(
        LevelActivity::class.java, Intent(Play.app, LevelActivity::class.java).putExtra("fileName", fileName)
            .putExtra("gameID", 1).putExtra("catID", catId).putExtra("catName", catName)
    )

    private fun card(screen: LevelActivity, position: Int): View = screen.binding.recyclerView.getChildAt(position)


    /**
     * Compares resource ids rather than drawables, because the shadow of the image's drawable
     * records the id it was created from. That lets a card's star, play or lock icon be checked as
     * a plain id.
     */
    private fun icon(card: View) = shadowOf(card.findViewById<ImageView>(R.id.item_image).drawable).createdFromResId

    /** A played level: its best score and right answers. */
    private fun played(levelId: Int, right: Int) = Play.prefs().edit()
        .putInt(Play.key(R.string.pref_level_score, levelId), right * 1000)
        .putInt(Play.key(R.string.pref_question_count, levelId), right).commit()

    @Test
    fun aPlayedLevelShowsItsScoreTheNextOpensTheQuizAndTheRestAreLocked() {
        // Level 1 is played with 9 right, so it is stored as a score of 9 * 1000 = 9000. The
        // values are committed before the screen starts and reads them.
        played(1, 9)
        val screen = levels("spelling1.json", 1, "Spelling set 1")
        assertEquals("Spelling set 1", screen.binding.titleText.text.toString())
        // Nothing seeded the ticket count, so the bar shows the starting 25.
        assertEquals("25", screen.binding.ticketCount.text.toString())
        assertEquals("Level 1", Play.text(card(screen, 0), R.id.item_title))
        assertEquals("9/10", Play.text(card(screen, 0), R.id.qcount))
        assertEquals("Score: 9000", Play.text(card(screen, 0), R.id.item_detail))
        // With only level 1 played, level 2 at position 1 is open to play and level 3 at position
        // 2 is locked.
        assertEquals(R.drawable.play, icon(card(screen, 1)))
        assertEquals(R.drawable.lock, icon(card(screen, 2)))

        card(screen, 2).performClick()
        // A locked level starts no screen and only shows the lock toast.
        assertNull(Play.nextScreen(screen))
        assertEquals(Play.key(R.string.level_lock_msg), ShadowToast.getTextOfLatestToast())

        card(screen, 1).performClick()
        val quiz = Comp.opened(screen, QuizActivity::class.java).intent
        assertEquals("spelling1.json", quiz.getStringExtra("fileName"))
        assertEquals(1, quiz.getIntExtra("gameID", -1))
        assertEquals(1, quiz.getIntExtra("catID", -1))
        // Position 1 is level 2: levelId counts from one while levelIndex counts from zero.
        assertEquals(2, quiz.getIntExtra("levelId", -1))
        assertEquals(1, quiz.getIntExtra("levelIndex", -1))

        screen.binding.ticketBox.performClick()
        assertEquals(ShopActivity::class.java.name, Play.nextScreen(screen))
    }

    @Test
    fun starsFollowTheRightAnswers() {
        // The first screen shows levels 1 to 3 and the second screen starts at level 4. Traced
        // through the icons: 6 right gives star0, 7 and 8 give star1, 9 gives star2 and 10 gives
        // star3.
        played(1, 6); played(2, 8); played(3, 10); played(4, 7); played(5, 9)
        val first = levels("spelling1.json", 1, "Spelling set 1")
        assertEquals(listOf(R.drawable.star0, R.drawable.star1, R.drawable.star3), (0..2).map { icon(card(first, it)) })
        val second = levels("spelling2.json", 2, "Spelling set 2")
        // The level after the last played one can be played.
        assertEquals(listOf(R.drawable.star1, R.drawable.star2, R.drawable.play), (0..2).map { icon(card(second, it)) })
    }
}
