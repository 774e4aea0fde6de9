/*
 * Plays level quizzes end to end under Robolectric and checks what a run leaves behind: the result
 * screen's extras, best scores and totals in the shared preferences, bonus tickets, the
 * double-ticket card, timers, favourites and the US spelling options. The Play object holds the
 * steps the play tests share. It reads and writes the preference file, drives the main looper by
 * hand, taps answers and Next, and starts screens with the extras the app sends. Because the
 * looper only runs when told to, each tap is followed by Play.idle so timers, animations and
 * delayed posts run before the assertions. Tests that need ads, sound or auto-next write over the
 * quiet settings applied before each test.
 */
package com.welvilia.quiz.spelling

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.adapter.GsonParser
import app.listeners.AdState
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the play tests share: preferences, the main looper, screens opened as the app opens them. */
internal object Play {
    /**
     * This is a getter, not a stored value, because Robolectric sets up a new application for each
     * test.
     */
    val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Defaults to the app's main preference file, whose name is itself a string resource.
     */
    fun prefs(file: Int = R.string.pref_file): SharedPreferences =
        app.getSharedPreferences(app.getString(file), Context.MODE_PRIVATE)

    /**
     * Preference keys are string resources, some with format arguments. For example,
     * key(R.string.pref_level_score, 1) is the key for level 1's score.
     */
    fun key(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** Runs what is due on the main looper, then lets [ms] pass (timers, animations, delayed posts). */
    fun idle(ms: Long = 0) {
        // First runs only the tasks already due. idleFor then moves the clock forward by ms and
        // runs whatever falls due on the way.
        shadowOf(Looper.getMainLooper()).idle()
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Sound off (no media player), no auto-next, no interstitials: the plainest run. */
    fun quietSettings(adsRemoved: Boolean = true) {
        // Committed so the values are saved before the quiz screen starts and reads them.
        prefs().edit().putBoolean(key(R.string.pref_sound), false).putBoolean(key(R.string.pref_auto), false)
            .putBoolean(key(R.string.pref_ad_removed), adsRemoved).commit()
    }

    /** Whether a rewarded ad is loaded to double the bonus (the app loads one at start). */
    fun bonusAd(loaded: Boolean) {
        // Sets the shared ad state the quiz reads when a run ends. A loaded ad makes the quiz
        // offer the double-ticket card; null lets the run go on without it.
        AdState.rewardedAdBonus = if (loaded) RewardedAd() else null
    }

    /**
     * nextStartedActivity takes the started intent off the shadow's queue. Each call therefore
     * reports the next screen started, and null once none is left.
     */
    fun nextScreen(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    /** Taps the right option of the question on screen, or a wrong one. */
    fun answer(quiz: QuizActivity, right: Boolean) {
        idle() // the timer's first tick sets the points the answer is worth
        // Reads the adapter's current question, so the helper follows the quiz as it moves on. The
        // first option of the wanted kind is tapped, so a wrong answer always picks the first
        // wrong option.
        val options = quiz.adapter.questions[quiz.adapter.currentQuestionIndex].options
        quiz.binding.optionsView.getChildAt(options.indexOfFirst { it.isAnswer == right }).performClick()
        idle(2000) // a bonus ticket flies off the bar and the coins count up
    }

    /** Plays the ten questions, [right] of them right, tapping Next (Finish on the last) after each. */
    fun play(quiz: QuizActivity, right: Int) {
        // Right answers come first: with right = 8, questions 1 to 8 are answered right and
        // questions 9 and 10 wrong.
        repeat(10) {
            answer(quiz, it < right)
            quiz.binding.nextBtn.performClick()
            // After the last tap, which is Finish, 2000 ms lets the end-of-run steps run before
            // the test reads the next screen or the saved totals.
            idle(if (it == 9) 2000 else 0) // the next question's timer starts at once
        }
    }

    /** A level quiz as the level screen starts it (LevelClickListener). */
    fun levelQuiz(fileName: String = "spelling1.json", levelId: Int = 1, bonusAd: Boolean = false) =
        Comp.start(QuizActivity::class.java, Intent(app, QuizActivity::class.java).putExtra("fileName", fileName)
            .putExtra("gameID", 1).putExtra("catID", 1).putExtra("levelId", levelId).putExtra("levelIndex", 0))
            .also { bonusAd(bonusAd) }

    /**
     * Reads the saved ticket count, falling back to the same 25 the ticket bars show when nothing
     * is seeded.
     */
    fun tickets() = prefs().getInt(key(R.string.pref_ticket_count), 25)

    fun text(card: View, id: Int) = card.findViewById<TextView>(id).text.toString()

    /** The answers list the quiz hands to the result screen, read as the details sheet reads it. */
    fun details(result: Intent): Array<ResultDetail> =
        GsonParser().fromJson(Array<ResultDetail>::class.java, result.getStringExtra("resultDetails"))
}

@RunWith(RobolectricTestRunner::class)
class PlayQuizTest {
    /**
     * Each test starts from the quiet settings; tests that need sound, auto-next or ads write over
     * them.
     */
    @Before
    fun setUp() = Play.quietSettings()

    @Test
    fun aLevelPlayedThroughEndsOnTheResultScreenWithBestScoreAndBonusTickets() {
        val quiz = Play.levelQuiz()
        assertEquals("Level 1", quiz.binding.quiztitle.text.toString())
        assertEquals(View.VISIBLE, quiz.binding.dictdefi.visibility)
        // With eight right out of ten, the bar ticket at 7 is passed but the ones at 9 and 10 are
        // not.
        Play.play(quiz, right = 8)

        val result = shadowOf(quiz).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertEquals(8, result.getIntExtra("rightAns", -1))
        // Each right answer is worth 60 000 / 50 = 1200 points, so 8 right give 9600.
        assertEquals(8 * 1200, result.getIntExtra("totalPoints", -1)) // answered at the first tick: 60 s / 50 ms
        // No best was saved before this run, so it is flagged as the new best.
        assertTrue(result.getBooleanExtra("isHS", false))
        // The first set holds three levels, matching the three cards on its level screen.
        assertEquals(3, result.getIntExtra("levelCount", -1))
        assertEquals(10, Play.details(result).size)
        // Best score and right answers of the level, added to its category and game.
        val prefs = Play.prefs()
        // The level, game and category keys all use id 1 here, because level 1 of game 1, category
        // 1 is played.
        assertEquals(9600, prefs.getInt(Play.key(R.string.pref_level_score, 1), 0))
        assertEquals(8, prefs.getInt(Play.key(R.string.pref_question_count, 1), 0))
        assertEquals(9600, prefs.getInt(Play.key(R.string.pref_game_score, 1), 0))
        assertEquals(8, prefs.getInt(Play.key(R.string.pref_cat_question_count, 1), 0))
        // Seven right passed the first bar ticket: one ticket.
        assertEquals(26, Play.tickets())
    }

    @Test
    fun bonusTicketsAt7And9And10AreEarnedOncePerLevelAndDoubledForVip() {
        // right answers this run, best before the run, VIP -> tickets gained
        val cases = listOf(
            Triple(6, 0, false) to 0, Triple(7, 0, false) to 1, Triple(9, 0, false) to 3, Triple(10, 0, false) to 6,
            Triple(10, 7, false) to 5, Triple(10, 9, false) to 3, Triple(10, 10, false) to 0, Triple(10, 0, true) to 12,
        )
        // Worked example: 10 right from a best of 0 earns 1 + 2 + 3 = 6 tickets, and VIP doubles
        // that to 12. From a best of 7 only the tickets at 9 and 10 are left, 2 + 3 = 5; from a
        // best of 9 only 3 is left.
        for ((case, gained) in cases) {
            val (right, best, vip) = case
            // clear wipes every saved value, the ticket count included. Each case therefore starts
            // from the default 25 with only its own best and VIP flag.
            val editor = Play.prefs().edit().clear().putBoolean(Play.key(R.string.pref_is_vip), vip)
            if (best > 0) editor.putInt(Play.key(R.string.pref_question_count, 1), best)
            editor.commit()
            // The quiet settings are written again because clear removed the ones written before
            // the test.
            Play.quietSettings()
            val quiz = Play.levelQuiz()
            // A best of 7 or more already earned bar ticket 1, so that ticket is hidden from the
            // start.
            assertEquals("bar ticket 1 for best $best", best >= 7, quiz.binding.barticket1.visibility == View.GONE)
            Play.play(quiz, right)
            assertEquals("$right right, best $best, vip $vip", 25 + gained, Play.tickets())
        }
    }

    @Test
    fun doublingTheBonusThroughTheRewardedAdAddsItAgainThenTheResultOpens() {
        val quiz = Play.levelQuiz(bonusAd = true)
        Play.play(quiz, right = 10)
        // Ten right earn 1 + 2 + 3 = 6 tickets, taking the count from 25 to 31 before the card is
        // answered.
        assertEquals(31, Play.tickets())
        // The card is offered instead of the results.
        assertNull(Play.nextScreen(quiz))
        val card = quiz.doubleTicketCardBinding
        assertEquals(View.VISIBLE, card.cardView.visibility)

        card.dtyesbtn.performClick()
        Play.idle(3000) // the ad shows, rewards and closes; the card hides; the coins count up
        assertEquals(View.GONE, card.cardView.visibility)
        // Accepting the ad adds the same 6 again, 31 + 6 = 37, and the bar's counter ends on that
        // number.
        assertEquals(37, Play.tickets())
        assertEquals("37", quiz.binding.ticketcount.text.toString())

        quiz.binding.nextBtn.performClick()
        Play.idle()
        assertEquals(ResultActivity::class.java.name, Play.nextScreen(quiz))
    }

    @Test
    fun declinedDoubleCardKeepsTheBonusAndFinishShowsTheResultEvenWithAutoNext() {
        // With auto-next on, the quiz moves on by itself after each answer and keeps Next hidden.
        Play.prefs().edit().putBoolean(Play.key(R.string.pref_auto), true).commit()
        val quiz = Play.levelQuiz(bonusAd = true)
        // There are no Next taps: 3000 ms after each answer lets auto-next move on. Seven right
        // earn the one ticket at 7.
        repeat(10) { Play.answer(quiz, right = it < 7); Play.idle(3000) }
        assertEquals(View.GONE, quiz.binding.nextBtn.visibility)
        quiz.doubleTicketCardBinding.dtnobtn.performClick()
        Play.idle(1000)
        assertEquals(View.GONE, quiz.doubleTicketCardBinding.cardView.visibility)
        // Declining the card brings Next back, so the run is finished by hand even with auto-next
        // on.
        assertEquals(View.VISIBLE, quiz.binding.nextBtn.visibility)
        // Declining keeps the ticket already earned: 25 + 1 = 26.
        assertEquals(26, Play.tickets())
        quiz.binding.nextBtn.performClick()
        Play.idle()
        assertEquals(ResultActivity::class.java.name, Play.nextScreen(quiz))
    }

    @Test
    fun bestScoresKeepTheBestRunAndAddOnlyTheImprovementToTheTotals() {
        Play.play(Play.levelQuiz(), right = 6) // below 7: no score, but the right answers count
        val prefs = Play.prefs()
        assertFalse(prefs.contains(Play.key(R.string.pref_level_score, 1)))
        assertEquals(6, prefs.getInt(Play.key(R.string.pref_question_count, 1), 0))

        Play.play(Play.levelQuiz(), right = 9)
        // 9 right at 1200 each give 10800.
        assertEquals(10800, prefs.getInt(Play.key(R.string.pref_level_score, 1), 0))
        assertEquals(9, prefs.getInt(Play.key(R.string.pref_question_count, 1), 0))
        // The game's question total reads 9 after runs of 6 and 9 right, not their sum of 15.
        assertEquals(9, prefs.getInt(Play.key(R.string.pref_game_question_count, 1), 0))

        val worse = Play.levelQuiz()
        Play.play(worse, right = 7)
        assertEquals(10800, prefs.getInt(Play.key(R.string.pref_level_score, 1), 0))
        assertEquals(10800, prefs.getInt(Play.key(R.string.pref_cat_score, 1), 0))
        // A worse run leaves the level and category bests alone and is not flagged as a new best.
        assertFalse(shadowOf(worse).nextStartedActivity.getBooleanExtra("isHS", true))

        // A level of the second set adds to the same game's totals.
        Play.play(Play.levelQuiz("spelling2.json", levelId = 4), right = 10)
        // Level 4 of the second set scores 10 * 1200 = 12000, which adds to game 1's 10800. Its
        // right answers add the same way: 9 + 10 = 19.
        assertEquals(10800 + 12000, prefs.getInt(Play.key(R.string.pref_game_score, 1), 0))
        assertEquals(19, prefs.getInt(Play.key(R.string.pref_game_question_count, 1), 0))
    }

    @Test
    fun anAnswerShowsTheWordToHearItsDefinitionAndLetsTheWordBeSavedAsFavourite() {
        val quiz = Play.levelQuiz()
        val question = quiz.adapter.questions[0]
        val word = question.options.first { it.isAnswer }.option
        // The timer shows whole seconds left from 60; ten seconds later it shows 50.
        assertEquals("60", quiz.binding.timertext.text.toString())
        Play.idle(10_000)
        assertEquals("50", quiz.binding.timertext.text.toString())
        Play.answer(quiz, right = false)
        // Tapping the word speaks the question's word through text-to-speech, which the test reads
        // back from the engine's shadow.
        quiz.binding.dictword.performClick()
        assertEquals(question.questionWord, shadowOf(quiz.mtts).lastSpokenText)
        assertEquals(View.VISIBLE, quiz.binding.dictWordBox.visibility)
        assertEquals(View.VISIBLE, quiz.binding.nextBtn.visibility)
        assertTrue(quiz.binding.dictdefi.text.toString().contains(question.definition ?: ""))
        // A second tap on the same question changes nothing.
        quiz.binding.optionsView.getChildAt(0).performClick()
        // Once a question is answered, further option taps are ignored, so nothing is counted even
        // if option 0 is the right one.
        assertEquals(0, quiz.correctCount)

        // The favourite button toggles: the first tap adds the answer word to the saved list and
        // the second removes it.
        quiz.binding.quizFavBtn.performClick()
        assertTrue(quiz.isFavorite)
        assertTrue(app.listeners.getFavWordList(quiz).words.any { it.word == word })
        quiz.binding.quizFavBtn.performClick()
        assertFalse(quiz.isFavorite)
        assertFalse(app.listeners.getFavWordList(quiz).words.any { it.word == word })
    }

    @Test
    fun aFallbackInterstitialThatFailsToShowStillOpensTheResult() {
        // Ads stay on, so the run ends through an interstitial.
        Play.quietSettings(adsRemoved = false)
        val quiz = Play.levelQuiz()
        // With no level interstitial in the shared ad state, the quiz uses its own interstitial
        // field, which this test replaces.
        AdState.interstitialAdLevel = null
        // The replacement reports itself ready, then fails at once on show by calling the quiz's
        // display-failure callback. The result screen must therefore open from the failure path.
        quiz.interstitialAd = object : MaxInterstitialAd("unit", quiz) {
            override fun isReady() = true
            override fun showAd() = quiz.onAdDisplayFailed(null, null)
        }
        Play.play(quiz, right = 5)
        assertEquals(ResultActivity::class.java.name, Play.nextScreen(quiz))
    }

    @Test
    fun aDailyQuizWithoutItsDateClosesCleanly() {
        // gameID 0 is the daily quiz, started here without its day, month and year extras. The
        // test checks only that the screen goes through its whole life to destroyed without
        // throwing.
        val screen = Robolectric.buildActivity(QuizActivity::class.java, Intent(Play.app, QuizActivity::class.java).putExtra("gameID", 0)).setup()
        screen.pause().stop().destroy()
        assertTrue(screen.get().isDestroyed)
    }

    @Test
    fun anUnansweredQuestionTimesOutAndAutoNextMovesOnByItself() {
        Play.prefs().edit().putBoolean(Play.key(R.string.pref_auto), true).commit()
        val quiz = Play.levelQuiz()
        // 61 s runs out the 60 s timer with no answer, and auto-next then shows question 2 without
        // a Next button.
        Play.idle(61_000)
        assertEquals("2", quiz.binding.qno.text.toString())
        assertEquals(View.GONE, quiz.binding.nextBtn.visibility)
        Play.answer(quiz, right = true)
        // One second after a right answer, auto-next has moved on to question 3.
        Play.idle(1000)
        assertEquals("3", quiz.binding.qno.text.toString())
        assertEquals(1, quiz.correctCount)
    }

    @Test
    fun usSpellingShowsTheUsOptionsAndScoresThem() {
        // With "us" saved, the quiz shows a question's US options where it has them and its usual
        // options otherwise.
        Play.prefs().edit().putString(Play.key(R.string.pref_pref_lang), "us").commit()
        val quiz = Play.levelQuiz()
        var usQuestions = 0
        repeat(10) {
            Play.idle()
            val question = quiz.adapter.questions[quiz.adapter.currentQuestionIndex]
            val options = question.optionsUS ?: question.options
            if (question.optionsUS != null) usQuestions++
            val shown = (0 until options.size).map {
                quiz.binding.optionsView.getChildAt(it).findViewById<TextView>(R.id.option_text).text.toString()
            }
            // The option views show exactly the chosen list, in the same order.
            assertEquals(options.map { it.option }, shown)
            // The right option is tapped by its index in the list actually shown, so all 10
            // answers count as right.
            quiz.binding.optionsView.getChildAt(options.indexOfFirst { it.isAnswer }).performClick()
            quiz.binding.nextBtn.performClick()
        }
        assertEquals(10, quiz.correctCount)
        // Requiring at least four questions with US options makes sure the US path is really
        // exercised.
        assertTrue(usQuestions >= 4)
    }

    @Test
    fun theWholePlayPathFromTheLauncherToTheResultThroughTheInterstitial() {
        // Ads and sound are on, unlike the quiet settings, so the run goes through the
        // interstitial and the sound player.
        Play.quietSettings(adsRemoved = false)
        Play.prefs().edit().putBoolean(Play.key(R.string.pref_sound), true).commit()
        // Starts from the package's launcher intent, so the first screen is the one the manifest
        // marks for launch.
        val launch = Play.app.packageManager.getLaunchIntentForPackage(Play.app.packageName)!!
        val home = Comp.start(MainActivity::class.java, launch)
        // Each call pops one started screen. The loop empties the queue so the next screen read is
        // the one opened by the category tap.
        while (Play.nextScreen(home) != null) Unit // what the home opened by itself
        home.binding.categoryCard.performClick()
        val category = Comp.opened(home, CategoryActivity::class.java)
        val games = category.adapter!!.subCats
        // Taps game 1's card by its index in the adapter, not by a fixed position.
        category.binding.gamesRecyclerView.getChildAt(games.indexOfFirst { it.gameId == 1 }).performClick()
        val sub = Comp.opened(category, SubCategoryActivity::class.java)
        sub.binding.subcatrecyclerview.getChildAt(0).performClick()
        val levels = Comp.opened(sub, LevelActivity::class.java)
        levels.binding.recyclerView.getChildAt(0).performClick()
        val quiz = Comp.opened(levels, QuizActivity::class.java)
        // With no rewarded ad, a 10-right run goes on without the double-ticket card.
        Play.bonusAd(false)
        Play.play(quiz, right = 10)
        Play.idle(1000) // the interstitial shows and closes
        val result = Comp.opened(quiz, ResultActivity::class.java)
        assertNotNull(result.binding)
        // A first 10-right run is a new best, so the result screen shows its best banner.
        assertEquals(View.VISIBLE, result.binding.hsText.visibility)
    }
}
