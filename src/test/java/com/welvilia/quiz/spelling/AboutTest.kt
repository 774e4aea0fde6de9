/*
 * Drives the about screen under Robolectric: signs in a test account, opens the home screen, taps
 * its about button and checks the version line and every link button. Each tap is judged by the
 * intent the about activity asked to start. Mail and invite buttons go through a chooser whose
 * wrapped intent is inspected. The rate button must also record the review flag, and the bug
 * button must unlock an achievement.
 */
package com.welvilia.quiz.spelling

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.gms.games.Games
import com.welvilia.quiz.spelling.Play.prefs
import com.welvilia.quiz.spelling.Screens.next
import com.welvilia.quiz.spelling.Screens.settle
import com.welvilia.quiz.spelling.Screens.signInTestAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun mailsRateLinksInviteAndVersion() {
        signInTestAccount()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        home.binding.aboutButton.performClick()
        val about = next(home, AboutActivity::class.java)
        val b = about.binding
        // Read from the package manager, so the expected text follows whatever versionName the
        // build sets.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals(app.getString(R.string.abt_btn_version, version), b.version.text.toString())

        // Clicks, then takes the next intent the shadow recorded as started; it is null if the
        // click started nothing, which fails the later assertions.
        fun tap(view: View): Intent {
            view.performClick()
            return shadowOf(about).nextStartedActivity
        }
        @Suppress("DEPRECATION")
        fun chosen(chooser: Intent): Intent {
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
        }

        // Both mail buttons must target this same mailto address; they differ only in their
        // subject.
        val mail = Uri.fromParts("mailto", app.getString(R.string.email), null)
        val feedback = chosen(tap(b.feedback))
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals(mail, feedback.data)
        assertEquals(app.getString(R.string.email_subject_feedback), feedback.getStringExtra(Intent.EXTRA_SUBJECT))
        val bug = chosen(tap(b.bug))
        assertEquals(mail, bug.data)
        assertEquals(app.getString(R.string.email_subject_bug), bug.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(app.getString(R.string.achievement_bug_reporter) in Games.getUnlockedAchievements())

        assertEquals(Uri.parse(app.getString(R.string.review_link)), tap(b.review).data)
        // ResultActivity checks this flag before it asks for the rate card, so rating here stops
        // that prompt.
        assertEquals(true, prefs().getBoolean(app.getString(R.string.pref_review_done), false))
        assertEquals(Uri.parse(app.getString(R.string.more_link)), tap(b.more).data)
        val store = tap(b.insta)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("http", store.data!!.scheme)

        val invite = chosen(tap(b.invite))
        assertEquals(Intent.ACTION_SEND, invite.action)
        // The invite text is the message, one space, then the share link.
        assertEquals(app.getString(R.string.invite_msg) + " " + app.getString(R.string.share_link), invite.getStringExtra(Intent.EXTRA_TEXT))

        assertEquals(View.VISIBLE, b.privacyButton.visibility)
        val privacy = tap(b.privacyButton)
        assertEquals(WebViewActivity::class.java.name, privacy.component!!.className)
        assertEquals(app.getString(R.string.abt_btn_privacy), privacy.getStringExtra("title"))
        assertEquals(app.getString(R.string.privacy_link), privacy.getStringExtra("url"))
    }
}
