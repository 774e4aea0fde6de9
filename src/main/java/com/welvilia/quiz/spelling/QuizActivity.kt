/*
 * Runs one timed quiz round: either a daily set of ten questions picked by date, or one level from
 * a category file, as chosen by the gameID extra. onCreate loads and shuffles the questions, hands
 * them to OptionsAdapter and starts a 60-second CountDownTimer that is restarted for each
 * question. The adapter's display lambda fills the question header, and its
 * OptionSelectionListener scores each answer into totalPoints, correctCount and resultDetails.
 * After the last question, showNextQuestion saves best scores and counts, may offer the
 * double-ticket card, then shows an interstitial or goes straight to openResultScreen.
 * resultOpened makes sure ResultActivity starts once, and a pause outside of finishing ends the
 * round on resume.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.games.Games
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import app.adapter.GsonParser
import app.listeners.ActivityClickListener
import app.listeners.ActivityClickListener2
import app.listeners.ActivityClickListener3
import app.listeners.ActivityClickListener4
import app.listeners.AdState
import app.listeners.CoinAnimationListener
import app.listeners.BackgroundClickListener
import app.listeners.OptionsAdapter
import app.listeners.ProgressAnimation
import app.listeners.QuizAdCallback
import app.listeners.ResultAdCallback
import app.listeners.applySavedLocale
import app.listeners.checkProgressAchievements
import app.listeners.getFavWordList
import app.listeners.getStringByName
import app.listeners.loadAllAds
import app.listeners.loadInterstitialAd
import app.listeners.playSound
import app.listeners.saveProgressToCloud
import app.ui.binding.DoubleTicketCardBinding
import app.ui.binding.QuizActivityBinding
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class QuizActivity : AppCompatActivity(), MaxAdListener {
    /**
     * Counts down 60 s in 50 ms ticks for the current question. showNextQuestion restarts it, and
     * an answer, back or a resume after a pause cancels it.
     */
    lateinit var scoreCounter: CountDownTimer
    /**
     * Fallback interstitial, requested in onCreate only when ads are initialized and not removed.
     * It is shown only when the AdState interstitial for this round type is missing, and its
     * events come back to this activity.
     */
    var interstitialAd: MaxInterstitialAd? = null
    var adView: AdView? = null
    /**
     * The global layout listener fires on every layout pass, so this flag limits banner sizing and
     * the ad request to the first pass.
     */
    var adViewLoaded = false

    lateinit var binding: QuizActivityBinding
    lateinit var prefs: SharedPreferences
    /**
     * prefsM holds the date-keyed daily scores and correct counts. prefs holds level, category and
     * game totals and the ticket count.
     */
    lateinit var prefsM: SharedPreferences
    var fileName: String? = ""
    /**
     * levelId keys the saved level values, levelIndex picks the level inside fileName, and
     * levelCount is the number of levels in that file, which is passed on to the result screen.
     */
    var levelId: Int = 0
    var levelIndex = 0
    var levelCount = 0

    /**
     * Makes the timer sound start at most once per question. showNextQuestion clears it.
     */
    var tickSoundPlayed: Boolean = false
    var mediaPlayer: MediaPlayer? = null
    var catId: Int = 0
    var gameType: Int = 0
    var questionCount = 0
    var questionIndex = 0
    var correctCount = 0
    /**
     * Points the current question is worth right now: the remaining milliseconds divided by 50 and
     * rounded up, so at most 1200 at the start of a question.
     */
    var timeScore = 0
    var ticketCount = 0
    /**
     * isHighScore and isRetry are only forwarded to the result screen; isRetry is set only when an
     * earlier saved score was beaten.
     */
    var isHighScore = false
    var isRetry = false
    /**
     * Set on the first call to openResultScreen so that ResultActivity is started at most once,
     * whichever path calls it first.
     */
    var resultOpened = false
    /**
     * While this is true, onPause does not mark the round to be ended on resume.
     */
    @JvmField var finishing = false
    var resultDetails: ArrayList<ResultDetail> = ArrayList()
    /**
     * Set by every save method even when nothing was written, so openResultScreen pushes progress
     * to the cloud after any save attempt.
     */
    var scoreSaved = false
    lateinit var adapter: OptionsAdapter
    var totalPoints = 0
    /**
     * Once set, ticks cancel the timer and showNextQuestion no longer restarts it.
     */
    var timerStopped: Boolean = false
    var resumedFromPause = false
    lateinit var mtts: TextToSpeech
    /**
     * Seconds spent on the current question, updated every tick and shown in each correct answer's
     * subtitle.
     */
    var elapsedSeconds: Float = 0f
    companion object {
        /**
         * Used as the catId of daily rounds, as the "no year" value of the daily branch and as the
         * default when reading a level score.
         */
        const val NO_VALUE = 0
    }
    var day: Int = 0
    var month: Int = 0
    var year: Int = 0
    lateinit var favWordList: FavWordList
    lateinit var doubleTicketCardBinding: DoubleTicketCardBinding
    @JvmField var pendingFavWord: FavWord? = null
    @JvmField var isFavorite: Boolean = false
    /**
     * Best correct count saved for this date or level before the round. It hides ticket bars
     * earned earlier and limits the bar animations to newly reached thresholds.
     */
    var ticketsAtStart: Int = 0
    var isVip: Boolean = false
    /**
     * Pending bonus gathered through addDoubleBonus; a value above 0 is what allows the
     * double-ticket card at the end of the round.
     */
    var doubleBonus = 0
    /**
     * doubleCardShown limits the card to one showing per round, while doubleCardVisible tracks
     * whether it is on screen right now for back handling and hiding.
     */
    var doubleCardShown = false
    var doubleBonusReady = false
    var doubleCardVisible = false
    /**
     * When true, no interstitial is shown at the end, and closing the card grants the doubled
     * bonus.
     */
    var adBlocked: Boolean = false

    override fun attachBaseContext(newBase: Context?) {
        // applySavedLocale runs on the incoming context before super attaches it, so whatever it
        // changes is in place before this activity resolves any resource.
        newBase?.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    override fun onBackPressed() {
        // Back first closes an open double-ticket card. Only when no card is open does it stop the
        // timer, release the tick sound and hand the event to the dispatcher.
        if (doubleCardVisible) {
            hideDoubleTicketCard()
        } else {
            scoreCounter.cancel()
            // With timerStopped set, a tick that is already queued cancels the timer again, and
            // showNextQuestion will not restart it.
            timerStopped = true
            mediaPlayer?.let { player ->
                try {
                    if (player.isPlaying) player.stop()
                    player.reset()
                    player.release()
                    mediaPlayer = null
                } catch (e: Exception) {
                    Log.e(getString(R.string.log_tag), "Error " + e.localizedMessage)
                }
            }
            onBackPressedDispatcher.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuizActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Analytics records ad loading here and the start of a round further down.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        prefs = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        prefsM = getSharedPreferences(getString(R.string.monthly_pref_file), Context.MODE_PRIVATE)
        timerStopped = false
        favWordList = getFavWordList(this)
        correctCount = 0
        binding.progressBar.progress = 10
        tickSoundPlayed = false
        // sp opens the same preferences file as prefs. The timer and answer closures below read
        // pref_auto and pref_ad_removed through it.
        val sp = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)

        binding.nextBtn.visibility = View.GONE
        if (AdState.adsInitialized) {
            if (!sp.getBoolean(getString(R.string.pref_ad_removed), false)) {
                firebaseAnalytics.logEvent("applovin_ad_loading", null)
                interstitialAd = MaxInterstitialAd("YOUR_APPLOVIN_AD_UNIT_ID", this)
                interstitialAd!!.setListener(this)
                interstitialAd!!.loadAd()
            }
        }


        // 60000 ms in total with 50 ms ticks. timeScore is recomputed on every tick, so an answer
        // scores whatever the last tick left behind.
        scoreCounter = object : CountDownTimer(60000, 50) {
            override fun onTick(millisUnitFinished: Long) {
                // Shows whole seconds rounded up: 42010 ms left reads 43. The label reaches 0 only
                // in onFinish.
                binding.timertext.text = String.format("%d", ceil(millisUnitFinished.toDouble() / 1000).toInt())

                // Integer division: 11999 ms gives 11, so the sound starts once less than 12 s
                // remain, and tickSoundPlayed keeps it to one start per question.
                if (millisUnitFinished / 1000 <= 11) {
                    if (!tickSoundPlayed) {
                        tickSoundPlayed = true
                        // Any earlier player is released before playSound returns a new one, so
                        // the old instance does not keep holding its resources.
                        mediaPlayer?.release()
                        mediaPlayer = null
                        mediaPlayer = playSound(binding.nextBtn.context, R.raw.timer)
                    }
                }

                // Lets a tick that was already posted stop the countdown when another path has set
                // timerStopped.
                if (timerStopped) {
                    scoreCounter.cancel()
                }

                // Elapsed time in seconds
                val totalTime: Long = 60000
                // Example: with 42010 ms left, elapsedSeconds becomes 17.99 and timeScore becomes
                // ceil(840.2) = 841.
                val elapsedTime = totalTime - millisUnitFinished
                elapsedSeconds = elapsedTime / 1000f
                timeScore = ceil(millisUnitFinished.toDouble() / 50).toInt()
            }

            // On timeout the options are disabled. Then Next is shown, or with pref_auto on the
            // round moves straight on, and the tick sound is stopped and released.
            override fun onFinish() {
                binding.timertext.text = "0"
                adapter.isEnabled = false
                if (!sp.getBoolean(getString(R.string.pref_auto), false)) {
                    binding.nextBtn.visibility = View.VISIBLE
                } else {
                    showNextQuestion()
                }
                mediaPlayer?.let { player ->
                    try {
                        if (player.isPlaying) player.stop()
                        player.reset()
                        player.release()
                        mediaPlayer = null
                    } catch (e: Exception) {
                        Log.e(getString(R.string.log_tag), "Error " + e.localizedMessage)
                    }
                }
            }
        }


        // Without extras nothing is loaded, no questions exist and the timer never starts; only
        // the click listeners at the end are set.
        val extras = intent.extras
        if (extras != null) {
            gameType = extras.getInt("gameID")

            // With ads removed the banner container is hidden. Otherwise the AdView is added now
            // and set up on the first layout pass, once the container has a width.
            if (!sp.getBoolean(getString(R.string.pref_ad_removed), false)) {
                adView = AdView(this).also {
                    binding.quizAdView.addView(it)
                }
                binding.quizAdView.viewTreeObserver.addOnGlobalLayoutListener {
                    if (!adViewLoaded) {
                        adViewLoaded = true
                        adView!!.adUnitId = getString(R.string.banner_ad_unit_id)
                        // The container width may still be 0 on that pass; in that case the window
                        // width is used instead.
                        var adWidthPixels = binding.quizAdView.width.toFloat()
                        val density: Float
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // densityDpi divided by 160 gives the scale factor, for example 440 /
                            // 160 = 2.75.
                            density = resources.configuration.densityDpi / 160f
                            if (adWidthPixels == 0f) {
                                adWidthPixels = windowManager.currentWindowMetrics.bounds.width().toFloat()
                            }
                        } else {
                            val outMetrics = DisplayMetrics()
                            @Suppress("DEPRECATION")
                            windowManager.defaultDisplay.getMetrics(outMetrics)
                            density = outMetrics.density
                            if (adWidthPixels == 0f) {
                                adWidthPixels = outMetrics.widthPixels.toFloat()
                            }
                        }
                        // Converts pixels to dp for the adaptive banner: 1080 px at density 2.75
                        // gives 392 dp.
                        val adWidth = (adWidthPixels / density).toInt()
                        adView!!.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth))
                        val adRequest = AdRequest.Builder().build()
                        adView!!.loadAd(adRequest)
                    }
                }
            } else {
                binding.quizAdView.visibility = View.GONE
            }
            // gameType 0 builds a daily round from the date extras, and any other value loads a
            // level from the named asset file. Either branch can yield null, which leaves the
            // round without an adapter or a running timer.
            val questionList: ArrayList<Question>? = if (gameType == 0) {
                day = extras.getInt("day")
                month = extras.getInt("month")
                year = extras.getInt("year")
                catId = NO_VALUE
                // Calendar months start at 0, so the 1-based month extra is shifted.
                // showNextQuestion builds the same calendar, so the keys read here and written
                // there match.
                val calendar = Calendar.getInstance().apply { set(year, month - 1, day) }
                // Formats the date as the full month name, the day of the month and the four-digit
                // year.
                binding.quiztitle.text = String.format(
                    "%1\$tB %1\$te, %1\$tY",
                    calendar
                )
                binding.quiztitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                // The day of the year is both the lookup key into the daily index and the
                // analytics label.
                val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)

                val bundle = Bundle()
                bundle.putString("game_id", "Daily")
                bundle.putString("day", "Day $dayOfYear")
                firebaseAnalytics.logEvent("playing_game", bundle)

                // A year of 0 means no date was passed, and the round gets no questions.
                val list = if (year != NO_VALUE) {
                    val json = application.assets.open("jsondata/daily$year.json")
                        .bufferedReader().use { it.readText() }
                    val dailyQuizList = GsonParser().fromJson(Array<DailyQuizData>::class.java, json)
                    if (dailyQuizList == null || dailyQuizList.isEmpty()) {
                        Log.d(getString(R.string.log_tag), "Failed to Load Quiz List")
                        null
                    } else {
                        // Each entry of the yearly index names a level file and two parallel index
                        // arrays. Pair i selects question question[i] from level level[i] of that
                        // file.
                        val dailyList = dailyQuizList.find { it.day == dayOfYear }
                        if (dailyList == null) {
                            Log.d(getString(R.string.log_tag), "Failed to Load File Number")
                            null
                        } else {
                            val json2 = application.assets.open("jsondata/spelling" + dailyList.file + ".json")
                                    .bufferedReader().use { it.readText() }
                            val levelList = GsonParser().fromJson(Array<Level>::class.java, json2)
                            if (levelList == null || levelList.isEmpty()) {
                                Log.d(getString(R.string.log_tag), "Failed to Load Quiz Data")
                                null
                            } else {
                                ArrayList<Question>().apply {
                                    // Exactly ten pairs are read, so every matched entry has to
                                    // provide at least ten.
                                    repeat(10) { index ->
                                        add(levelList[dailyList.level[index]].questions[dailyList.question[index]])
                                    }
                                }
                            }
                        }

                    }
                } else {
                    null
                }
                // Best correct count saved for this date, read with the 0-based month exactly as
                // saveMonthlyDayQuestionCount writes it.
                ticketsAtStart = prefsM.getInt(
                    String.format(
                        getString(R.string.pref_monthly_day_question_count),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ), 0
                )
                list
            } else {
                // Level rounds take the asset file name, the level's key, its position in the file
                // and the category from the extras.
                fileName = extras.getString("fileName")
                levelId = extras.getInt("levelId")
                levelIndex = extras.getInt("levelIndex")
                catId = extras.getInt("catID")
                val bundle = Bundle()
                bundle.putString("game_id", "Game $gameType")
                bundle.putString("level", "Level $levelId")
                firebaseAnalytics.logEvent("playing_game", bundle)
                binding.quiztitle.text = getString(R.string.level, levelIndex + 1)
                val list = if (fileName == "" || fileName == null) {
                    null
                } else {
                    val json = application.assets.open("jsondata/$fileName")
                        .bufferedReader().use { it.readText() }
                    val levelList = GsonParser().fromJson(Array<Level>::class.java, json)
                    // Kept so the result screen receives the number of levels in the file.
                    levelCount = levelList.size
                    if  (levelList.isEmpty()) {
                        Log.d(getString(R.string.log_tag), "Failed to Load File Data")
                        null
                    } else {
                        // The level at levelIndex supplies its questions list as it is; the
                        // shuffles below reorder that list in place.
                        levelList[levelIndex].questions
                    }
                }
                // Same key that saveLevelQuestionCount writes for this level.
                ticketsAtStart = sp.getInt(String.format(getString(R.string.pref_question_count), levelId), 0)
                list
            }
            // Tickets default to 25 when nothing is stored. saveTicketCount writes the current
            // value back when the round ends.
            ticketCount = sp.getInt(getString(R.string.pref_ticket_count), 25)
            binding.ticketcount.text = ticketCount.toString()
            if (gameType == 0 || gameType == 1){
                binding.dictdefi.visibility = View.VISIBLE
            } else {
                binding.dictdefi.visibility = View.GONE
            }

            isVip = sp.getBoolean(getString(R.string.pref_is_vip), false)

            // VIP players see other images on the three ticket bars.
            if (isVip) {
                binding.barticket1.setImageResource(R.drawable.ticket2)
                binding.barticket2.setImageResource(R.drawable.ticket4)
                binding.barticket3.setImageResource(R.drawable.ticket6)
            }


            // The three bars stand for 7, 9 and 10 correct answers. Bars whose threshold an
            // earlier play already reached start hidden: a saved best of 9 hides the first two and
            // leaves only the third.
            if (ticketsAtStart >= 7){
                binding.barticket1.visibility = View.GONE
            }
            if (ticketsAtStart >= 9){
                binding.barticket2.visibility = View.GONE
            }
            if (ticketsAtStart >= 10){
                binding.barticket3.visibility = View.GONE
            }
            if  (questionList != null) {
                questionCount = questionList.size
                // The question order and each question's options are shuffled in place, so every
                // play presents them differently.
                Collections.shuffle(questionList)
                questionList.forEach { q ->
                    Collections.shuffle(q.options)
                    Collections.shuffle(q.options)
                    if (q.optionsUS!= null) {
                        Collections.shuffle(q.optionsUS)
                        Collections.shuffle(q.optionsUS)
                    }
                }
                binding.optionsView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
                // Captured by both lambdas below. It becomes true when the speech engine fails to
                // start or US English data is missing or unsupported. Then the word shows without
                // the speaker mark and taps on it are silent.
                var isUS = false
                // The engine starts asynchronously. Until its callback runs, isUS stays false, so
                // a word shown before that gets the speaker mark.
                mtts = TextToSpeech(this) { status ->
                    if (status == TextToSpeech.SUCCESS) {
                        val result = mtts.setLanguage(Locale.US)
                        isUS = result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED
                    } else {
                        isUS = true
                    }
                }
                val quesTextColor = binding.questiontext.textColors

                // The adapter calls this lambda to fill the header for the current question, and
                // catId picks the layout. Ids 0..8 and 40..56 show the spelling prompt with a
                // speakable word, definition and example. Ids 9 to 12 put the word into a question
                // template, 13..17 show the odd-one-out prompt, and 18..32 show the word itself.
                // Any other id leaves the header unchanged.
                adapter = OptionsAdapter(this, questionList, quesTextColor, catId) { word, definition, example, options ->
                    when (catId) {
                        in 0..8, in 40..56 -> {
                            binding.questiontext.text = getString(R.string.spelling_question)
                            if (isUS) {
                                binding.dictword.text = word
                            } else {
                                binding.dictword.text = String.format("%s 🔊", word)
                            }
                            binding.dictword.setOnClickListener {
                                if (!isUS) {
                                    // QUEUE_FLUSH drops any speech still playing, so repeated taps
                                    // restart the word instead of queueing it.
                                    mtts.speak(word, TextToSpeech.QUEUE_FLUSH, null, null)
                                }
                            }
                            binding.dictdefi.text = HtmlCompat.fromHtml(String.format(getString(R.string.def), definition), HtmlCompat.FROM_HTML_MODE_LEGACY)
                            binding.dictexample.text = HtmlCompat.fromHtml(String.format(getString(R.string.example), example), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }
                        9 -> binding.questiontext.text =
                            HtmlCompat.fromHtml(String.format(getString(R.string.syno_question), word), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        10 -> binding.questiontext.text =
                            HtmlCompat.fromHtml(String.format(getString(R.string.anto_question), word), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        11 -> binding.questiontext.text =
                            HtmlCompat.fromHtml(String.format(getString(R.string.plural_question), word), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        12 -> binding.questiontext.text =
                            HtmlCompat.fromHtml(String.format(getString(R.string.spt_question), word), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        in 13..17 -> {
                            binding.questiontext.text = getString(R.string.odd_question)
                            // The last option flagged isAnswer wins. If none is flagged, the word
                            // box shows empty text.
                            var correctWord = ""
                            for (op in options) {
                                if (op.isAnswer)
                                    correctWord = op.option
                            }
                            binding.dictword.text = correctWord
                            binding.dictdefi.text = HtmlCompat.fromHtml(String.format(getString(R.string.justi), word), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }
                        in 18..32 -> binding.questiontext.text = word
                    }
                }

                // Called by the adapter once the current question is settled. It stops the timer
                // and the sound, records the outcome and then either shows Next or advances after
                // 2.5 s.
                adapter.listener = object : OptionsAdapter.OptionSelectionListener {
                    override fun onResult(isCorrect: Boolean, isover: Boolean, title: String, correctAns: String, definition: String?, example: String?) {

                        scoreCounter.cancel()

                        mediaPlayer?.let { player ->
                            try {
                                if (player.isPlaying) player.stop()
                                player.reset()
                                player.release()
                                mediaPlayer = null
                            } catch (e: Exception) {
                                Log.e(getString(R.string.log_tag), "Error " + e.localizedMessage)
                            }
                        }

                        // When the adapter is disabled, spelling and odd-one-out categories swap
                        // the prompt for the dictionary box with up to 10 definition lines. The
                        // example appears only while isover is false.
                        if (!adapter.isEnabled) {
                            when (catId){
                                in 0..8, in 40..56, in 13..17 -> {
                                    binding.questiontext.visibility = View.GONE
                                    binding.dictWordBox.visibility = View.VISIBLE
                                    binding.dictdefi.visibility = View.VISIBLE
                                    binding.dictdefi.maxLines = 10
                                    if (!isover) {
                                        binding.dictexample.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                        Log.d(getString(R.string.log_tag), "score: $timeScore")

                        val def: String
                        var exampleText = ""

                        // Types 0 and 1 build definition and example lines and show the favourite
                        // button, with its state taken from a case-insensitive match of correctAns
                        // in the saved list. Type 3 builds a justification line and hides the
                        // button. Every other type records no extra text.
                        when(gameType) {
                            0, 1 -> {
                                def = if (definition != null) {
                                    getString(R.string.def, definition)
                                } else {
                                    ""
                                }
                                if (example != null) {
                                    exampleText = getString(R.string.example, example)
                                }
                                binding.quizFavBtn.visibility = View.VISIBLE
                                binding.dummyBtn.visibility = View.VISIBLE
                                val foundWord = favWordList.words.any { it.word.equals(correctAns, ignoreCase = true) }
                                if (foundWord){
                                    binding.quizFavBtn.setImageResource(R.drawable.fact_fav_done)
                                    isFavorite = true
                                } else {
                                    binding.quizFavBtn.setImageResource(R.drawable.fact_fav_add)
                                    isFavorite = false
                                }
                                // Store favWord data for possible Save action
                                pendingFavWord = FavWord(correctAns, definition!!, example)
                            }
                            3-> {
                                def = if (definition != null) {
                                    getString(R.string.justi, definition)
                                } else {
                                    ""
                                }
                                binding.quizFavBtn.visibility = View.GONE
                                binding.dummyBtn.visibility = View.GONE
                            }
                            else -> {
                                def = ""
                            }
                        }

                        // Only correct answers add points: totalPoints grows by the timeScore of
                        // the last tick, so an answer given with 42010 ms left adds 841.
                        if (isCorrect) {
                            totalPoints += timeScore
                            correctCount++
                            Log.d(getString(R.string.log_tag), "Time: $elapsedSeconds")
                            resultDetails.add(
                                    ResultDetail(
                                            title = "$title \uD83D\uDC4D\uD83C\uDFFB",
                                            subtitle = "Time: ${String.format("%.2f", elapsedSeconds)} sec | Score: $timeScore",
                                            definition = def,
                                            example = exampleText,
                                            isTrue = true
                                    )
                            )

                            // The bar animates from its current value to correctCount * 30, for
                            // example to 210 after the seventh correct answer. onCreate starts it
                            // at 10.
                            val progressAnimation = ProgressAnimation(binding.progressBar, binding.progressBar.progress, correctCount * 30).apply {
                                duration = 500
                            }

                            binding.progressBar.startAnimation(progressAnimation)

                            // A bar animates only on the answer that first reaches its threshold,
                            // and only if the saved best is below it. With ticketsAtStart at 8,
                            // the first bar starts hidden and only the bars for 9 and 10 can
                            // animate.
                            if (correctCount == 7 && ticketsAtStart < 7) {
                                val zoomFade = AnimationUtils.loadAnimation(this@QuizActivity, R.anim.zoomfade)
                                zoomFade.setAnimationListener(HidePanelOneAnimationListener(this@QuizActivity))
                                binding.barticket1.startAnimation(zoomFade)
                            }

                            if (correctCount == 9 && ticketsAtStart < 9) {
                                val zoomFade = AnimationUtils.loadAnimation(
                                    this@QuizActivity,
                                    R.anim.zoomfade
                                )
                                zoomFade.setAnimationListener(
                                    HidePanelTwoAnimationListener(
                                        this@QuizActivity
                                    )
                                )
                                binding.barticket2.startAnimation(zoomFade)
                            }

                            if (correctCount == 10 && ticketsAtStart < 10) {
                                val zoomFade = AnimationUtils.loadAnimation(this@QuizActivity, R.anim.zoomfade)
                                zoomFade.setAnimationListener(HidePanelThreeAnimationListener(this@QuizActivity))
                                binding.barticket3.startAnimation(zoomFade)
                            }
                        } else {
                            // A wrong answer adds no points and records the correct answer in the
                            // subtitle in place of the time and score.
                            resultDetails.add(
                                ResultDetail(
                                    title = "$title \uD83D\uDC4E\uD83C\uDFFB",
                                    subtitle = "Correct Answer: $correctAns",
                                    definition = def,
                                    example =  exampleText,
                                    isTrue = false
                                )
                            )
                        }
                        // Without pref_auto the player has to press Next. With it,
                        // showNextQuestion runs after 2500 ms on the main thread.
                        if (!sp.getBoolean(getString(R.string.pref_auto), false)) {
                            binding.nextBtn.visibility = View.VISIBLE
                        } else {
                            Handler(Looper.getMainLooper()).postDelayed({
                                showNextQuestion()
                            }, 2500)
                        }
                    }
                }
                // Attaching the adapter makes the first question show; qno displays the 1-based
                // position.
                binding.optionsView.adapter = adapter
                binding.qno.text = String.format("%d", questionIndex + 1)
                // Only the back, resume and result paths set timerStopped, so on a normal start
                // the timer runs from here.
                if (!timerStopped) {
                    scoreCounter.start()
                } else {
                    Log.d(getString(R.string.log_tag), "Question List Empty")
                }
            }
        } else {
            Log.d(getString(R.string.log_tag), "Failed to Load Intent Extras")
        }

        // These listeners are set even when no questions were loaded.
        binding.dtbg.setOnClickListener(BackgroundClickListener(2))
        binding.nextBtn.setOnClickListener(ActivityClickListener4(this, 1))
        binding.quizFavBtn.setOnClickListener(ActivityClickListener(this, 5))
    }

    /**
     * Closes the card with a zoom-out and only afterwards hides its views and shows Next again.
     * With adBlocked set, it also grants the doubled bonus. doubleCardVisible is cleared before
     * the animation, so a second call does nothing.
     */
    fun hideDoubleTicketCard() {
        if (doubleCardVisible) {
            doubleCardVisible = false
            val zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoomout)
            zoomOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    binding.dtbg.visibility = View.GONE
                    doubleTicketCardBinding.cardView.visibility = View.GONE
                    // Finish then leads on to the results, with auto-next too.
                    binding.nextBtn.visibility = View.VISIBLE
                    if (adBlocked) {
                        doubleBonusReady = true
                        // Passing the current doubleBonus doubles it: 3 becomes 6, and the counter
                        // pulses three times.
                        addDoubleBonus(doubleBonus)
                    }
                }
            })
            doubleTicketCardBinding.cardView.startAnimation(zoomOut)
        }
    }

    /**
     * Adds coins to the pending bonus and pulses the ticket counter once per coin. repeatCount is
     * coins - 1 on top of the first run, so 4 coins give four pulses of 200 ms each.
     */
    fun addDoubleBonus(coins: Int) {
        doubleBonus += coins

        val animation = ScaleAnimation(
            0.8f, 1.1f, // X start and end scale
            0.8f, 1.1f,  // Y start and end scale
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 200
            repeatCount = coins - 1
            setAnimationListener(CoinAnimationListener(this@QuizActivity))
        }

        binding.ticketcount.startAnimation(animation)
    }

    /**
     * Moves on while questions remain. After the last one it saves the round and leaves, through
     * the card, an interstitial or the result screen. Both the timeout and the auto-advance path
     * call it.
     */
    fun showNextQuestion() {
        // With 10 questions, indexes 0 to 8 advance and index 9 runs the end-of-round branch.
        if (questionIndex < questionCount - 1) {
            binding.dictWordBox.visibility = View.GONE
            binding.dictexample.visibility = View.GONE
            binding.quizFavBtn.visibility = View.GONE
            binding.dummyBtn.visibility = View.GONE
            binding.questiontext.visibility = View.VISIBLE
            // Reset to the compact prompt layout, with two definition lines for game types 0 and
            // 1.
            if ((gameType == 0 || gameType == 1)) {
                binding.dictdefi.visibility = View.VISIBLE
                binding.dictdefi.maxLines = 2
            } else {
                binding.dictdefi.visibility = View.GONE
            }
            adapter.isEnabled = true
            questionIndex++
            if (questionIndex == questionCount - 1) {
                // Reaching the last index relabels Next as the finish button and recolours it.
                binding.nexttext.text = getString(R.string.finish_btn)
                binding.nextBtn.setCardBackgroundColor(
                    ResourcesCompat.getColor(resources, R.color.dtd7, null)
                )
            }
            binding.qno.text = String.format("%d", questionIndex + 1)
            // The adapter gets the new index before notifyDataSetChanged, so the redraw shows the
            // new question's options.
            adapter.currentQuestionIndex = questionIndex
            binding.nextBtn.visibility = View.GONE
            adapter.notifyDataSetChanged()
            tickSoundPlayed = false
            // Reset the timer for the next question
            if (!timerStopped) {
                scoreCounter.start()
            }
        } else {
            // Tickets are stored before any score logic or screen change.
            saveTicketCount()

            if (gameType == 0) {
                val dailyCalendar = Calendar.getInstance().apply { set(year, month - 1, day) }

                // A score already stored for the date is replaced only when beaten, and that also
                // marks a retry. A first score needs more than 6 correct answers, so at least 7 of
                // 10.
                if (prefsM.contains(String.format(getString(R.string.pref_monthly_day_score),
                        dailyCalendar.get(Calendar.YEAR),
                        dailyCalendar.get(Calendar.MONTH),
                        dailyCalendar.get(Calendar.DAY_OF_MONTH)
                    ))) {
                    val savedDayScore: Int = prefsM.getInt(String.format(getString(R.string.pref_monthly_day_score),
                        dailyCalendar.get(Calendar.YEAR),
                        dailyCalendar.get(Calendar.MONTH),
                        dailyCalendar.get(Calendar.DAY_OF_MONTH)
                    ), 0)
                    if (totalPoints > savedDayScore) {
                        isHighScore = true
                        isRetry = true
                        saveMonthlyDayScore(dailyCalendar, totalPoints)
                    }
                } else {
                    if (correctCount > 6) {
                        isHighScore = true
                        saveMonthlyDayScore(
                            dailyCalendar,
                            totalPoints
                        )
                        checkProgressAchievements(this, gameType)
                    }
                }
                // The date's best correct count follows the same rule, but a first entry needs
                // only 2 or more correct answers.
                if (prefsM.contains(String.format(getString(R.string.pref_monthly_day_question_count),
                        dailyCalendar.get(Calendar.YEAR),
                        dailyCalendar.get(Calendar.MONTH),
                        dailyCalendar.get(Calendar.DAY_OF_MONTH)
                    ))) {
                    val savedDayQuestionCount: Int = prefsM.getInt(String.format(getString(R.string.pref_monthly_day_question_count),
                        dailyCalendar.get(Calendar.YEAR),
                        dailyCalendar.get(Calendar.MONTH),
                        dailyCalendar.get(Calendar.DAY_OF_MONTH)
                    ), 0)
                    if (correctCount > savedDayQuestionCount) {
                        saveMonthlyDayQuestionCount(dailyCalendar, correctCount)
                    }
                } else {
                    if (correctCount > 1) {
                        saveMonthlyDayQuestionCount(dailyCalendar, correctCount)
                    }
                }
            } else { // Game type is level
                // Level rounds apply the same two rules to keys built from levelId in prefs.
                if (prefs.contains(getString(R.string.pref_level_score, levelId))) {
                    if (totalPoints > (prefs.getInt(getString(R.string.pref_level_score, levelId), NO_VALUE))) {
                        isHighScore = true
                        isRetry = true
                        saveLevelScore(levelId, totalPoints)
                    }
                } else {
                    if (correctCount > 6) {
                        isHighScore = true
                        saveLevelScore(levelId, totalPoints)
                        checkProgressAchievements(this, gameType)
                    }
                }
                if (prefs.contains(String.format(getString(R.string.pref_question_count), levelId))) {
                    val savedLevelQuestionCount: Int = prefs.getInt(String.format(getString(R.string.pref_question_count), levelId), 0)
                    if (correctCount > savedLevelQuestionCount) {
                        saveLevelQuestionCount(levelId, correctCount)
                    }
                } else {
                    if (correctCount > 1) {
                        saveLevelQuestionCount(levelId, correctCount)
                    }
                }
            }
            // The card is offered once per round when a bonus was collected and a rewarded ad is
            // held in AdState. No result screen opens here; closing the card shows Next, and the
            // next call skips the card because doubleCardShown is set.
            if (doubleBonus > 0 && !doubleCardShown && AdState.rewardedAdBonus != null) {
                doubleCardShown = true
                // A ViewStub can be inflated only once, so the binding is created on the first
                // showing and reused afterwards.
                if (!::doubleTicketCardBinding.isInitialized) {
                    doubleTicketCardBinding = DoubleTicketCardBinding.bind(
                        binding.doubleCardStub.inflate()
                    )
                }
                doubleTicketCardBinding.dtyesbtn.setOnClickListener(
                    ActivityClickListener2(this@QuizActivity, 5)
                )
                doubleTicketCardBinding.dtnobtn.setOnClickListener(
                    ActivityClickListener3(this@QuizActivity, 5)
                )

                doubleCardVisible = true
                binding.dtbg.visibility = View.VISIBLE
                doubleTicketCardBinding.cardView.visibility = View.VISIBLE
                doubleTicketCardBinding.cardView.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@QuizActivity,
                        R.anim.zoomin
                    )
                )
            } else {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

                // Ads are shown only when neither removed nor blocked. Daily rounds use
                // interstitialAdGame with QuizAdCallback, and level rounds use interstitialAdLevel
                // with ResultAdCallback. If that ad is missing, a reload is requested and the
                // fallback interstitial is shown when ready; otherwise the results open at once.
                if (!prefs.getBoolean(getString(R.string.pref_ad_removed), false) && !adBlocked) {
                    if (gameType == 0) {
                        if (AdState.interstitialAdGame != null) {
                            AdState.interstitialAdGame!!.fullScreenContentCallback =
                                QuizAdCallback(this@QuizActivity, firebaseAnalytics)
                            AdState.interstitialAdGame?.show(this@QuizActivity)
                        } else {
                            AdState.interstitialAdGame = null
                            loadInterstitialAd(this, 5)
                            interstitialAd?.let {
                                if (it.isReady) {
                                    interstitialAd!!.showAd()
                                } else {
                                    openResultScreen()
                                }
                            } ?: run { openResultScreen() }
                        }
                    } else {
                        if (AdState.interstitialAdLevel != null) {
                            AdState.interstitialAdLevel!!.fullScreenContentCallback =
                                ResultAdCallback(this@QuizActivity, firebaseAnalytics)
                            AdState.interstitialAdLevel?.show(this@QuizActivity)
                        } else {
                            AdState.interstitialAdLevel = null
                            loadInterstitialAd(this, 4)
                            interstitialAd?.let {
                                if (it.isReady) {
                                    interstitialAd!!.showAd()
                                } else {
                                    openResultScreen()
                                }
                            } ?: run { openResultScreen() }
                        }
                    }
                } else {
                    openResultScreen()
                }
            }
        }
    }

    /**
     * Raises the level's best correct count and adds the same gain to the category and game
     * totals, so those stay sums of level bests. Example: the level goes from 6 to 8, the category
     * from 40 to 42 and the game from 100 to 102.
     */
    fun saveLevelQuestionCount(levelId: Int, questionCount: Int) {
        val editor = prefs.edit()
        val savedCatQuestionCount: Int = prefs.getInt(String.format(getString(R.string.pref_cat_question_count), catId), 0)
        val savedGameQuestionCount: Int = prefs.getInt(String.format(getString(R.string.pref_game_question_count), gameType), 0)
        val savedLevelQuestionCount: Int = prefs.getInt(String.format(getString(R.string.pref_question_count), levelId), 0)
        if (savedLevelQuestionCount < questionCount) {
            editor.putInt(getString(R.string.pref_question_count, levelId), questionCount)
            editor.putInt(
                getString(R.string.pref_cat_question_count, catId),
                savedCatQuestionCount + (questionCount - savedLevelQuestionCount)
            )
            editor.putInt(
                getString(R.string.pref_game_question_count, gameType),
                savedGameQuestionCount + (questionCount - savedLevelQuestionCount)
            )
            editor.apply()
        }
        scoreSaved = true
    }

    /**
     * Raises the date's best correct count and adds the gain to the month total. With a saved day
     * of 5, a month of 30 and a qcount of 8, the day becomes 8 and the month 33. The month key
     * leaves out the day.
     */
    fun saveMonthlyDayQuestionCount(dailyCalendar: Calendar, qcount: Int) {
        val editor = prefsM.edit()
        val savedMonthQuestionCount: Int = prefsM.getInt(
            String.format(
                getString(R.string.pref_monthly_game_question_count),
                dailyCalendar.get(Calendar.YEAR),
                dailyCalendar.get(Calendar.MONTH)
            ), 0
        )
        val savedDayQuestionCount: Int = prefsM.getInt(
            String.format(
                getString(R.string.pref_monthly_day_question_count),
                dailyCalendar.get(Calendar.YEAR),
                dailyCalendar.get(Calendar.MONTH),
                dailyCalendar.get(Calendar.DAY_OF_MONTH)
            ), 0
        )
        if (qcount > savedDayQuestionCount) {
            editor.putInt(
                String.format(
                    getString(R.string.pref_monthly_day_question_count),
                    dailyCalendar.get(Calendar.YEAR),
                    dailyCalendar.get(Calendar.MONTH),
                    dailyCalendar.get(Calendar.DAY_OF_MONTH)
                ), qcount
            )
            editor.putInt(
                String.format(
                        getString(R.string.pref_monthly_game_question_count),
                        dailyCalendar.get(Calendar.YEAR),
                        dailyCalendar.get(Calendar.MONTH)
                    ), qcount - savedDayQuestionCount + savedMonthQuestionCount
            )
            editor.apply()
        }
        scoreSaved = true
    }

    /**
     * Replaces a lower day score and moves the month total by the difference. A saved day of 500,
     * a month of 3000 and a new 700 give 700 and 3200. A score of 0 is never stored.
     */
    fun saveMonthlyDayScore(dailyCalendar: Calendar, score: Int) {
        val editor = prefsM.edit()
        val savedMonthScore: Int = prefsM.getInt(
            String.format(
                getString(R.string.pref_monthly_score),
                dailyCalendar.get(Calendar.YEAR),
                dailyCalendar.get(Calendar.MONTH)
            ), 0
        )

        val savedDayScore: Int = prefsM.getInt(
            String.format(
                getString(R.string.pref_monthly_day_score),
                dailyCalendar.get(Calendar.YEAR),
                dailyCalendar.get(Calendar.MONTH),
                dailyCalendar.get(Calendar.DAY_OF_MONTH)
            ), 0
        )

        if (score != 0 &&  score > savedDayScore) {
            editor.putInt(
                String.format(
                    getString(R.string.pref_monthly_day_score),
                    dailyCalendar.get(Calendar.YEAR),
                    dailyCalendar.get(Calendar.MONTH),
                    dailyCalendar.get(Calendar.DAY_OF_MONTH)
                ), score
            )
            val monthlyScore = score - savedDayScore + savedMonthScore
            editor.putInt(
                String.format(
                    getString(R.string.pref_monthly_score),
                    dailyCalendar.get(Calendar.YEAR),
                    dailyCalendar.get(Calendar.MONTH)
                ), monthlyScore
            )
            editor.apply()

            // When a games account is signed in, the new month total is submitted to the
            // leaderboard named for this gameType.
            val leaderboardId = getStringByName(this, "leaderboard_gid_$gameType")
            val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this)
            if (lastSignedInAccount != null) {
                val gamesClient = Games.getLeaderboardsClient(this, lastSignedInAccount)
                gamesClient.submitScore(leaderboardId, monthlyScore.toLong())
            }
        }
        scoreSaved = true
    }

    // Function to save score
    fun saveLevelScore(levelId: Int, finalScore: Int) {
        // Same delta rule as the count methods: a better level score raises the category and game
        // totals by the gain. Only game types 1 to 4 submit the game total to a leaderboard.
        val editor = prefs.edit()
        val savedCatScore: Int = prefs.getInt(String.format(getString(R.string.pref_cat_score), catId), 0)
        val savedGameScore: Int = prefs.getInt(String.format(getString(R.string.pref_game_score), gameType), 0)
        val savedLevelScore: Int = prefs.getInt(String.format(getString(R.string.pref_level_score), levelId), 0)

        if (finalScore != 0 && finalScore > savedLevelScore) {
            editor.putInt(getString(R.string.pref_level_score, levelId), finalScore)
            editor.putInt(getString(R.string.pref_cat_score, catId), savedCatScore + (finalScore - savedLevelScore))
            val gameScore = savedGameScore + (finalScore - savedLevelScore)
            editor.putInt(getString(R.string.pref_game_score, gameType), gameScore)
            editor.apply()
            if (gameType in 1..4){
                val leaderboardId = getStringByName(this, "leaderboard_gid_$gameType")

                val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this)
                if (lastSignedInAccount != null) {
                    val gamesClient = Games.getLeaderboardsClient(
                        this,
                        lastSignedInAccount
                    )
                    gamesClient.submitScore(leaderboardId, gameScore.toLong())
                }
            }
        }
        scoreSaved = true
    }

    /**
     * Writes the in-memory ticket count back to prefs.
     */
    fun saveTicketCount() {
        val editor = prefs.edit()

        editor.putInt(getString(R.string.pref_ticket_count), ticketCount)
        editor.apply()
    }

    /**
     * Pushes progress to the cloud whenever a save ran, then starts ResultActivity once. Later
     * calls, such as a second ad callback, only repeat the cloud push.
     */
    fun openResultScreen() {
        if (scoreSaved) {
            saveProgressToCloud(this)
        }
        if (!resultOpened) {
            resultOpened = true
            timerStopped = true
            val intent = Intent(this@QuizActivity, ResultActivity::class.java)
            val gson = GsonParser()
            // The details travel as a JSON array, and the extra is left out when no answer was
            // recorded.
            if (resultDetails.isNotEmpty()) {
                intent.putExtra("resultDetails", gson.toJson(resultDetails.toTypedArray()))
            }

            intent.run {
                putExtra("gameID", gameType)
                putExtra("catID", catId)
                putExtra("rightAns", correctCount)
                putExtra("totalPoints", totalPoints)
                putExtra("isHS", isHighScore)
                putExtra("isRetry", isRetry)
                // The result screen gets the same date or level extras this round was started
                // with.
                if (gameType == 0) {
                    putExtra("day", day)
                    putExtra("month", month)
                    putExtra("year", year)
                } else {
                    putExtra("fileName", fileName)
                    putExtra("levelId", levelId)
                    putExtra("levelIndex", levelIndex)
                    putExtra("levelCount", levelCount)
                }
            }


            startActivity(intent)
        }
    }

    /**
     * A successful load resets the backoff used in onAdLoadFailed.
     */
    override fun onAdLoaded(ad: MaxAd?) {
        adRetryCount = 0.0
    }
    var adRetryCount = 0.0
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Each failure doubles the retry delay: 2 s after the first, 4 s after the second, and 64
        // s from the sixth on, because the exponent is capped at 6.
        adRetryCount++
        val delaySeconds =
            Math.pow(2.0, Math.min(adRetryCount, 6.0)).toLong() // exponential backoff, max 64s
        val delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds)
        // The safe call means a retry that fires after onDestroy has cleared the ad does nothing.
        Handler(Looper.getMainLooper()).postDelayed({ interstitialAd?.loadAd() }, delayMillis)
    }

    override fun onAdDisplayed(ad: MaxAd?) {}
    override fun onAdHidden(ad: MaxAd?) {
        // Closing or failing to show the fallback ad requests a new one and continues to the
        // results.
        interstitialAd!!.loadAd()
        openResultScreen()
    }
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        interstitialAd!!.loadAd()
        openResultScreen()
    }
    override fun onAdClicked(ad: MaxAd?) {}

    override fun onPause() {
        super.onPause()
        Log.d(getString(R.string.log_tag), "OnPause")
        adView?.pause()
        // Any pause while not finishing marks the round to be ended when the activity resumes.
        if (!finishing) {
            resumedFromPause = true
        }
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        loadAllAds(this)
        IronSource.onResume(this)
        // After such a pause the timer and sound are stopped, and unless the result screen already
        // opened, the activity finishes, so the round cannot continue after leaving the app.
        if (resumedFromPause) {
            scoreCounter.cancel()
            timerStopped = true
            mediaPlayer?.let { player ->
                try {
                    if (player.isPlaying) player.stop()
                    player.reset()
                    player.release()
                    mediaPlayer = null
                } catch (e: Exception) {
                    Log.e(getString(R.string.log_tag), "Error " + e.localizedMessage)
                }
            }

            if (!resultOpened) {
                finish()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The banner and the fallback interstitial are destroyed with the activity. interstitialAd
        // is cleared so a backoff reload that is still posted finds null.
        adView?.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
        // The engine exists only once a question list was loaded.
        if (::mtts.isInitialized) mtts.shutdown()
    }

}
