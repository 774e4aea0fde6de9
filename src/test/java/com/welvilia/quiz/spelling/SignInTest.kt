/*
 * Drives the sign-in flows of the home screen's profile card and of SignInActivity under
 * Robolectric, then checks three things: the user's Firestore document, the local prefs, and which
 * activity starts next. The helpers seed or read that document and call idle() after each
 * asynchronous step before anything is asserted. Google sign-in is finished by handing the started
 * intent back as an OK result, while Facebook sign-in finishes from the click plus idle() alone.
 * The tests differ in whether a cloud record exists and whether it matches fresh local progress,
 * which they take as 25 tickets and no answers. That difference decides between uploading local
 * progress, restoring the record and showing the conflict card.
 */
package com.welvilia.quiz.spelling

import android.app.Activity
import android.view.View
import app.listeners.fetchUserDataFromCloud
import app.listeners.saveProgressToCloud
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.welvilia.quiz.spelling.Play.idle
import com.welvilia.quiz.spelling.Play.prefs
import com.welvilia.quiz.spelling.Play.tickets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the id is looked up anew on every use rather than fixed when the test instance
     * is built.
     */
    private val uid get() = FirebaseApp.account("id")
    /**
     * The user's document in the userData collection, keyed by that id; every seed and read below
     * goes through it.
     */
    private fun record() = FirebaseFirestore.getInstance().collection("userData").document(uid)

    private fun cloudRecord(): Map<String, Any>? {
        var data: Map<String, Any>? = null
        // The result stays null unless the success listener has run by the time idle() returns; a
        // document that does not exist also gives null data.
        record().get().addOnSuccessListener { data = it.data }
        idle()
        return data
    }

    private fun seedCloudRecord(tickets: Int, spellingAnswers: Int) {
        // This writes the shape the tests check later: ticketCount at the top and the answer count
        // nested under gameData, gameQC, G1QC. Firestore set without merge replaces any earlier
        // document.
        record().set(mapOf("ticketCount" to tickets, "gameData" to mapOf("gameQC" to mapOf("G1QC" to spellingAnswers))))
        idle()
    }

    private fun home(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Drops the activities started during launch, so later nextStartedActivity checks see only
        // what the action under test starts.
        shadowOf(home).clearNextStartedActivities()
        return home
    }

    /**
     * Unlike home(), there is no idle() and nothing is cleared, so an activity started during
     * setup would still be queued.
     */
    private fun signInScreen() = Robolectric.buildActivity(SignInActivity::class.java).setup().get()

    /** Opens the profile card and signs in with Google through it. */
    private fun signInFromProfileCard(home: MainActivity) {
        home.binding.profileButton.performClick()
        // The card must be open before its sign-in button is clicked.
        assertEquals(View.VISIBLE, home.profileCardBinding.profileCard.visibility)
        home.profileCardBinding.signInButton.performClick()
        // Takes the intent the sign-in click started for a result; the same intent is then
        // returned as the OK result's data.
        val signIn = shadowOf(home).nextStartedActivityForResult.intent
        shadowOf(home).receiveResult(signIn, Activity.RESULT_OK, signIn)
        idle()
    }

    @Test
    fun profileCardGoogleSignInUploadsLocalProgressWhenNoRecord() {
        val home = home()
        signInFromProfileCard(home)
        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
        // Firestore gives whole numbers back as Long, hence 25L; with no record to restore, the
        // local 25 tickets were uploaded.
        assertEquals(25L, cloudRecord()!!["ticketCount"])
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun profileCardFacebookSignInShowsConflictAndUseServerRestoresIt() {
        // The seeded record differs from fresh local progress (99 against 25 tickets, 40 against 0
        // answers), so sign-in has to raise the conflict card.
        seedCloudRecord(tickets = 99, spellingAnswers = 40)
        val home = home()
        home.binding.profileButton.performClick()
        home.profileCardBinding.loginButton.performClick()
        // Facebook login completes within the click plus idle(); no activity result is fed back,
        // unlike the Google path.
        idle()
        val card = home.conflictCardBinding!!
        assertEquals(View.VISIBLE, home.binding.conflictOverlay.visibility)
        // ticketText shows the server's tickets, and ticketTextB shows the device's.
        assertEquals(app.getString(R.string.ticket_text, 99), card.ticketText.text.toString())
        assertEquals(app.getString(R.string.ticket_text, 25), card.ticketTextB.text.toString())

        card.useServerButton.performClick()
        idle()
        assertEquals(99, tickets())
        // The question-count pref formatted with 1 should now hold the 40 seeded under G1QC.
        assertEquals(40, prefs().getInt(String.format(app.getString(R.string.pref_game_question_count), 1), 0))
        assertEquals(View.GONE, home.binding.conflictOverlay.visibility)
        // The coin counter on home is refreshed with the restored 99.
        assertEquals("99", home.binding.coinsText.text.toString())
    }

    @Test
    fun conflictKeepLocalSendsLocalProgressToCloud() {
        seedCloudRecord(tickets = 99, spellingAnswers = 40)
        val home = home()
        signInFromProfileCard(home)
        home.conflictCardBinding!!.useLocalButton.performClick()
        idle()
        // Keeping local overwrites the cloud: the device stays at 25 and the record's 99 becomes
        // 25.
        assertEquals(25, tickets())
        assertEquals(25L, cloudRecord()!!["ticketCount"])
        assertEquals(View.GONE, home.binding.conflictOverlay.visibility)
    }

    @Test
    fun sameProgressShowsNoConflict() {
        // This matches fresh local progress exactly, so there is nothing to resolve.
        seedCloudRecord(tickets = 25, spellingAnswers = 0)
        val home = home()
        signInFromProfileCard(home)
        // A null binding means the conflict card was never inflated, not merely hidden.
        assertNull(home.conflictCardBinding)
    }

    @Test
    fun profileCardClosesAndSignOutReturnsToSignIn() {
        val home = home()
        signInFromProfileCard(home)
        // Gives local progress a stored value, so the sign-out can be seen removing it.
        prefs().edit().putInt(app.getString(R.string.pref_ticket_count), 40).apply()
        home.profileCardBinding.closeButton.performClick()
        assertEquals(View.GONE, home.profileCardBinding.profileCard.visibility)

        // performClick fires on the sign-out button even though its card is now GONE.
        home.profileCardBinding.signOutButton.performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(prefs().contains(app.getString(R.string.pref_ticket_count)))
        assertTrue(home.isFinishing)
        assertEquals(SignInActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInScreenGoogleRestoresCloudRecordThenOpensHome() {
        seedCloudRecord(tickets = 70, spellingAnswers = 12)
        val screen = signInScreen()
        screen.binding.signInButton.performClick()
        // The bar shows as soon as sign-in starts, before any result comes back.
        assertEquals(View.VISIBLE, screen.binding.progressBar.visibility)
        val signIn = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, signIn)
        idle()
        assertEquals(70, tickets())
        // The default is true, so false proves the not-guest value was written, not just left
        // absent.
        assertFalse(prefs().getBoolean(app.getString(R.string.pref_is_guest), true))
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInScreenCancelledGoogleStaysWithProgressHidden() {
        val screen = signInScreen()
        screen.binding.signInButton.performClick()
        val signIn = shadowOf(screen).nextStartedActivityForResult.intent
        // A cancelled result carries no data intent.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        idle()
        // The bar shown on click is hidden again.
        assertEquals(View.GONE, screen.binding.progressBar.visibility)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun signInScreenFacebookUploadsRecordThenOpensHome() {
        val screen = signInScreen()
        screen.binding.facebookButton.performClick()
        idle()
        // No record was seeded, so the Facebook path has to upload local progress to create one.
        assertNotNull(cloudRecord())
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun facebookOnTheSignInScreenAnswersThatScreenNotALaterHome() {
        seedCloudRecord(tickets = 70, spellingAnswers = 12)
        val screen = signInScreen()
        // home is created after screen, so it is the newer activity; the Facebook result must
        // still reach screen.
        val home = home()
        screen.binding.facebookButton.performClick()
        idle()
        // The seeded 70 lands straight on the device, and home raises no conflict card.
        assertEquals(70, tickets())
        assertNull(home.conflictCardBinding)
    }

    @Test
    fun guestPlaysWithoutAccount() {
        val screen = signInScreen()
        screen.binding.guestButton.performClick()
        // The default is false, so true proves the guest flag was stored.
        assertTrue(prefs().getBoolean(app.getString(R.string.pref_is_guest), false))
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInScreenOpensBothLanguageSheets() {
        val screen = signInScreen()
        screen.binding.langButton.performClick()
        // Each button adds its sheet under its own tag, so both can be found at once.
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("LPBottomSheet"))
        screen.binding.uiLangButton.performClick()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("UILPBottomSheet"))
    }

    @Test
    fun aGuestWritesNothingToTheCloud() {
        val screen = signInScreen()
        screen.binding.facebookButton.performClick()
        idle()
        prefs().edit().putInt(app.getString(R.string.pref_ticket_count), 60)
            .putBoolean(app.getString(R.string.pref_is_guest), true).apply()
        // With the guest flag on, saving leaves the record at the 25 uploaded at sign-in, even
        // though the device now holds 60.
        saveProgressToCloud(app)
        idle()
        assertEquals(25L, cloudRecord()!!["ticketCount"])
        prefs().edit().putBoolean(app.getString(R.string.pref_is_guest), false).apply()
        // Only after the flag is cleared does the 60 reach the cloud.
        saveProgressToCloud(app)
        idle()
        assertEquals(60L, cloudRecord()!!["ticketCount"])
    }

    @Test
    fun anAlreadySyncedSignInGoesStraightHome() {
        val screen = signInScreen()
        screen.binding.facebookButton.performClick()
        idle()
        // Drops the MainActivity start from the first sign-in, so the assertion below sees only
        // the start that fetchUserDataFromCloud causes.
        shadowOf(screen).clearNextStartedActivities()
        // Device and cloud already match here, so the fetch goes home with no conflict step.
        fetchUserDataFromCloud(screen)
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
