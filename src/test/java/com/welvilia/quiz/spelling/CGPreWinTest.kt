/*
 * Winners gathers the steps for reaching the previous-winners screen and a competition
 * leaderboard, and CGPreWinTest uses them to check that list, one row's leaderboard intent, the
 * archived list and the shop link. Every helper waits until the screen's progress bar is gone, so
 * assertions read loaded rows.
 */
package com.welvilia.quiz.spelling

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opens the finished competitions from the list's previous-winners card, and their leaderboards. */
internal object Winners {
    /**
     * Starts from the competition list and taps its previous-winners card, then takes the screen
     * that tap opened.
     */
    fun screen(): CGPreWinActivity {
        val from = Comp.compList()
        from.binding.compPreWinner.performClick()
        val winners = Comp.opened(from, CGPreWinActivity::class.java)
        Comp.waitFor("finished competitions") { winners.binding.progressBar.visibility == View.GONE }
        return winners
    }

    /**
     * Titles of the list's current child rows in their on-screen order.
     */
    fun titles(winners: CGPreWinActivity) = (0 until winners.binding.compList.childCount)
        .map { winners.binding.compList.getChildAt(it).findViewById<TextView>(R.id.compTitle).text.toString() }

    /** A finished competition's leaderboard, with the extras its row sends (LeaderboardClickListener). */
    fun board(compId: String, status: Int): LeaderboardActivity {
        // Only status 2 gets a non-empty end date; any other status sends an empty one, alongside
        // type "comp" and version 2.
        val board = Comp.start(LeaderboardActivity::class.java, Intent().putExtra("compId", compId).putExtra("status", status)
            .putExtra("endDate", if (status == 2) "1 Jan 2030" else "").putExtra("type", "comp").putExtra("version", 2))
        Comp.waitFor("leaderboard") { board.binding.progressBar.visibility == View.GONE }
        return board
    }
}

@RunWith(RobolectricTestRunner::class)
class CGPreWinTest {
    @Before
    fun setUp() = Comp.serverUp()

    @Test
    fun finishedAndArchivedCompetitionsOpenTheirLeaderboards() {
        val winners = Winners.screen()
        // Statuses 2 and 3, the latest end date first.
        assertEquals(listOf("Word Sprint", "Spelling Bee Cup"), Winners.titles(winners))
        assertTrue(Comp.texts(winners.binding.compList).contains(winners.getString(R.string.waiting_for_result)))

        // The row's main button is tapped and the intent it asked to start is inspected rather
        // than run.
        Comp.row(winners.binding.compList, "Word Sprint").findViewById<View>(R.id.mainBtn).performClick()
        val board = Comp.nextScreen(winners)!!
        assertEquals(LeaderboardActivity::class.java.name, board.component!!.className)
        assertEquals("comp-waiting", board.getStringExtra("compId"))
        assertEquals(2, board.getIntExtra("status", 0))
        assertEquals("comp", board.getStringExtra("type"))
        assertTrue(board.getStringExtra("endDate")!!.isNotEmpty())

        // Opens another previous-winners screen for the archived list, which hides its own
        // archived button.
        winners.binding.archived.performClick()
        val archived = Comp.opened(winners, CGPreWinActivity::class.java)
        Comp.waitFor("archived competitions") { archived.binding.progressBar.visibility == View.GONE }
        assertEquals(listOf("Autumn Cup"), Winners.titles(archived))
        assertEquals(View.GONE, archived.binding.archived.visibility)

        // The ticket box leads to the shop from this screen as well.
        winners.binding.ticketBox.performClick()
        assertEquals(ShopActivity::class.java.name, Comp.nextScreen(winners)!!.component!!.className)
    }
}
