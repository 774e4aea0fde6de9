/*
 * Runs a two-player spelling quiz on one device, with each player choosing from an option box of
 * their own. onCreate binds the layout by hand, loads one randomly chosen level from a JSON asset
 * named in the intent, builds ten progress dots per player and wires the ready buttons only when
 * questions loaded. startCountdown shows a short countdown, then fills both boxes with four
 * shuffled option cards for the current question and starts the single answerTimer that both
 * players share. When that timer runs out, both dots turn red and nextQuestion either schedules
 * the next round through OffMultiQuizTaskRunnable after a 600 ms fade or closes the screen after
 * the tenth question. questionIndex, the dot lists, the scores and the round flags are public
 * fields, and this activity is passed to the listener classes along with them.
 */
package com.welvilia.quiz.spelling

import app.adapter.GsonParser
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.OffMultiQuizBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.analytics.FirebaseAnalytics
import app.listeners.ActivityClickListener
import app.listeners.ActivityClickListener2
import app.listeners.AdState
import app.listeners.OffMultiQuizTaskRunnable
import app.listeners.OffMultiOptionClickListener
import app.listeners.dpToPx
import app.listeners.loadInterstitialAd
import app.listeners.playSound
import java.util.Collections

@Suppress("DEPRECATION")
class OffMultiQuizActivity : AppCompatActivity() {
    /**
     * Built by hand in onCreate rather than by inflate(), so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OffMultiQuizBinding
    /**
     * Zero-based index into questions and into both dot lists; it stays within 0..9 because
     * nextQuestion increments it only while it is below 9.
     */
    @JvmField var questionIndex: Int = 0
    /**
     * Scores start at 0 and are copied into pointTextP1 and pointTextP2 in onCreate.
     */
    @JvmField var pointsP1: Int = 0
    @JvmField var pointsP2: Int = 0
    @JvmField var roundCount = 0
    /**
     * Each list holds one dot per question, filled in onCreate, so questionIndex picks the dot to
     * recolour: yellow when a round starts, red when answerTimer runs out.
     */
    @JvmField var dotsP1: ArrayList<ImageView> = ArrayList()
    @JvmField var dotsP2: ArrayList<ImageView> = ArrayList()
    /**
     * isRoundActive and isTimerRunning are set true together when the cards appear and cleared
     * together when answerTimer finishes.
     */
    @JvmField var isRoundActive = false
    @JvmField var isTimerRunning = false
    /**
     * answerTimer is created once in onCreate and restarted every round, while countdownTimer is
     * only assigned by startCountdown, hence the isInitialized checks before cancelling.
     */
    lateinit var answerTimer: CountDownTimer
    lateinit var countdownTimer: CountDownTimer

    /**
     * Stays null when the intent has no fileName, the file holds no levels, or no level matches
     * the random number; the ready buttons then get no listeners.
     */
    @JvmField var questions: ArrayList<Question>? = null

    companion object {
        /**
         * Passed as the second argument of OffMultiQuizTaskRunnable by nextQuestion.
         */
        const val defaultValue = 0
    }

