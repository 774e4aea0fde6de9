/*
 * Robolectric tests for LeaderboardActivity against the in-process GameServer, which is brought up
 * together with a signed-in test account before each test. Tests add the player's own entry and
 * score through enter; the boards they open also hold entries the tests do not add. They cover a
 * live board with its top list and the player's rank, finished boards (waiting for results, then
 * winners with a prize card), claiming a ticket prize only once, and the error texts of boards
 * with no entries or no competition.
 */
package com.welvilia.quiz.spelling

import android.content.Intent
import android.view.View
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    /**
     * User id for the player's own server entries. The board reports the entry with this id in the
     * player's own row.
     */
    private val me = "test-user-1"

    @Before
    fun setUp() {
        Comp.serverUp()
        Screens.signInTestAccount()
    }

    /**
     * Enters the player under the name "Test Player" and sets the score the board later shows.
     */
    private fun enter(compId: String, score: Int) {
        GameServer.enter(compId, me, "Test Player", "xx")
        GameServer.setScore(compId, me, 1, score)
    }

    @Test
    fun liveBoardShowsTheTopListAndMyRank() {
        // With 250, the player lands fourth: the scores run 310, 280, 255, then 250, so the rank
        // reads "4th out of 6".
        enter("comp-live", 250)
        val details = Comp.details()
        // Waits until the details screen reports sign-in before the leaderboard button is tapped.
        Comp.waitFor("details") { details.signedIn }
        details.binding.leaderBtn.performClick()
        val board = Comp.opened(details, LeaderboardActivity::class.java)
        Comp.waitFor("leaderboard") { board.binding.progressBar.visibility == View.GONE }

        assertEquals(6, board.leaders.size)
        // The list comes sorted from highest to lowest total score.
        assertEquals(listOf(310, 280, 255, 250, 240, 200), board.leaders.map { it.totalScore })
        assertEquals(6, board.binding.leaderList.childCount)
        assertEquals("Test Player", board.binding.name.text.toString())
        assertEquals(board.getString(R.string.rank, "4th out of 6"), board.binding.rankText.text.toString())
        assertEquals(board.getString(R.string.level_score, "250"), board.binding.levelScore.text.toString())
        assertEquals(View.VISIBLE, board.binding.myScoreLayout.visibility)
        // Live: neither the result box nor a prize.
        assertEquals(View.GONE, board.binding.winBox.visibility)
        assertEquals(View.GONE, board.binding.prizeCard.visibility)
        board.binding.ticketBox.performClick()
        assertEquals(ShopActivity::class.java.name, Comp.nextScreen(board)!!.component!!.className)
    }

    @Test
    fun finishedBoardsShowWaitingThenTheWinnersAndMyPrize() {
        enter("comp-winners", 245)
        val waiting = Winners.board("comp-waiting", 2)
        assertEquals(View.VISIBLE, waiting.binding.winBox.visibility)
        assertEquals(waiting.getString(R.string.waiting_for_result), waiting.binding.winBoxTitle.text.toString())
        assertEquals(5, waiting.leaders.size)

        val winners = Winners.board("comp-winners", 3)
        assertEquals(View.VISIBLE, winners.binding.winBox.visibility)
        assertEquals(winners.getString(R.string.winner_out), winners.binding.winBoxTitle.text.toString())
        assertEquals(winners.getString(R.string.winner_list), winners.binding.titleText.text.toString())
        // Fourth place is a grand prize, claimed through the form.
        assertEquals(View.VISIBLE, winners.binding.prizeCard.visibility)
        assertEquals(winners.getString(R.string.congrats_your_rank, "Fourth"), winners.binding.congratsText.text.toString())
        assertEquals(winners.getString(R.string.grand_prize), winners.binding.prizeText.text.toString())
        winners.binding.claimButton.performClick()
        val claim = Comp.nextScreen(winners)!!
        assertEquals(ClaimPrizeActivity::class.java.name, claim.component!!.className)
        assertEquals("comp-winners", claim.getStringExtra("id"))
        assertEquals("comp", claim.getStringExtra("type"))
    }

    @Test
    fun aTicketPrizeIsClaimedOnce() {
        enter("comp-winners", 100)
        // Adds 11 players scoring 151 to 161, all above the player's 100, which pushes the player
        // to the last rank.
        for (i in 1..11) GameServer.enter("comp-winners", "x$i", "Player $i", "xx").also { GameServer.setScore("comp-winners", "x$i", 1, 150 + i) }
        val board = Winners.board("comp-winners", 3)
        // Rank 17 of 17 wins 100 tickets.
        assertEquals(board.getString(R.string.you_won_n_tickets, 100), board.binding.prizeText.text.toString())
        board.binding.claimButton.performClick()
        Comp.waitFor("claim") { board.isLoading }
        // 125 is the starting 25 tickets plus the 100-ticket prize.
        assertEquals("125", board.binding.ticketCount.text.toString())
        assertEquals(board.getString(R.string.claimed_prize), board.binding.claimLabel.text.toString())
        assertEquals(View.GONE, board.binding.claimButton.visibility)
        assertTrue(GameServer.entry("comp-winners", me).prizeClaimed)

        val again = Winners.board("comp-winners", 3)
        assertEquals(again.getString(R.string.claimed_prize), again.binding.claimLabel.text.toString())
        // performClick returns false when no click listener is attached, so a board for an already
        // claimed prize offers no claim action.
        assertFalse(again.binding.claimButton.performClick())
    }

    @Test
    fun aBoardWithoutEntriesOrWithoutACompetitionSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        // A board for an upcoming competition finds no entries and, once loading ends, shows
        // leader_error.
        val empty = Robolectric.buildActivity(LeaderboardActivity::class.java, Intent(app, LeaderboardActivity::class.java)
            .putExtra("compId", "comp-upcoming").putExtra("status", 1).putExtra("type", "comp")).setup().get()
        Comp.waitFor("empty leaderboard") { empty.binding.error.visibility == View.VISIBLE }
        assertEquals(empty.getString(R.string.leader_error), empty.binding.errorText.text.toString())

        // Without any extras the activity shows something_wrong at once, with no wait for loading.
        val none = Robolectric.buildActivity(LeaderboardActivity::class.java, Intent(app, LeaderboardActivity::class.java)).setup().get()
        assertEquals(none.getString(R.string.something_wrong), none.binding.errorText.text.toString())
    }
}
