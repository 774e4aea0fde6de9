/*
 * Runs one timed phase of a competition quiz. onCreate builds the binding from the inflated layout
 * and reads the quiz id, competition id, phase and version from the intent extras. It then loads
 * the quiz document from Firestore and hands the shuffled questions to an OptionAdapter; that
 * adapter's listener and the button listeners drive play. A 25-second CountDownTimer shows the
 * seconds left, turns the time since startTime into timerPoints and recolours the bar in stages.
 * showResult ends play only once, and a back press or any resume after a pause also ends an active
 * quiz and posts the score.
 */
package com.welvilia.quiz.spelling

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.auth.FirebaseAuth
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.mancj.slimchart.SlimChart
import app.ui.binding.CGQuizBinding
import app.listeners.ActivityClickListener4
import app.listeners.GlobalLayoutListener
import app.listeners.ActivityClickListener2
import app.listeners.ActivityClickListener3
import app.listeners.NoOpClickListener
import app.listeners.OptionAdapter
import app.listeners.QuizFailureListener
import app.listeners.ActivityClickListener
import app.listeners.applySavedLocale
import app.listeners.getScreenWidth
import app.listeners.playSound
import app.listeners.retryPostScore
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class CGQuiz : AppCompatActivity() {


    lateinit var binding: CGQuizBinding

    /**
     * applySavedLocale runs on the incoming context before super attaches it, so the activity is
     * built on that adjusted context; a null base skips it.
     */
    override fun attachBaseContext(base: Context?) {
        if (base != null) base.applySavedLocale()
        super.attachBaseContext(base)
    }

    /**
     * Stops the player only if it is still playing, then resets and releases it and clears the
     * field so later calls do nothing. If any step throws, the error is logged and mediaPlayer
     * keeps its old reference.
     */
    fun releaseMediaPlayer() {
        mediaPlayer?.let { mp ->
            try {
                if (mp.isPlaying) {
                    mp.stop()
                }
                mp.reset()
                mp.release()
                mediaPlayer = null
            } catch (e: Exception) {
                Log.e(getString(R.string.log_tag), "Error ${e.localizedMessage}")
            }
        }
    }
    /**
     * Shows the preloader background as an overlay and hides the loading spinner, leaving only the
     * error image and message visible. It is used both for bad extras and for a missing or empty
     * quiz document.
     */
    fun showError(message: String) {
        Log.e(getString(R.string.log_tag), message)
        binding.preloaderBG.visibility = View.VISIBLE
        binding.quizProgressBar.visibility = View.GONE
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = message
        binding.error.visibility = View.VISIBLE
    }


    /**
     * Returns at once after the first call, so the back press, resume and answer paths can all
     * call it safely. Because quizActive is cleared here, callers that check quizActive before
     * posting the score will not post it twice. totalQuestions must be non-zero, since it divides
     * the score for the chart.
     */
    fun showResult() {
        if (resultShown) return

        val screenWidth = getScreenWidth(this)
        val stars: Int
        var cf = 0L
        quizActive = false
        resultShown = true
        // The chart is scaled to 75, matching the 75-unit background arc set in onCreate. For
        // example, 7 correct out of 10 gives (7 * 75) / 10 = 52 with integer division, so the arc
        // is drawn at 52.
        binding.slimChart2.setStats(floatArrayOf(((correctCount * 75) / totalQuestions).toFloat()))
        binding.totalPoints.text = score.toString()
        binding.quizView.visibility = View.GONE
        binding.result.visibility = View.VISIBLE
        binding.nextBtn.visibility = View.GONE
        binding.warning.visibility = View.GONE
        binding.leaderBtn.visibility = View.VISIBLE
        binding.exitBtn.visibility = View.VISIBLE
        binding.resultvalue.text = String.format("%d/%d", correctCount, totalQuestions)

        // highScore is the value stored for this competition and phase, read in onCreate; only a
        // strictly higher score shows the high-score text.
        if (score > highScore) {
            binding.hstext.visibility = View.VISIBLE
        } else {
            binding.hstext.visibility = View.GONE
        }
        when {
            // stars becomes the confetti rate per second and cf the emitting time in milliseconds.
            // With 0 to 3 correct both are 0, so no confetti falls. With 4 to 6 correct the images
            // still show no star, but 100 particles a second stream for 1.5 s.
            correctCount in BASE_VALUE..3 -> {
                binding.starsimage.setImageResource(R.drawable.star0)
                binding.resword.text = getText(R.string.result_word0)
                stars = 0
            }
            correctCount in 4..6 -> {
                binding.starsimage.setImageResource(R.drawable.star0)
                binding.resword.text = getText(R.string.result_word1)
                stars = 100
                cf = 1500
            }
            correctCount == 7 || correctCount == 8 -> {
                binding.starsimage.setImageResource(R.drawable.star1)
                binding.resword.text = getText(R.string.result_word2)
                stars = 200
                cf = 2000
            }
            correctCount == 9 -> {
                binding.starsimage.setImageResource(R.drawable.star2)
                binding.resword.text = getText(R.string.result_word2)
                stars = 300
                cf = 2500
            }
            correctCount == 10 -> {
                binding.starsimage.setImageResource(R.drawable.star3)
                binding.resword.text = getText(R.string.result_word3)
                stars = 400
                cf = 3000
            }
            else -> {
                stars = 100
                cf = 2000
            }
        }

        val bundle: Bundle = Bundle()
        // The correct count is sent as a string and the score as an int under the comp_result
        // event.
        bundle.putString("right_ans", correctCount.toString())
        bundle.putInt("score", score)
        analytics.logEvent("comp_result", bundle)

        // Confetti falls from just above the screen, across its whole width
        val particles = binding.viewKonfetti.build()
        particles.addColors(
            Color.RED,
            Color.GREEN,
            Color.BLUE,
            Color.MAGENTA,
            Color.YELLOW,
        )
        // Particles leave in any direction at 1 to 5 speed units, are squares of size 12 or 16,
        // and fade out within 1.5 s.
        particles.setDirection(0.0, 359.0)
        particles.setSpeed(1f, 5f)
        particles.setFadeOutEnabled(true)
        particles.setTimeToLive(1500L)
        particles.addShapes(Shape.Square)
        particles.addSizes(Size(12), Size(16))
        particles.setPosition(-50F, screenWidth + 50F, -50F, -50F)
        particles.streamFor(stars, cf)

        // Both the chart and its background are turned by the same 45 degrees, so the filled arc
        // lines up with the 75-unit background arc.
        binding.slimChart2.rotation = 45F
        binding.slimChartBG2.rotation = 45F
        binding.slimChart2.playStartAnimation()
        binding.exitBtn.setOnClickListener(ActivityClickListener4(this, 0))
    }

    /**
     * Cancels the timer and sets exiting before releasing the player, so no pending tick starts
     * the timer sound again. While a quiz is running, the press only ends it, showing the result
     * and posting the score, and the screen stays open. Otherwise the press goes to the default
     * back handling.
     */
    override fun onBackPressed() {
        // The timer exists only when the intent carried extras.
        if (::scoreCounter.isInitialized) scoreCounter.cancel()
        exiting = true
        releaseMediaPlayer()
        if (quizActive) {
            showResult()
            retryPostScore(this, phase, compId)
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent because its root becomes the content view directly
        // below.
        val view = layoutInflater.inflate(R.layout.activity_cgquiz, null, false)

        // Every view of the layout must be present; the first missing one aborts the screen
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        requireView<CardView>(R.id.cardView)
        requireView<CardView>(R.id.cardView3)
        requireView<CardView>(R.id.cardView5)
        requireView<CardView>(R.id.cgqcardView)
        val compAdView = requireView<FrameLayout>(R.id.compAdView)
        val error = requireView<ImageView>(R.id.error)
        val errorText = requireView<TextView>(R.id.errorText)
        val exitBtn = requireView<CardView>(R.id.exitBtn)
        val hstext = requireView<TextView>(R.id.hstext)
        requireView<ImageView>(R.id.imageView4)
        val intro = requireView<LinearLayout>(R.id.intro)
        val leaderBtn = requireView<CardView>(R.id.leaderBtn)
        requireView<LinearLayout>(R.id.linearLayout5)
        requireView<LinearLayout>(R.id.linearLayout6)
        val loadingText = requireView<TextView>(R.id.loadingText)
        val nextBtn = requireView<CardView>(R.id.nextBtn)
        val nexttext = requireView<TextView>(R.id.nexttext)
        val optionsView = requireView<RecyclerView>(R.id.optionsView)
        val pointText = requireView<TextView>(R.id.pointText)
        val preloaderBG = requireView<ImageView>(R.id.preloaderBG)
        val progressBar = requireView<ProgressBar>(R.id.progressBar)
        val qno = requireView<TextView>(R.id.qno)
        val questiontext = requireView<TextView>(R.id.questiontext)
        val quizCardView = requireView<CardView>(R.id.quizCardView)
        val quizProgressBar = requireView<ProgressBar>(R.id.quizProgressBar)
        val quizView = requireView<NestedScrollView>(R.id.quizView)
        val quiztitle = requireView<TextView>(R.id.quiztitle)
        val result = requireView<ConstraintLayout>(R.id.result)
        val resultvalue = requireView<TextView>(R.id.resultvalue)
        val resword = requireView<TextView>(R.id.resword)
        val slimChart2 = requireView<SlimChart>(R.id.slimChart2)
        val slimChartBG2 = requireView<SlimChart>(R.id.slimChartBG2)
        val starsimage = requireView<ImageView>(R.id.starsimage)
        val startBtn = requireView<CardView>(R.id.startBtn)
        val startBtnText = requireView<TextView>(R.id.startBtnText)
        val timertext = requireView<TextView>(R.id.timertext)
        val totalPoints = requireView<TextView>(R.id.totalPoints)
        val viewKonfetti = requireView<KonfettiView>(R.id.viewKonfetti)
        val warning = requireView<TextView>(R.id.warning)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        val binding = CGQuizBinding(
            root, compAdView, error, errorText,
            exitBtn, hstext, intro, leaderBtn, loadingText,
            nextBtn, nexttext, optionsView, pointText, preloaderBG,
            progressBar, qno, questiontext, quizCardView, quizProgressBar,
            quizView, quiztitle, result, resultvalue, resword,
            slimChart2, slimChartBG2, starsimage, startBtn, startBtnText,
            timertext, totalPoints, viewKonfetti, warning
        )
        this.binding = binding
        setContentView(root)
        // A click listener makes the overlay consume taps, so the views under the preloader or
        // error overlay cannot be pressed.
        binding.preloaderBG.setOnClickListener(NoOpClickListener())
        intent.extras?.let { bundle ->
            val id: String? = bundle.getString("quizId")
            // With the default of an empty string this call returns a non-null value when compId
            // is missing, so the assertion does not fail. The empty value is then caught by the
            // blank check below.
            compId = bundle.getString("compId", "")!!
            val uId: String? = FirebaseAuth.getInstance().currentUser?.uid
            phase = bundle.getInt("phase", BASE_VALUE)
            val version = bundle.getInt("version", BASE_VALUE)
            val sharedPref = getSharedPreferences(
                getString(R.string.comp_pref_file),
                MODE_PRIVATE
            )
            // The stored best score is keyed by both compId and phase, so each phase of a
            // competition keeps its own high score; it is 0 when nothing is stored.
            highScore = sharedPref.getInt(
                getString(R.string.pref_comp_score, compId, phase),
                0
            )

            val pref = getSharedPreferences(getString(R.string.pref_file), MODE_PRIVATE)
            // When the ad-removed flag is set, the container is hidden and adView stays
            // uninitialized; the lifecycle methods check for this before using it.
            if (!pref.getBoolean(getString(R.string.pref_ad_removed), false)) {

                adView = AdView(this)

                binding.compAdView.addView(adView)
                binding.compAdView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, 0))
            } else {
                binding.compAdView.visibility = View.GONE
            }


            // All three ids must be non-blank and phase non-zero before anything is fetched;
            // otherwise only the error shows. The timer below is still created in both cases.
            if (!id.isNullOrBlank() && compId.isNotBlank() && !uId.isNullOrBlank() && phase != 0) {
                binding.quiztitle.text = getString(R.string.phase_quiz_title, phase)
                val db = FirebaseFirestore.getInstance()
                binding.optionsView.layoutManager = LinearLayoutManager(
                    this,
                    RecyclerView.VERTICAL,
                    false
                )

                timerSoundStarted = false

                // The background chart gets the same colour twice with stats 75 and 0, so it draws
                // one 75-unit track and an empty second slice.
                binding.slimChartBG2.setColors(
                    intArrayOf(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.dtd1,
                            null
                        ), ResourcesCompat.getColor(resources, R.color.dtd1, null)
                    )
                )
                binding.slimChart2.setColor(ResourcesCompat.getColor(resources, R.color.dtd5, null))
                binding.slimChartBG2.setStats(
                    floatArrayOf(
                        75F,
                        0F
                    )
                )
                binding.slimChart2.setStartAnimationDuration(2500)
                val doc = db.collection("quizData").document(id)

                // Runs asynchronously once the document arrives, so until then the start button
                // keeps its layout listeners and text.
                doc.get().addOnSuccessListener { document ->
                    Log.w(getString(R.string.log_tag), "doc data $document.")
                    val quizData: QuizData? = document.toObject(QuizData::class.java)
                    if (quizData != null) {
                        // Questions are shuffled first and then each question's options, so both
                        // question order and answer order differ on every load.
                        quizData.questions.shuffle()
                        totalQuestions = quizData.questions.size
                        for (q in quizData.questions) {
                            q.options.shuffle()
                            questions.add(q)
                        }
                        // Setup only goes ahead when the list holds exactly the fetched questions.
                        // An empty document, or a list that already held entries, shows the
                        // not-available error instead.
                        if (questions.isNotEmpty() && questions.size == totalQuestions) {
                            adapter = OptionAdapter(
                                this,
                                questions,
                                binding.questiontext
                            )
                            adapter.listener = QuizAnswerListener(this)
                            binding.optionsView.adapter = adapter
                            binding.startBtnText.text = getString(R.string.play)
                            binding.loadingText.text = getString(R.string.press_play)
                            binding.startBtn.setOnClickListener(
                                ActivityClickListener(this, 1)
                            )
                            binding.leaderBtn.setOnClickListener(
                                ActivityClickListener2(this, 1)
                            )
                            binding.nextBtn.setOnClickListener(
                                ActivityClickListener3(this, 1)
                            )
                            // questionIndex is still 0 here, so the first shuffled question is
                            // shown while the overlay is removed.
                            binding.questiontext.text = questions[questionIndex].question
                            binding.preloaderBG.visibility = View.GONE
                            binding.quizProgressBar.visibility = View.GONE
                            binding.errorText.visibility = View.GONE
                            binding.error.visibility = View.GONE
                        } else {
                            showError(getString(R.string.quiz_not_available))
                            Log.w(
                                getString(R.string.log_tag),
                                "questions empty"
                            )
                        }
                    } else {
                        showError(getString(R.string.quiz_not_available))
                        Log.w(
                            getString(R.string.log_tag),
                            "Error quiData null"
                        )
                    }
                }.addOnFailureListener(QuizFailureListener(this, uId, id))
            } else {
                showError(getString(R.string.something_wrong))
            }

            // Counts down 25 s with a tick every 10 ms. It is only created here, so the start,
            // next and answer paths use it only after valid extras have been read.
            scoreCounter = object : CountDownTimer(25000, 10) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounds to the nearest whole second, with halves going to even. For example,
                    // 14500 ms left gives 14.5, which shows as 14, and 25000 ms shows as 25.
                    val seconds =
                        Math.rint(millisUntilFinished.toDouble() / DateUtils.SECOND_IN_MILLIS)
                            .toInt().toString()

                    binding.timertext.text = seconds
                    // Progress is tenths of a second, so 25000 ms gives 250. The value never drops
                    // below 10, so the bar keeps a small sliver; for example, 500 ms left gives 5,
                    // which is raised to 10.
                    binding.progressBar.progress = (millisUntilFinished / 100.0).toInt().coerceAtLeast(10)
                    // Points drop with the time elapsed since the question was shown
                    timerPoints =
                        if (version == 2) {
                            ((250 - (SystemClock.elapsedRealtime() - startTime) / 100).toInt()).coerceAtLeast(
                                BASE_VALUE
                            )
                        }
                        else {
                            ((2500 - (SystemClock.elapsedRealtime() - startTime) / 10).toInt()).coerceAtLeast(
                                BASE_VALUE
                            )
                        }
                    binding.pointText.text = "$timerPoints"
                    // Stages only rise: stage 0 becomes 1 at 15 s, 1 becomes 2 at 10 s and 2
                    // becomes 3 at 5 s, each swapping the bar's drawable once. Because the 5 s
                    // check comes before the 10 s check, a single tick can move from stage 0 to 2
                    // at most, and stage 3 needs a later tick.
                    if ((seconds.toInt()) <= 15 && progressStage == 0) {
                        progressStage += 1
                        binding.progressBar.progressDrawable =
                            ContextCompat.getDrawable(applicationContext, R.drawable.progress2)
                    }
                    if ((seconds.toInt()) <= 5 && progressStage == 2) {
                        progressStage += 1
                        binding.progressBar.progressDrawable =
                            ContextCompat.getDrawable(applicationContext, R.drawable.progress4)
                    }
                    if ((seconds.toInt()) <= 10 && progressStage == 1) {
                        progressStage += 1
                        binding.progressBar.progressDrawable =
                            ContextCompat.getDrawable(applicationContext, R.drawable.progress3)
                    }
                    // The timer sound starts once at 11 s or less, and not again until
                    // timerSoundStarted is cleared. Any earlier player is released first so two
                    // sounds never overlap.
                    if (seconds.toInt() <= 11 && !timerSoundStarted) {
                        timerSoundStarted = true
                        mediaPlayer?.release()
                        mediaPlayer = null
                        mediaPlayer = playSound(binding.nextBtn.context, R.raw.timer)
                    }

                    // Makes the countdown stop itself on its next tick once exiting has been set.
                    if (exiting) {
                        scoreCounter.cancel()
                    }
                }

                // When time runs out, answers are disabled through the adapter, the next button is
                // shown and the shown points drop to 0. adapter must already be set up by the
                // Firestore success path.
                override fun onFinish() {
                    binding.timertext.text = "0"
                    adapter.enabled = false
                    binding.nextBtn.visibility = View.VISIBLE
                    binding.pointText.text = "0"
                }
            }
        }
            ?: run {
                showError(getString(R.string.something_wrong))
            }
    }

    /**
     * Called when leaving the activity
     */
    public override fun onPause() {
        super.onPause()
        Log.d(getString(R.string.log_tag), "OnPause")
        if (::adView.isInitialized) adView.pause()
        // Records the pause so the next onResume treats the quiz as left.
        paused = true
        IronSource.onPause(this)
    }

    /**
     * Called before the activity is destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::adView.isInitialized) adView.destroy()
        if (::scoreCounter.isInitialized) scoreCounter.cancel()
        releaseMediaPlayer()
    }

    /**
     * Once paused has been set, every later resume cancels the timer and releases the player. If
     * play was still running, it also ends the quiz and posts the score, so leaving the screen
     * mid-question ends the attempt. Repeat resumes post nothing more, because showResult clears
     * quizActive.
     */
    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        if (::adView.isInitialized) adView.resume()
        if (paused) {
            if (::scoreCounter.isInitialized) scoreCounter.cancel()
            exiting = true
            releaseMediaPlayer()
            if (quizActive) {
                showResult()
                retryPostScore(this, phase, compId)
            }
        }
    }

    val questions = ArrayList<QuestionData>()
    lateinit var adapter: OptionAdapter
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    @JvmField var compId: String = ""
    /**
     * Set when the activity object is created; the points formula measures elapsed time from
     * whatever value it holds when the timer ticks.
     */
    @JvmField var startTime = SystemClock.elapsedRealtime()
    @JvmField val levelSeeds = arrayListOf(3313,3929,4111,4441,5399,5821,6229,6779,7669,7717)

    lateinit var scoreCounter: CountDownTimer
    @JvmField var score = 0
    var correctCount = 0
    @JvmField var progressStage = 0
    @JvmField var timerPoints = 0
    var resultShown = false
    @JvmField var phase = BASE_VALUE
    @JvmField var quizActive = false
    var mediaPlayer: MediaPlayer? = null
    var paused = false
    @JvmField var exiting = false
    @JvmField var timerSoundStarted = false
    /**
     * Set from the fetched question count; while it stays 0, showResult would divide by zero.
     */
    @JvmField var totalQuestions: Int = BASE_VALUE
    @JvmField var questionIndex = BASE_VALUE
    @JvmField var highScore = 0
    lateinit var adView: AdView
    /**
     * Guards loadBanner so the ad unit, size and request are applied at most once, even if it is
     * called many times.
     */
    var adLoaded = false

    companion object {
        const val BASE_VALUE = 0

        @JvmStatic
        fun loadBanner(quiz: CGQuiz) {
            if (!quiz.adLoaded) {
                quiz.adLoaded = true
                quiz.adView.adUnitId = quiz.getString(R.string.comp_banner_ad_unit_id)

                // Banner width in dp: the container's width, or the screen's while it is not laid out yet
                var adWidthPixels = quiz.binding.compAdView.width.toFloat()
                val density: Float
                // On API 30 and above, density comes from the configuration's dpi and the fallback
                // width from the current window bounds. Older versions read both from the
                // display's DisplayMetrics.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    density = quiz.resources.configuration.densityDpi / 160F
                    if (adWidthPixels == 0F) {
                        adWidthPixels = quiz.windowManager.currentWindowMetrics.bounds.width().toFloat()
                    }
                } else {
                    val outMetrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    quiz.windowManager.defaultDisplay.getMetrics(outMetrics)
                    density = outMetrics.density
                    if (adWidthPixels == 0F) {
                        adWidthPixels = outMetrics.widthPixels.toFloat()
                    }
                }

                // The banner height is chosen for the current orientation at that width.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    quiz,
                    (adWidthPixels / density).toInt()
                )
                quiz.adView.setAdSize(adSize)
                val adRequest = AdRequest.Builder().build()
                quiz.adView.loadAd(adRequest)
            }
        }
    }
}