    /**Begin Created Functions**/
    //Advance to the next question or finish the game
    fun nextQuestion(){
        //Check if theres a question left
        if(questionIndex<9){
            // Incremented before the delayed task is posted, so the index already points at the
            // next question when the runnable runs 600 ms later; from 8 it becomes 9, the last
            // question.
            questionIndex++
            //Fade out animation
            binding.p1OptionBox.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadeout))
            binding.p2OptionBox.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadeout))
            //Wait for 0.6 seconds to finish
            Handler(Looper.getMainLooper()).postDelayed(OffMultiQuizTaskRunnable(this,defaultValue), 600L)
        }else{
            // Last question answered: both boxes fade, and the activity closes after the same 600
            // ms. The interstitial held in AdState, if any, is shown at once rather than after the
            // delay.
            binding.p1OptionBox.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadeout))
            binding.p2OptionBox.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadeout))
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 600L)
            AdState.interstitialAdProfile?.show(this)
        }
    }

    /**
     * Starts a round by hiding both ready boxes, filling both timer bars (100 is the value
     * answerTimer's first ticks produce) and running a four-second countdown whose finish builds
     * the cards and starts answerTimer. It needs questions non-null and the dots built, because
     * onFinish indexes both with questionIndex.
     */
    fun startCountdown(){
        binding.p1ReadyBox.visibility = View.GONE
        binding.p2ReadyBox.visibility = View.GONE

        // "3" shows at once, before the timer's first tick replaces it.
        binding.countDownTextP1.text = "3"
        binding.countDownTextP2.text = "3"
        binding.countDownTextP1.visibility = View.VISIBLE
        binding.countDownTextP2.visibility = View.VISIBLE
        binding.timerBarP1.progress = 100
        binding.timerBarP2.progress = 100

        // Animate countdown text
        countdownTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2999 ms left shows "2" and anything under 1000 ms
                // shows "Go!"; the display runs 3, 2, 1, Go! over the four seconds.
                val seconds = (millisUntilFinished / 1000).toInt()
                if (seconds > 0) {
                    binding.countDownTextP1.text = seconds.toString()
                    binding.countDownTextP2.text = seconds.toString()
                } else {
                    binding.countDownTextP1.text = "Go!"
                    binding.countDownTextP2.text = "Go!"
                }
            }
            override fun onFinish() {
                cancel()
                val pref: SharedPreferences = getSharedPreferences(getString(R.string.pref_file),
                    MODE_PRIVATE)
                // The spelling setting is read fresh each round with "uk" as default; only the
                // exact value "us" switches to the US options.
                val lang = pref.getString(getString(R.string.pref_pref_lang),"uk").toString()
                binding.countDownTextP1.visibility = View.GONE
                binding.countDownTextP2.visibility = View.GONE
                // The round counts as live from here until answerTimer's onFinish clears both
                // flags.
                isRoundActive = true
                isTimerRunning = true
                //Add question buttons
                for (player in 1 until 3) {
                    // Each player gets a separate set of cards: the previous round's cards are
                    // removed from that player's box, and the dot for the current question turns
                    // yellow.
                    if (player == 1) {
                        binding.p1OptionBox.removeAllViews()
                        binding.p1OptionBox.alpha = 1.0f
                        dotsP1[questionIndex].setImageResource(R.drawable.yellowdot)
                    } else {
                        binding.p2OptionBox.removeAllViews()
                        binding.p2OptionBox.alpha = 1.0f
                        dotsP2[questionIndex].setImageResource(R.drawable.yellowdot)
                    }
                    //Create a new list of option cards
                    var storeCards: MutableList<CardView> = ArrayList()
                    // Exactly four cards, built with the option indices 0 to 3, so the chosen
                    // option list must have at least four entries or indexing throws.
                    for (i in 0..3) {
                        //Create a new option card
                        val optionCard = CardView(this@OffMultiQuizActivity)

                        //CardView layout parameters
                        val cardViewParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        cardViewParams.bottomMargin = dpToPx(10)
                        cardViewParams.weight = 1.0f
                        optionCard.layoutParams = cardViewParams

                        //CardView attributes
                        optionCard.cardElevation = dpToPx(4).toFloat()
                        optionCard.radius = dpToPx(20).toFloat()
                        // Player 1's cards use optBG2 and player 2's use optBG, so the two halves
                        // can be told apart.
                        val cardColor = if (player == 1) {
                            ResourcesCompat.getColor(resources, R.color.optBG2, null)
                        } else {
                            ResourcesCompat.getColor(resources, R.color.optBG, null)
                        }
                        optionCard.setCardBackgroundColor(cardColor)

                        //Create a new textView for sample
                        val optionTextView = TextView(this@OffMultiQuizActivity)
                        // This placeholder is overwritten below by the option text.
                        optionTextView.text = "Text View"

                        //TextView layout parameters
                        val optTextViewParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        optTextViewParams.gravity = Gravity.CENTER_VERTICAL
                        optTextViewParams.marginStart = dpToPx(10)
                        optionTextView.layoutParams = optTextViewParams

                        //TextView Attributes
                        val textColor =
                            ResourcesCompat.getColor(resources, R.color.black, null)
                        optionTextView.setTextColor(textColor)
                        optionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                        val delius = Typeface.createFromAsset(applicationContext.assets,"font/delius.otf")
                        optionTextView.typeface = delius
                        optionTextView.setPadding(
                            dpToPx(10),
                            dpToPx(10),
                            dpToPx(10),
                            dpToPx(10)
                        )
                        optionTextView.gravity = Gravity.CENTER_VERTICAL
                        // With one line and, on API 26 and later, uniform autosizing, long words
                        // shrink to fit; on older versions the text stays at 24sp.
                        optionTextView.maxLines = 1
                        // Same choice as shownOptions: US options only when the setting is "us"
                        // and the question has them, so card index i names the same entry there.
                        if(lang == "us"){
                            if(questions!![questionIndex].optionsUS!=null){
                                optionTextView.text = questions!![questionIndex].optionsUS!![i].option
                            }else{
                                optionTextView.text = questions!![questionIndex].options[i].option
                            }
                        }else{
                            optionTextView.text = questions!![questionIndex].options[i].option
                        }
                        //Text autosizing is only available from API 26
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            optionTextView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                        }
                        // Check if the card is already attached to the window
                        if (ViewCompat.isAttachedToWindow(optionCard)) {
                            // Start animation immediately if the card is already attached
                            val scaleAnimation = ScaleAnimation(
                                0.5f, 1.0f, // Start from 0.5 and end at 1.0
                                0.5f, 1.0f, // Start from 0.5 and end at 1.0
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            )
                            // A new CardView is not yet in a window, so in practice the listener
                            // branch runs and the pop starts once the card is added to the option
                            // box below. The 700 ms scale grows from half size around the centre,
                            // the overshoot briefly passes full size, and fillAfter holds the
                            // final scale.
                            scaleAnimation.duration = 700
                            scaleAnimation.fillAfter = true
                            scaleAnimation.interpolator = OvershootInterpolator()
                            optionCard.startAnimation(scaleAnimation)
                        } else {
                            // Add a listener to start the animation when the card is attached
                            optionCard.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                // Runs each time the card is attached, which here happens when it
                                // is added to a player's option box.
                                override fun onViewAttachedToWindow(v: View) {
                                    val scaleAnimation = ScaleAnimation(
                                        0.5f, 1.0f, // Start from 0.5 and end at 1.0
                                        0.5f, 1.0f, // Start from 0.5 and end at 1.0
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f
                                    )
                                    scaleAnimation.duration = 700
                                    scaleAnimation.fillAfter = true
                                    scaleAnimation.interpolator = OvershootInterpolator()
                                    optionCard.startAnimation(scaleAnimation)
                                }

                                override fun onViewDetachedFromWindow(v: View) {
                                    // No action needed here
                                }
                            })
                        }
                        optionCard.addView(optionTextView)
                        // The listener receives the player number and the index i, which is fixed
                        // before the shuffle, so it names the option's position in the question's
                        // list wherever the card ends up on screen.
                        optionCard.setOnClickListener(
                            OffMultiOptionClickListener(player,this@OffMultiQuizActivity, optionCard, i, optionTextView)
                        )
                        storeCards.add(optionCard)
                    }
                    // Shuffling changes only the display order; each player's list is shuffled
                    // separately, so the two boxes can show the options in different orders.
                    Collections.shuffle(storeCards)
                    for(doCard in storeCards){
                        if(player == 1){
                            binding.p1OptionBox.addView(doCard)
                        }else{
                            binding.p2OptionBox.addView(doCard)
                        }
                    }
                }
                // Started only after both boxes are filled; since the timer is shared, a single
                // timeout ends the round for both players.
                answerTimer.start()
            }
        }.start()
    }
    /** The options the cards show: optionsUS under the "us" spelling setting when the question has them. */
    fun shownOptions(): ArrayList<Option> {
        // Same setting key and "uk" default as the card builder reads, so both choose the same
        // list.
        val lang = getSharedPreferences(getString(R.string.pref_file), MODE_PRIVATE).getString(getString(R.string.pref_pref_lang), "uk")
        val question = questions!![questionIndex]
        // The Elvis operator falls back to options when optionsUS is null; "!!" throws
        // NullPointerException if no questions were loaded.
        return if (lang == "us") question.optionsUS ?: question.options else question.options
    }
    /**End Created Functions**/

    /**Begin Main Activity**/
    override fun onBackPressed() {
        // Timers are cancelled before leaving so that a pending countdown cannot build cards and a
        // pending timeout cannot call nextQuestion on a closing screen.
        if (::answerTimer.isInitialized) {
            answerTimer.cancel()
        }
        if (::countdownTimer.isInitialized) {
            countdownTimer.cancel()
        }
        onBackPressedDispatcher.onBackPressed()
    }

    @SuppressLint("SetTextI18n", "Recycle")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is passed to setContentView once every required
        // child has been found.
        val rootView = layoutInflater.inflate(R.layout.activity_off_multi_quiz, null, false)
        //Bind the layout's views, failing on the first one that is missing
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        // missingView returns Nothing, so each Elvis branch either yields the view or throws a
        // NullPointerException naming the missing resource, stopping at the first one absent.
        val timerBarP1 = ViewBindings.findChildViewById<LinearProgressIndicator>(rootView, R.id.TimerBarP1)
            ?: missingView(R.id.TimerBarP1)
        val timerBarP2 = ViewBindings.findChildViewById<LinearProgressIndicator>(rootView, R.id.TimerBarP2)
            ?: missingView(R.id.TimerBarP2)
        // bottomBox, centerLine, pointP1, pointP2 and topBox are only checked for presence; they
        // are not stored in the binding.
        if (ViewBindings.findChildViewById<CardView>(rootView, R.id.bottomBox) == null) {
            missingView(R.id.bottomBox)
        }
        if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.centerLine) == null) {
            missingView(R.id.centerLine)
        }
        val countDownTextP1 = ViewBindings.findChildViewById<TextView>(rootView, R.id.countDownTextP1)
            ?: missingView(R.id.countDownTextP1)
        val countDownTextP2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.countDownTextP2)
            ?: missingView(R.id.countDownTextP2)
        val p1OptionBox = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.p1OptionBox)
            ?: missingView(R.id.p1OptionBox)
        val p1ReadyBox = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.p1ReadyBox)
            ?: missingView(R.id.p1ReadyBox)
        val p2OptionBox = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.p2OptionBox)
            ?: missingView(R.id.p2OptionBox)
        val p2ReadyBox = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.p2ReadyBox)
            ?: missingView(R.id.p2ReadyBox)
        if (ViewBindings.findChildViewById<CardView>(rootView, R.id.pointP1) == null) {
            missingView(R.id.pointP1)
        }
        if (ViewBindings.findChildViewById<CardView>(rootView, R.id.pointP2) == null) {
            missingView(R.id.pointP2)
        }
        val pointTextP1 = ViewBindings.findChildViewById<TextView>(rootView, R.id.pointTextP1)
            ?: missingView(R.id.pointTextP1)
        val pointTextP2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.pointTextP2)
            ?: missingView(R.id.pointTextP2)
        val progressBarP1 = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.progressBarP1)
            ?: missingView(R.id.progressBarP1)
        val progressBarP2 = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.progressBarP2)
            ?: missingView(R.id.progressBarP2)
        val readyBtnP1 = ViewBindings.findChildViewById<CardView>(rootView, R.id.readyBtnP1)
            ?: missingView(R.id.readyBtnP1)
        val readyBtnP2 = ViewBindings.findChildViewById<CardView>(rootView, R.id.readyBtnP2)
            ?: missingView(R.id.readyBtnP2)
        val readyBtnTextP1 = ViewBindings.findChildViewById<TextView>(rootView, R.id.readyBtnTextP1)
            ?: missingView(R.id.readyBtnTextP1)
        val readyBtnTextP2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.readyBtnTextP2)
            ?: missingView(R.id.readyBtnTextP2)
        val readyTextP1 = ViewBindings.findChildViewById<TextView>(rootView, R.id.readyTextP1)
            ?: missingView(R.id.readyTextP1)
        val readyTextP2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.readyTextP2)
            ?: missingView(R.id.readyTextP2)
        if (ViewBindings.findChildViewById<CardView>(rootView, R.id.topBox) == null) {
            missingView(R.id.topBox)
        }
        // Arguments must follow the constructor order of OffMultiQuizBinding, and the cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        binding = OffMultiQuizBinding(
            rootView as ConstraintLayout, timerBarP1, timerBarP2,
            countDownTextP1, countDownTextP2, p1OptionBox, p1ReadyBox, p2OptionBox,
            p2ReadyBox, pointTextP1, pointTextP2, progressBarP1, progressBarP2,
            readyBtnP1, readyBtnP2, readyBtnTextP1, readyBtnTextP2, readyTextP1,
            readyTextP2
        )
        setContentView(rootView)
        // An ad is requested only when AdState holds none; nextQuestion shows whatever
        // AdState.interstitialAdProfile holds when the game ends.
        if (AdState.interstitialAdProfile == null) {
            loadInterstitialAd(this,9)
        }
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            val gameID = bundle.getInt("gameID")
            val fileName = bundle.getString("fileName")
            // One random number from 1 to 10 is both logged as the level and used to pick it: for
            // example, 4 selects the level whose levelNumber is 4, and if none matches, questions
            // stays null.
            val levelCount = (1..10).random()
            //Declare Firebase Analytics
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundleB = Bundle()
            bundleB.putString("game_id", "Game $gameID")
            bundleB.putString("level", "Level $levelCount")
            firebaseAnalytics.logEvent("playing_offline_multi_game", bundleB)

            // Three outcomes lead to null: no fileName, an empty level array, or no level with the
            // drawn number.
            questions = if (fileName != "" && fileName != null){
                // The file is read from assets/jsondata; AssetManager.open throws IOException when
                // the name does not exist there.
                val inputStream = application.assets.open("jsondata/" + fileName)
                val jsonData: String = inputStream.bufferedReader().use { it.readText() }
                val parser = GsonParser()
                // The JSON must be a top-level array of Level objects.
                val gameLevels = parser.fromJson(Array<Level>::class.java, jsonData).toList()
                var currentLevel: Level? = null
                if (gameLevels.isNotEmpty()) {
                    currentLevel = gameLevels.find { it.levelNumber == levelCount }
                    if(currentLevel != null){
                        currentLevel.questions
                    }else{
                        null
                    }
                } else {
                    Log.d(getString(R.string.log_tag), "Failed to Load File Data")
                    null
                }
            }else{
                null
            }

            //player 1 progressbar
            for (index in 0 until 10) {
                //Create a new ImageView
                val indexView = ImageView(this)
                // Ten dots, one per question that nextQuestion allows (indices 0 to 9), each 20dp
                // square with 2dp margins on all sides; player 1 starts with ringdot.
                indexView.setImageResource(R.drawable.ringdot)

                //Set the layout parameters
                val indexParams = LinearLayout.LayoutParams(
                    dpToPx(20),
                    dpToPx(20)
                )
                indexParams.width = dpToPx(20)
                indexParams.height = dpToPx(20)
                indexParams.marginStart = dpToPx(2)
                indexParams.topMargin = dpToPx(2)
                indexParams.marginEnd = dpToPx(2)
                indexParams.bottomMargin = dpToPx(2)
                indexView.layoutParams = indexParams
                binding.progressBarP1.addView(indexView)
                dotsP1.add(indexView)
            }
            //player 2 progressbar
            for (index in 0 until 10) {
                //Create a new ImageView
                val indexView = ImageView(this)
                // Player 2's dots start from ringdot2; otherwise they are sized and tracked the
                // same way, in dotsP2.
                indexView.setImageResource(R.drawable.ringdot2)

                //Set the layout parameters
                val indexParams = LinearLayout.LayoutParams(
                    dpToPx(20),
                    dpToPx(20)
                )
                indexParams.width = dpToPx(20)
                indexParams.height = dpToPx(20)
                indexParams.marginStart = dpToPx(2)
                indexParams.topMargin = dpToPx(2)
                indexParams.marginEnd = dpToPx(2)
                indexParams.bottomMargin = dpToPx(2)
                indexView.layoutParams = indexParams
                binding.progressBarP2.addView(indexView)
                dotsP2.add(indexView)
            }

            // Both scores show their starting value of 0.
            binding.pointTextP1.text = pointsP1.toString()
            binding.pointTextP2.text = pointsP2.toString()
            if (questions!=null){
                // Only wired when a level loaded; otherwise the ready buttons stay inert, and
                // questions, which startCountdown indexes, is never touched through them.
                binding.readyBtnP1.setOnClickListener(ActivityClickListener(this,4))
                binding.readyBtnP2.setOnClickListener(ActivityClickListener2(this,4))
            }
        }
        // Fifteen seconds with 100 ms ticks; dividing by 150 maps 15000 ms to 100 and 7500 ms to
        // 50, so both bars drain linearly over the 0 to 100 range that startCountdown resets to
        // full.
        answerTimer = object : CountDownTimer(15000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                binding.timerBarP1.progress = (millisUntilFinished/150).toInt()
                binding.timerBarP2.progress = (millisUntilFinished/150).toInt()
            }
            override fun onFinish() {
                // On timeout, both flags clear and both players' dots for this question turn red
                // whatever either did, then the wrong sound plays and nextQuestion advances or
                // ends the game.
                isRoundActive = false
                isTimerRunning = false
                dotsP1[questionIndex].setImageResource(R.drawable.reddot)
                dotsP2[questionIndex].setImageResource(R.drawable.reddot)
                playSound(this@OffMultiQuizActivity, R.raw.wrong)
                nextQuestion()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops pending countdown or timeout callbacks from touching the views
        // after the activity is destroyed; countdownTimer may never have been assigned, hence the
        // checks.
        if (::answerTimer.isInitialized) {
            answerTimer.cancel()
        }
        if (::countdownTimer.isInitialized) {
            countdownTimer.cancel()
        }
    }
}
