/*
 * Checks the prize-claim form opened from a finished competition's leaderboard, where the test
 * user is entered and given a score before each test. Two taps open two forms. The first form
 * shows that submitting with no payout option, or with a contact that is neither an email nor a
 * phone number, only shakes the view and sends nothing; then it submits a valid claim. The second
 * form, sent afterwards, gets the already-submitted reply, while the stored claim stays the first
 * one.
 */
package com.welvilia.quiz.spelling

import androidx.core.content.res.ResourcesCompat
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClaimPrizeTest {
    private val me = "test-user-1"

    @Before
    fun setUp() {
        Comp.serverUp()
        Screens.signInTestAccount()
        GameServer.enter("comp-winners", me, "Test Player", "xx")
        GameServer.setScore("comp-winners", me, 1, 245)
    }

    @Test
    fun aPayoutAndAValidContactAreSubmittedOnce() {
        // A fourth-place player opens the form from the winners' leaderboard, twice.
        val board = Winners.board("comp-winners", 3)
        board.binding.claimButton.performClick()
        board.binding.claimButton.performClick()
        // Each tap started its own form; they are taken in the order the taps opened them.
        val form = Comp.opened(board, ClaimPrizeActivity::class.java)
        val second = Comp.opened(board, ClaimPrizeActivity::class.java)
        // Nothing chosen yet: the options shake and nothing is sent.
        form.binding.submitButton.performClick()
        assertNotNull(form.binding.optionsLayout.animation)
        form.binding.paytmCard.performClick()
        assertEquals("Enter Paytm Number", form.binding.inputField.hint.toString())
        // The selected card's text turns white.
        assertEquals(ResourcesCompat.getColor(form.resources, R.color.white, null), form.binding.paytmText.currentTextColor)
        // A contact that is neither an email nor a phone number shakes the field.
        form.binding.inputField.setText("not a contact")
        form.binding.submitButton.performClick()
        assertNotNull(form.binding.inputField.animation)
        // Runs any pending work, so a request, had one been sent, would reach the server before
        // the check that nothing is stored.
        Play.idle()
        assertNull(GameServer.claimForm("comp-winners", me))

        form.binding.amazonCard.performClick()
        // Choosing another card returns the first card's text to the dtd3 colour.
        assertEquals(ResourcesCompat.getColor(form.resources, R.color.dtd3, null), form.binding.paytmText.currentTextColor)
        form.binding.inputField.setText("winner@example.com")
        form.binding.submitButton.performClick()
        Comp.waitFor("claim reply") { form.isSubmitted }
        assertEquals("Submitted", form.binding.submitButton.text.toString())
        assertEquals(form.getString(R.string.form_submitted), ShadowToast.getTextOfLatestToast())
        // The stored claim joins the chosen option, the contact and the competition type,
        // separated by spaces.
        assertEquals("Amazon winner@example.com comp", GameServer.claimForm("comp-winners", me))

        // The second form for the same prize is turned down, and the board now says claimed.
        second.binding.gplayCard.performClick()
        second.binding.inputField.setText("+44 20 7946 0000")
        second.binding.submitButton.performClick()
        Comp.waitFor("second reply") { second.isSubmitted }
        assertEquals("Already Submitted", second.binding.submitButton.text.toString())
        // The turned-down second form leaves the first claim unchanged on the server.
        assertEquals("Amazon winner@example.com comp", GameServer.claimForm("comp-winners", me))
        // A freshly opened leaderboard reads the claim back from the server and shows the claimed
        // label.
        val again = Winners.board("comp-winners", 3)
        assertEquals(again.getString(R.string.claimed_prize), again.binding.claimLabel.text.toString())
    }
}
