/*
 * Drives the competition details screen under Robolectric against the local game server, checking
 * how entering, the ticket balance, the contact prompt, retries and the other buttons respond to
 * the player's state. Each test starts from a reset server and a signed-in account, seeds server
 * entries, scores or stored tickets, and only then opens the screen with Comp.details, reopening
 * it after each change so the screen loads the new state. Server replies arrive on the main
 * looper, so any check that needs one goes through Comp.waitFor, and each screen the app starts is
 * read back with Comp.nextScreen.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.prolificinteractive.materialcalendarview.CalendarDay
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CompDetailsTest {
    /**
     * Server-side id of the signed-in test account; entries are seeded and read under it.
     */
    private val me = "test-user-1"
    /**
     * Day of the month, which the tests expect the screen to use both as the quiz phase and as the
     * key of the player's daily record.
     */
    private val today = CalendarDay.today().day

    @Before
    fun setUp() {
        // Starts and clears the game server and stores a device id, so no entry from an earlier
        // test carries over.
        Comp.serverUp()
        // Most tests need a signed-in player; the sign-out test signs out itself before opening
        // the screen.
        Screens.signInTestAccount()
    }

    /**
     * Overwrites the stored ticket balance in the app's preference file; callers reopen the
     * details screen afterwards so the new balance is what it reads.
     */
    private fun tickets(context: Context, count: Int) = context.getSharedPreferences(context.getString(R.string.pref_file), 0)
        .edit().putInt(context.getString(R.string.pref_ticket_count), count).apply()

    @Test
    fun participatePaysTheTicketCostThenPlaysTheDaysQuiz() {
        val details = Comp.details()
        assertTrue(details.binding.partiInfo.visibility == View.VISIBLE)
        // Waits for the participants reply before clicking, so the participate handler acts on
        // loaded competition data.
        Comp.waitFor("participants") { details.binding.totalScore.text.contains("5") }

        details.binding.participateBtn.performClick()
        val card = details.partCardBinding
        assertEquals(View.VISIBLE, card.partCard.visibility)
        // The confirmation text is formatted from the competition title and the entry cost, so a
        // wrong cost shows up here before any ticket is spent.
        assertEquals(details.getString(R.string.are_you_sure, details.getString(R.string.comp_title), "5"), card.messageText.text.toString())
        card.yesButton.performClick()
        // Registration is a server round trip; signedIn only turns true after its reply has been
        // handled.
        Comp.waitFor("registration") { details.signedIn }
        // 25 tickets less the entry cost of 5, kept on the device and shown.
        assertEquals("20", details.binding.ticketCountText.text.toString())
        // The new balance is also written back to the preference file, so later screens read 20
        // rather than 25.
        assertEquals(20, details.getSharedPreferences(details.getString(R.string.pref_file), 0)
            .getInt(details.getString(R.string.pref_ticket_count), 0))
        assertNotNull(GameServer.entry("comp-live", me))
        // The entry info panel is hidden once the player has joined.
        assertEquals(View.GONE, details.binding.partiInfo.visibility)

        // No contact stored yet: the contact card asks for one and keeps a valid one.
        assertTrue(details.contactCardShown)
        details.contactCardBinding.contactInput.setText("winner@example.com")
        details.contactCardBinding.saveButton.performClick()
        // The read defaults to an empty string, so a contact that was never saved fails this
        // check.
        assertEquals("winner@example.com", details.getSharedPreferences(details.getString(R.string.pref_file), 0)
            .getString(details.getString(R.string.pref_user_contact), ""))

        details.binding.compPlay.performClick()
        // The double bang fails the test if Play started no screen of this app.
        val quiz = Comp.nextScreen(details)!!
        assertEquals(CGQuiz::class.java.name, quiz.component!!.className)
        assertEquals("comp-live", quiz.getStringExtra("compId"))
        assertEquals(today, quiz.getIntExtra("phase", 0))
        // The quiz id follows the day's parity: on the 7th the first quiz is expected, on the 14th
        // the second.
        assertEquals(if (today % 2 == 1) "comp-live-q1" else "comp-live-q2", quiz.getStringExtra("quizId"))
        // The version extra is passed through from the intent that Comp.details built.
        assertEquals(2, quiz.getIntExtra("version", 0))
    }

    @Test
    fun joiningWithAStoredContactLeavesNoOverlayOverPlay() {
        val app = RuntimeEnvironment.getApplication()
        // A contact stored before the screen opens makes it skip the contact card after joining.
        app.getSharedPreferences(app.getString(R.string.pref_file), 0).edit()
            .putString(app.getString(R.string.pref_user_contact), "winner@example.com").apply()
        val details = Comp.details()
        Comp.waitFor("participants") { details.binding.totalScore.text.contains("5") }
        details.binding.participateBtn.performClick()
        details.partCardBinding.yesButton.performClick()
        Comp.waitFor("registration") { details.signedIn }
        assertFalse(details.contactCardShown)
        // With neither the card nor the dark background showing, nothing covers Play, so the click
        // below reaches it.
        assertEquals(View.GONE, details.binding.darkBG.visibility)
        details.binding.compPlay.performClick()
        assertEquals(CGQuiz::class.java.name, Comp.nextScreen(details)!!.component!!.className)
    }

    @Test
    fun ticketCostsDecideBetweenTheCardsAndTheRetries() {
        // Too few tickets to enter: the no-ticket card, whose buttons lead to the shop or the categories.
        tickets(RuntimeEnvironment.getApplication(), 4)
        // 4 tickets is one short of the entry cost of 5.
        var details = Comp.details()
        details.binding.participateBtn.performClick()
        // The confirmation card is skipped entirely; the no-ticket card is shown instead.
        assertFalse(details.partCardShown)
        assertEquals(View.VISIBLE, details.noTicketCardBinding.noTicketCard.visibility)
        details.noTicketCardBinding.okay.performClick()
        assertEquals(CategoryActivity::class.java.name, Comp.nextScreen(details)!!.component!!.className)

        // Entered, played once today: the day shows its score and a retry costs the extra 2 tickets.
        GameServer.enter("comp-live", me, "Test Player", "xx")
        GameServer.setScore("comp-live", me, today, 120)
        // Element 1 of today's record is set to 1 so the screen treats the day as played once; at
        // 3 below it counts as done.
        GameServer.entry("comp-live", me).days[today]!![1] = 1
        // Exactly the retry cost of 2, so the retry must succeed and leave 0.
        tickets(details, 2)
        details = Comp.details()
        // Play's label switches to retry only after the scores reply.
        Comp.waitFor("my scores") { details.binding.playtext.text == details.getString(R.string.retry_btn) }
        assertEquals(details.getString(R.string.daily_score, "120"), details.binding.dailyScore.text.toString())
        details.binding.compPlay.performClick()
        assertTrue(details.retryCardShown)
        // Exactly the retry cost is enough.
        details.retryCardBinding.yesButton.performClick()
        // 2 tickets less the retry cost of 2.
        assertEquals("0", details.binding.ticketCountText.text.toString())
        assertEquals(CGQuiz::class.java.name, Comp.nextScreen(details)!!.component!!.className)

        // Three attempts used: done, Play does nothing.
        GameServer.entry("comp-live", me).days[today]!![1] = 3
        details = Comp.details()
        Comp.waitFor("my scores") { details.binding.playtext.text == details.getString(R.string.done) }
        details.binding.compPlay.performClick()
        assertFalse(details.retryCardShown)
        // A null here means Play started nothing at all.
        assertNull(Comp.nextScreen(details))
    }

    @Test
    fun aRetryOnADayWithoutAQuizIsNotAvailableAndResumingStartsNoRequestThreads() {
        GameServer.enter("comp-live", me, "Test Player", "xx")
        GameServer.setScore("comp-live", me, today, 120)
        GameServer.entry("comp-live", me).days[today]!![1] = 1
        // Built directly rather than through Comp.details so the controller stays available for
        // the pause and resume cycles.
        val screen = Robolectric.buildActivity(CompDetailsNewActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            CompDetailsNewActivity::class.java).putExtra("id", "comp-live").putExtra("version", 2)).setup()
        val details = screen.get()
        Comp.waitFor("my scores") { details.binding.playtext.text == details.getString(R.string.retry_btn) }
        // Volley dispatcher threads counted before the resumes; an equal count afterwards shows
        // the reloads reused the existing request queue.
        val threads = Comp.requestThreads()
        repeat(3) { screen.pause().resume() }
        // Waits for the replies caused by the resumes to settle before counting threads again.
        Comp.waitFor("my scores") { details.retryState == 2 }
        assertEquals(threads, Comp.requestThreads())

        // An empty quiz list stands for a day without a quiz.
        details.competitionData = details.competitionData!!.copy(quizURLList = emptyList())
        details.binding.compPlay.performClick()
        assertFalse(details.retryCardShown)
        // The retry card is skipped and a not-available toast is shown instead.
        assertEquals(details.getString(R.string.not_available), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signedOutPlayerIsSentToSignInAndTheOtherButtonsOpenTheirScreens() {
        FirebaseAuth.getInstance().signOut()
        val details = Comp.details()
        details.binding.participateBtn.performClick()
        // A signed-out player gets the sign-in card instead of the confirmation card.
        assertEquals(View.VISIBLE, details.signInCardBinding.signInCard.visibility)
        details.signInCardBinding.signInButton.performClick()
        val signIn = Comp.nextScreen(details)!!
        assertEquals(SignInActivity::class.java.name, signIn.component!!.className)
        // The sign-in screen is asked to open the profile card after signing in.
        assertTrue(signIn.getBooleanExtra("launchProfileCard", false))

        details.binding.compTnC.performClick()
        val terms = Comp.nextScreen(details)!!
        assertEquals(WebViewActivity::class.java.name, terms.component!!.className)
        assertEquals("https://example.com/terms", terms.getStringExtra("url"))

        details.binding.leaderBtn.performClick()
        val board = Comp.nextScreen(details)!!
        assertEquals(LeaderboardActivity::class.java.name, board.component!!.className)
        assertEquals("comp-live", board.getStringExtra("compId"))
        // Status 1 is the live status, as in the competition list.
        assertEquals(1, board.getIntExtra("status", 0))

        details.binding.ticketBox.performClick()
        assertEquals(ShopActivity::class.java.name, Comp.nextScreen(details)!!.component!!.className)
    }
}
