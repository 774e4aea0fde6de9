/*
 * Robolectric tests that start the home screen (MainActivity) from the launcher intent and check
 * where each control leads. They also cover how tickets, rewarded ads, favourite words, the
 * word-of-the-day sheet, Play Games sign-in, the update card and the daily reminders behave. Every
 * test builds the screen through launchHome, which also takes the sign-in intent the home starts
 * on its own, so later nextStartedActivity checks see only intents caused by clicks. State the app
 * and the tests share lives in the SharedPreferences read through prefs() and in the AdState slots
 * that are cleared before each test.
 */
package com.welvilia.quiz.spelling

import android.content.Intent
import android.os.Looper
import android.view.View
import app.listeners.AdState
import app.listeners.addFavWord
import app.listeners.getFavWordList
import app.listeners.getWordOfTheDay
import app.listeners.WordOfTheDayBottomSheet
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.games.Games
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welvilia.quiz.spelling.Play.idle
import com.welvilia.quiz.spelling.Play.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Action of the interactive Google sign-in intent. It is matched against started intents both
     * at launch and when achievements or leaderboards are tapped before signing in.
     */
    private val GOOGLE_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    /**
     * A getter, so each use reads the current application from RuntimeEnvironment instead of one
     * captured when the test object is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Resolves the real launcher intent and checks that it targets MainActivity, so a change to
     * the launcher entry fails here. Then it brings the screen up and pops the one sign-in intent
     * from the queue.
     */
    private fun launchHome(): MainActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        // setup() drives the activity through create, start and resume, so it is visible and in
        // front when the test continues.
        val home = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()
        // Without a Play Games account the home starts the interactive sign-in once.
        assertEquals(GOOGLE_SIGN_IN, shadowOf(home).nextStartedActivity?.action)
        return home
    }

    /**
     * Clicks the view and pops the next started intent, giving null when the click started
     * nothing. Because each intent is taken off the queue, the next call sees only what its own
     * click started.
     */
    private fun MainActivity.clickOpens(view: View): Intent? {
        view.performClick()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * The rewarded-ad slots are static on AdState, so without this reset an ad loaded in one test
     * would carry into the next.
     */
    @Before
    fun clearAdSlots() {
        AdState.rewardedAdHint = null
        AdState.rewardedAdTicket = null
        AdState.rewardedAdRetry = null
    }

    @Test
    fun launcherShowsHomeWithTicketCount() {
        // A new player starts with 25 tickets.
        assertEquals("25", launchHome().binding.coinsText.text.toString())
    }

    @Test
    fun homeButtonsOpenTheirScreens() {
        val home = launchHome()
        with(home.binding) {
            assertEquals(CategoryActivity::class.java.name, home.clickOpens(categoryCard)!!.component!!.className)
            val facts = home.clickOpens(subCategoryCard)!!
            assertEquals(SubCategoryActivity::class.java.name, facts.component!!.className)
            // The default 0 differs from the expected 5, so a missing gameID extra fails instead
            // of passing by chance.
            assertEquals(5, facts.getIntExtra("gameID", 0))
            assertEquals(SettingsActivity::class.java.name, home.clickOpens(settingsImage)!!.component!!.className)
            assertEquals(AboutActivity::class.java.name, home.clickOpens(aboutButton)!!.component!!.className)
            assertEquals(ShopActivity::class.java.name, home.clickOpens(shopButton)!!.component!!.className)
            assertEquals(ShopActivity::class.java.name, home.clickOpens(ticketBox)!!.component!!.className)
            assertEquals(DailyQuizActivity::class.java.name, home.clickOpens(dailyQuizButton)!!.component!!.className)
            val comps = home.clickOpens(competitionButton)!!
            assertEquals(CompGiveMainActivity::class.java.name, comps.component!!.className)
            assertEquals("comp", comps.getStringExtra("type"))
            val rate = home.clickOpens(rateButton)!!
            assertEquals(Intent.ACTION_VIEW, rate.action)
            assertEquals(app.getString(R.string.review_link), rate.dataString)
        }
        // Tapping rate also marks the review as done in preferences, besides opening the review
        // link.
        assertTrue(prefs().getBoolean(app.getString(R.string.pref_review_done), false))
    }

    @Test
    fun guestCannotOpenShopFromTicketBox() {
        // Written before launch so the home reads the guest flag when it starts. The ticket box
        // then starts nothing, while the shop button still opens the shop.
        prefs().edit().putBoolean(app.getString(R.string.pref_is_guest), true).apply()
        val home = launchHome()
        assertNull(home.clickOpens(home.binding.ticketBox))
        assertEquals(ShopActivity::class.java.name, home.clickOpens(home.binding.shopButton)!!.component!!.className)
    }

    @Test
    fun favouriteWordsOpenOnlyWhenSomeAreSaved() {
        val home = launchHome()
        // With no saved words the tap only shows a toast. After one word is added through
        // addFavWord, the same tap opens FavWordsActivity.
        assertNull(home.clickOpens(home.binding.favWordsImage))
        assertEquals(app.getString(R.string.fav_word_toast), ShadowToast.getTextOfLatestToast())
        addFavWord(app, FavWord("Colour", "A hue.", null))
        assertEquals(FavWordsActivity::class.java.name, home.clickOpens(home.binding.favWordsImage)!!.component!!.className)
    }

    @Test
    fun watchingARewardedAdAddsTicketsWithCoinCount() {
        val home = launchHome()
        assertTrue(AdState.adsInitialized)
        // The panel button only reveals the panel. The ad starts from the panel's primary button.
        home.binding.panelButton.performClick()
        assertEquals(View.VISIBLE, home.binding.panel.visibility)
        home.binding.panelPrimaryButton.performClick()
        // Moves the main-looper clock 5 seconds ahead, so work the ad flow posts with a delay also
        // runs before the ticket count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The expected count is the starting 25 plus REWARD_TICKETS, checked both in preferences
        // and in the visible counter.
        val expected = 25 + MainActivity.REWARD_TICKETS
        assertEquals(expected, prefs().getInt(app.getString(R.string.pref_ticket_count), 0))
        assertEquals(expected.toString(), home.binding.coinsText.text.toString())
        assertEquals(View.GONE, home.binding.panel.visibility)
    }

    @Test
    fun noRewardedAdReadyShowsToast() {
        val home = launchHome()
        // Cleared after launch, so the panel opens normally but the request for an ad finds none
        // ready.
        AdState.adsInitialized = false
        home.binding.panelButton.performClick()
        home.binding.panelPrimaryButton.performClick()
        idle()
        assertEquals(app.getString(R.string.no_ad_available), ShadowToast.getTextOfLatestToast())
        // The default of 25 makes this hold both when the count was left unchanged and when it was
        // never stored.
        assertEquals(25, prefs().getInt(app.getString(R.string.pref_ticket_count), 25))
    }

    @Test
    fun wordOfTheDaySheetShowsSpeaksAndTogglesFavourite() {
        val home = launchHome()
        assertEquals(View.VISIBLE, home.binding.wordOfTheDayBadge.visibility)
        home.binding.wordOfTheDayButton.performClick()
        idle()
        val word = getWordOfTheDay(app)!!.word
        // The sheet is looked up by the tag the home adds it under; the cast fails the test if no
        // such fragment was shown.
        val sheet = home.supportFragmentManager.findFragmentByTag("WOTDBottomSheet") as WordOfTheDayBottomSheet
        val view = sheet.view!!
        // A prefix match, so the shown text may carry more after the word itself.
        assertTrue(view.findViewById<android.widget.TextView>(R.id.wotdbsword).text.startsWith(word))
        assertEquals(View.GONE, home.binding.wordOfTheDayBadge.visibility)

        view.findViewById<View>(R.id.wotdbsword).performClick()
        // Tapping the word hands it to TextToSpeech; the shadow records the last text spoken.
        assertEquals(word, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        val fav = view.findViewById<View>(R.id.addRemoveFavBtn)
        fav.performClick()
        // Matched ignoring case, since the saved entry may differ in case from the word of the
        // day. The second tap removes it again.
        assertTrue(getFavWordList(app).words.any { it.word.equals(word, ignoreCase = true) })
        fav.performClick()
        assertFalse(getFavWordList(app).words.any { it.word.equals(word, ignoreCase = true) })
        // Closed with back (or a swipe, or a tap outside): the speech engine is released.
        sheet.dialog!!.cancel()
        idle()
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown)

        // Today's word was seen: the badge stays hidden on the next start.
        assertEquals(View.GONE, launchHome().binding.wordOfTheDayBadge.visibility)
    }

    /**
     * Before sign-in both buttons start the same sign-in intent. After a successful result the
     * same taps start screens for a result whose actions name achievements and leaderboards.
     */
    @Test
    fun achievementsAndLeaderboardsNeedPlayGamesSignIn() {
        val home = launchHome()
        val signIn = home.clickOpens(home.binding.achievementsImage)!!
        assertEquals(GOOGLE_SIGN_IN, signIn.action)
        assertEquals(signIn.action, home.clickOpens(home.binding.leaderboardButton)!!.action)
        // The sign-in intent itself is handed back as the result data with RESULT_OK, standing for
        // a completed sign-in.
        shadowOf(home).receiveResult(signIn, android.app.Activity.RESULT_OK, signIn)
        idle()

        home.binding.achievementsImage.performClick()
        idle()
        assertTrue(shadowOf(home).nextStartedActivityForResult.intent.action!!.contains("ACHIEVEMENTS"))
        home.binding.leaderboardButton.performClick()
        idle()
        assertTrue(shadowOf(home).nextStartedActivityForResult.intent.action!!.contains("LEADERBOARD"))
    }

    @Test
    fun aPlayedLevelReportsItsBestScoreAndProgressToPlayGames() {
        // Signs in with the default games options first, so the level result is reported to Play
        // Games.
        val options = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN
        GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.getClient(app, options).signInIntent)
        Play.quietSettings()
        Play.play(Play.levelQuiz(), right = 8)
        // The score is read from the scores recorded per leaderboard id, and the achievement steps
        // per achievement id.
        assertEquals(9600L, Games.getSubmittedScores()[app.getString(R.string.leaderboard_gid_1)])
        assertEquals(1, Games.getAchievementSteps()[app.getString(R.string.achievement_spelling_10)])
    }

    @Test
    fun newerRemoteVersionShowsUpdateCardThatEachButtonCloses() {
        // Sets the local default for latest_version before launch, so the value is in place when
        // the home compares it with the app's version.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("latest_version" to 400.0))
        var home = launchHome()
        assertEquals(View.VISIBLE, home.binding.updateOverlay.visibility)
        home.updateCardBinding.laterButton.performClick()
        assertEquals(View.GONE, home.binding.updateOverlay.visibility)

        // A fresh home each time, because the previous button already hid the card.
        home = launchHome()
        home.updateCardBinding.closeButton.performClick()
        assertEquals(View.GONE, home.updateCardBinding.updateCard.visibility)

        home = launchHome()
        val update = home.clickOpens(home.updateCardBinding.updateButton)!!
        assertEquals(Intent.ACTION_VIEW, update.action)
    }

    /**
     * Registers this process with IMPORTANCE_CACHED, so code that checks the running-process
     * importance treats the app as not in front.
     */
    private fun appInBackground() {
        val manager = app.getSystemService(android.app.ActivityManager::class.java)
        shadowOf(manager).setProcesses(listOf(android.app.ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            pid = android.os.Process.myPid()
            importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
    }

    @Test
    fun homeStartSchedulesBothDailyRemindersOnceAndAFiredOneNotifies() {
        // Launched twice to show that a second start schedules no extra alarms: only one per
        // receiver is expected.
        launchHome()
        launchHome()
        val alarms = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms
        assertEquals(listOf(AlarmReceiver::class.java.name, AlarmReceiver2::class.java.name),
            alarms.map { shadowOf(it.operation).savedIntent.component!!.className }.sorted())
        // Each alarm repeats once a day.
        assertTrue(alarms.all { it.interval == android.app.AlarmManager.INTERVAL_DAY })
        appInBackground()
        // Sending the alarm's PendingIntent delivers its broadcast to the receiver, as a fired
        // alarm would.
        alarms.first().operation!!.send()
        idle()
        assertEquals(1, shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).size())
    }

    @Test
    fun remindersPostANotificationThatOpensHomeWhenAppIsNotInFront() {
        appInBackground()
        // The receivers are called directly with an empty intent. Each posts its own notification,
        // two in all, while the app is in the background.
        AlarmReceiver().onReceive(app, Intent())
        AlarmReceiver2().onReceive(app, Intent())
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        assertEquals(2, notifications.size)
        for (notification in notifications) {
            val opens = shadowOf(notification.contentIntent).savedIntent
            assertEquals(MainActivity::class.java.name, opens.component!!.className)
        }
    }

    @Test
    fun remindersStaySilentWhileTheAppIsInFront() {
        // The launched home stays resumed, so the receiver sees the app in front and posts
        // nothing.
        launchHome()
        AlarmReceiver().onReceive(app, Intent())
        assertEquals(0, shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).size())
    }

    @Test
    fun currentVersionShowsNoUpdateCard() {
        // With no remote latest_version set, the overlay stays hidden.
        assertEquals(View.GONE, launchHome().binding.updateOverlay.visibility)
    }
}
