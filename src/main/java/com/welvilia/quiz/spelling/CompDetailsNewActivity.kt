/*
 * Shows one competition's details screen: a banner carousel that advances on a timer, a calendar
 * of daily scores, and pop-up cards for taking part, tickets, sign-in, contact and retries.
 * onCreate binds the views and sets up the calendar, then reads the competition record from the
 * Firebase Realtime Database using the id extra. On success it builds the carousel, wires the
 * buttons and, for a signed-in user, asks the server with Volley whether the user takes part. A
 * true answer sets signedIn and starts loadMyScore, while updateScores and updateDailyScore render
 * scores from the shared AdState.compScores. Each card's shown flag is cleared by
 * CardDismissListener, and the main-thread handler drives the carousel between onResume and
 * onPause.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.listeners.AdState
import app.listeners.applySavedLocale
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import app.listeners.requestQueue
import app.listeners.ResponseCallbacks
import app.listeners.TaskCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.safedk.android.utils.Logger
import app.ui.binding.CalendarScreenBinding
import app.ui.binding.ContactCardBinding
import app.ui.binding.NoTicketCardBinding
import app.ui.binding.PartCardBinding
import app.ui.binding.SignInCardBinding
import app.listeners.BadgeDecorator
import app.listeners.CalendarDayDecorator
import app.listeners.CarouselPageTransformer
import app.listeners.CompDetailsButtonListener
import app.listeners.CompDetailsCardListener
import app.listeners.RetryContactTermsClickListener
import app.listeners.BackgroundClickListener
import app.listeners.PartCardTermsClickListener
import app.listeners.ClickSwallowingListener
import app.listeners.CompDetailsNavigationListener
import app.listeners.CompScoresListener
import app.listeners.GsonRequest
import app.listeners.NewCompScoresErrorListener
import app.listeners.PagerMarginDecoration
import app.listeners.SliderAdapter
import app.listeners.TodayDecorator
import app.listeners.SelectedDayDecorator
import org.threeten.bp.DayOfWeek

/**
 * Registered as the calendar's date listener in onCreate, so onDateSelected runs each time a day
 * is tapped.
 */
class CompDetailsNewActivity : AppCompatActivity(), OnDateSelectedListener {
    /**
     * Built by hand in onCreate from views found in the inflated layout, so every method that
     * reads it must run after onCreate.
     */
    lateinit var binding: CalendarScreenBinding

    /**
     * showContactCard and showNoTicketCard return early while their flag is true.
     * CardDismissListener sets the flag back to false only when the card's dismiss animation ends.
     */
    @JvmField var partCardShown = false
    var contactCardShown = false
    /**
     * Set to true only when the participation request answers with exactly the text true. It gates
     * loadMyScore in onResume and decides whether the participate button blinks.
     */
    @JvmField var signedIn = false
    var noTicketCardShown = false
    @JvmField var retryCardShown = false
    @JvmField var signInCardShown = false
    /**
     * Reloaded from shared preferences on every onResume, and 25 when nothing is stored.
     */
    @JvmField var ticketCount: Int = 0
    /**
     * Holds DEFAULT_STATE (0) until updateDailyScore picks 1 for play, 2 for retry or 3 for done.
     * loadMyScore resets it to 0.
     */
    @JvmField var retryState = DEFAULT_STATE
    /**
     * Read from the launching intent (0 when absent) and passed on to the quiz by startQuiz.
     */
    var version = 0
    /**
     * Left unset when the intent has no extras, so the requests, startQuiz and
     * openTermsAndConditions must not run in that case or the lateinit access throws.
     */
    lateinit var compId: String
    /**
     * Stays null until the database read returns a record. openTermsAndConditions force-unwraps
     * it.
     */
    @JvmField var competitionData: CompetitionData? = null
    /**
     * Kept as a field so onDateSelected can hand it the new date before the decorators are
     * redrawn.
     */
    lateinit var selectedDecorator: SelectedDayDecorator
    /**
     * Advances the carousel by one page. It is created only after the competition loads, which is
     * why onResume checks isInitialized before posting it.
     */
    lateinit var update: Runnable
    /**
     * Each card binding is created on the card's first show by inflating its ViewStub. A stub can
     * be inflated only once, hence the isInitialized checks.
     */
    lateinit var contactCardBinding: ContactCardBinding
    lateinit var noTicketCardBinding: NoTicketCardBinding
    lateinit var retryCardBinding: PartCardBinding
    lateinit var partCardBinding: PartCardBinding
    lateinit var signInCardBinding: SignInCardBinding
    /**
     * removeCallbacksAndMessages(null) on this handler drops every pending post, not only update.
     */
    val handler = Handler(Looper.getMainLooper())
    lateinit var analytics: FirebaseAnalytics

    /**
     * Applies the saved locale to the incoming context before super stores it. A null context is
     * passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            newBase.applySavedLocale()
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(this)
        // Inflated without a parent, so this root becomes the content view directly.
        val view = layoutInflater.inflate(R.layout.activity_comp_details_new, null, false)

        // Looks up a child view that the layout must contain
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws if the layout lacks that id, including views that are checked but
        // never kept. A layout missing any of them therefore fails here instead of at first use.
        val bRow: CardView = requireChild(R.id.bRow)
        val bannerSlider: ViewPager2 = requireChild(R.id.bannerSlider)
        requireChild<LinearLayout>(R.id.bottomBar)
        val calendarView: MaterialCalendarView = requireChild(R.id.calendarView)
        requireChild<ImageView>(R.id.compDBG)
        requireChild<ImageView>(R.id.compLock)
        val compPlay: CardView = requireChild(R.id.compPlay)
        val compTnC: CardView = requireChild(R.id.compTnC)
        val contactCardStub: ViewStub = requireChild(R.id.contactCardStub)
        val dailyScore: TextView = requireChild(R.id.dailyScore)
        val darkBG: FrameLayout = requireChild(R.id.darkBG)
        requireChild<CardView>(R.id.entryBtn)
        val entryText: TextView = requireChild(R.id.entryText)
        val error: LinearLayout = requireChild(R.id.error)
        val errorText: TextView = requireChild(R.id.errorText)
        val frameLayout: FrameLayout = requireChild(R.id.frameLayout)
        val leaderBtn: CardView = requireChild(R.id.leaderBtn)
        val noTicketCardStub: ViewStub = requireChild(R.id.noTicketCardStub)
        val partCardStub: ViewStub = requireChild(R.id.partCardStub)
        val partiInfo: LinearLayout = requireChild(R.id.partiInfo)
        val participateBtn: CardView = requireChild(R.id.participateBtn)
        val playtext: TextView = requireChild(R.id.playtext)
        val preCompTnC: CardView = requireChild(R.id.preCompTnC)
        val preloaderBG: ImageView = requireChild(R.id.preloaderBG)
        val progressBar3: ProgressBar = requireChild(R.id.progressBar3)
        val retryCardStub: ViewStub = requireChild(R.id.retryCardStub)
        val signInCardStub: ViewStub = requireChild(R.id.signInCardStub)
        val ticketBox: LinearLayout = requireChild(R.id.ticketBox)
        val ticketCountText: TextView = requireChild(R.id.ticketCount)
        requireChild<LinearLayout>(R.id.title)
        requireChild<TextView>(R.id.titleText)
        val totalScore: TextView = requireChild(R.id.totalScore)
        requireChild<ImageView>(R.id.userImage)

        // The layout root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = CalendarScreenBinding(
            root, bRow, bannerSlider, calendarView, compPlay,
            compTnC, contactCardStub, dailyScore, darkBG, entryText,
            error, errorText, frameLayout, leaderBtn, noTicketCardStub,
            partCardStub, partiInfo, participateBtn, playtext, preCompTnC,
            preloaderBG, progressBar3, retryCardStub, signInCardStub, ticketBox,
            ticketCountText, totalScore
        )
        setContentView(root)
        // Resets the shared score holder that updateDailyScore reads, so this screen starts with
        // an empty one.
        AdState.compScores = NewCompScores()

        binding.calendarView.setOnDateChangedListener(this)

        selectedDecorator = SelectedDayDecorator(this)
        val start = CalendarDay.from(2022, 5, 1)
        val end = CalendarDay.today()
        // The calendar allows days from a fixed start day up to today, starts weeks on Monday and
        // shows whole months. commit applies the whole edit at once.
        binding.calendarView.state()
            .edit()
            .setFirstDayOfWeek(DayOfWeek.MONDAY)
            .setMinimumDate(start)
            .setMaximumDate(end)
            .setCalendarDisplayMode(CalendarMode.MONTHS)
            .commit()

        // Today starts selected, so updateScores always has a selected day to read.
        binding.calendarView.selectedDate = CalendarDay.today()
        binding.calendarView.setTopbarVisible(false)

        binding.calendarView.addDecorators(
            TodayDecorator(this),
            CalendarDayDecorator(this, 0),
            BadgeDecorator(this, 0),
            selectedDecorator
        )
        binding.calendarView.invalidateDecorators()

        // Setting any click listener makes these views clickable, so taps on the backdrop and the
        // info panel are not passed to the views beneath them.
        binding.darkBG.setOnClickListener(ClickSwallowingListener())
        binding.partiInfo.setOnClickListener(ClickSwallowingListener())
        binding.preloaderBG.setOnClickListener(BackgroundClickListener(1))

        // This is to get the id of the comp
        val extras = intent.extras
        if (extras != null) {
            // getString returns null when the key is missing, and toString turns that into the
            // text "null". The check below rejects that text along with an empty id.
            compId = extras.getString("id").toString()
            version = extras.getInt("version", 0)

            if (compId != "" && compId != "null") {
                val dbRef: DatabaseReference =
                    Firebase.database.getReference("competitionData")
                // Reads the record once. A missing record or one that cannot be mapped shows the
                // error panel, and a failed read goes to CompScoresListener.
                dbRef.child(compId).get().addOnSuccessListener {
                    Log.d(getString(R.string.log_tag), "query success: $it}")
                    if (it.exists()) {
                        competitionData = it.getValue(CompetitionData::class.java)
                        val data = competitionData
                        if (data != null) {
                            // bannerURLs must be non-null here, or the force unwrap throws.
                            val adapter = SliderAdapter(this, data.bannerURLs!!)
                            binding.bannerSlider.adapter = adapter
                            // This sets the overscroll mode for content that already fills the container
                            binding.bannerSlider.getChildAt(0).overScrollMode =
                                RecyclerView.OVER_SCROLL_NEVER
                            // Opens on page 1 without animation instead of page 0.
                            binding.bannerSlider.setCurrentItem(1, false)
                            binding.totalScore.text = getString(
                                R.string.comp_participants,
                                getString(R.string.loading)
                            )
                            binding.bannerSlider.offscreenPageLimit = 1

                            // Keeps the banner slider scrolling endlessly
                            val size = competitionData!!.bannerURLs!!.size
                            val recycler = binding.bannerSlider.getChildAt(0) as RecyclerView
                            val linearLayoutManager = recycler.layoutManager as LinearLayoutManager
                            recycler.addOnScrollListener(ScrollListener(linearLayoutManager, size))

                            // With no signed-in user, signedIn stays false.
                            // updateLoadingState(true) then shows the join prompt and clears the
                            // loaders.
                            if (Firebase.auth.currentUser?.uid != null) {
                                // Ask the server whether the user takes part in this competition
                                val queue: RequestQueue = requestQueue(this)
                                // Clearing the queue cache and turning off caching on the request
                                // make every call reach the server.
                                queue.cache.clear()
                                val url = getString(R.string.api_get_part_status, Firebase.auth.uid!!, compId)
                                val stringRequest = StringRequest(
                                    Request.Method.GET, url,
                                    { signedIn = it == "true"; updateLoadingState(false); if (signedIn) loadMyScore() },
                                    TaskCallbacks(this, 3)
                                )
                                stringRequest.setShouldCache(false)
                                queue.add(stringRequest)
                            } else {
                                updateLoadingState(true)
                            }

                            // Lets the next and previous pages peek in at the sides
                            val nextItemVisibleCardPx =
                                resources.getDimension(R.dimen.viewpager_next_item_visible)
                            val currentItemHorizontalMarginPx =
                                resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
                            // For example, if the next page shows 24 px and the margin is 16 px,
                            // each neighbouring page is shifted by 40 px.
                            val pageTranslationX =
                                nextItemVisibleCardPx + currentItemHorizontalMarginPx
                            val pageTransformer = CarouselPageTransformer(pageTranslationX)
                            binding.bannerSlider.setPageTransformer(pageTransformer)

                            val itemDecoration = PagerMarginDecoration(this)
                            binding.bannerSlider.addItemDecoration(itemDecoration)

                            update = Runnable { binding.bannerSlider.currentItem += 1 }

                            binding.bannerSlider.registerOnPageChangeCallback(BannerPageChangeCallback(this))

                            // Clears anything already pending before the first post, so at this
                            // point only this 3000 ms post is queued. onResume posts it again
                            // after each pause.
                            handler.removeCallbacksAndMessages(null)
                            handler.postDelayed(update, 3000)

                            binding.entryText.text = getString(R.string.entry_ticket, competitionData!!.ticket)
                            binding.compTnC.setOnClickListener(PartCardTermsClickListener(this, 1))
                            binding.preCompTnC.setOnClickListener(RetryContactTermsClickListener(this, 2))
                            binding.participateBtn.setOnClickListener(CompDetailsButtonListener(this, 2))
                            binding.leaderBtn.setOnClickListener(CompDetailsNavigationListener(this, 3))
                            binding.compPlay.setOnClickListener(CompDetailsCardListener(this, 2))
                        } else {
                            showError()
                        }
                    } else {
                        showError()
                    }
                }.addOnFailureListener(CompScoresListener(this))
                // Set whenever the id is usable, before and regardless of the database result.
                binding.ticketBox.setOnClickListener(CompDetailsNavigationListener(this, 0))
            } else {
                // comp id is invalid
                showError()
            }
        } else {
            // No arguments were sent
            showError()
        }
    }

    /**
     * Fetches this user's scores as NewCompScores through Volley. The uid is force-unwrapped, so a
     * signed-in user is required; signedIn becomes true only in the branch where one exists.
     * retryState goes back to DEFAULT_STATE until the next updateDailyScore.
     */
    fun loadMyScore() {
        retryState = DEFAULT_STATE
        val queue: RequestQueue = requestQueue(this)
        queue.cache.clear()
        val url = getString(R.string.api_get_my_score_new, Firebase.auth.uid!!, compId)
        val gsonRequest = GsonRequest(
            url,
            NewCompScores::class.java,
            CompScoresListener(this),
            NewCompScoresErrorListener(this, 0)
        )

        gsonRequest.setShouldCache(false)

        queue.add(gsonRequest)
    }

    /**
     * Asks the server for the participant count, without caching. updateScores calls it when the
     * total score is 0, and errors are only logged.
     */
    fun loadUserCount() {
        val queue: RequestQueue = requestQueue(this)
        queue.cache.clear()
        val url = getString(R.string.api_get_user_count, compId)

        val stringRequest = StringRequest(
            Request.Method.GET, url,
            ResponseCallbacks(this, 2),
            { Log.d(getString(R.string.log_tag), "Error ${it.localizedMessage}") }
        )
        stringRequest.setShouldCache(false)
        queue.add(stringRequest)
    }

    /**
     * Plays the zoom-out on the card. The flag for kind stays true until the animation ends, so
     * calling this again in the meantime restarts the animation with a new listener. When the user
     * is not a participant, the participate button starts blinking again.
     */
    fun dismissCard(cardView: CardView, kind: Int, endState: Boolean) {
        val move = AnimationUtils.loadAnimation(this@CompDetailsNewActivity, R.anim.zoomout)
        move.setAnimationListener(CardDismissListener(kind, this, endState, cardView))

        cardView.startAnimation(move)

        if (!signedIn) {
            binding.participateBtn.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink2))
        }

    }

    /**
     * Non-participants see the blinking participate button, the info panel and the button row at
     * 30% opacity, with scores reset. Participants get the row at full opacity with no blinking.
     * clearError set to true also hides the progress bar and the preloader.
     */
    fun updateLoadingState(clearError: Boolean) {
        if (signedIn) {
            binding.participateBtn.clearAnimation()
            binding.partiInfo.visibility = View.GONE
            binding.bRow.alpha = 1.0f
        } else {
            binding.participateBtn.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink2))
            binding.partiInfo.visibility = View.VISIBLE
            binding.bRow.alpha = 0.3f
            // updateScores also hides the progress bar and the preloader, so this branch clears
            // them even when clearError is false.
            updateScores(NewCompScores())
        }
        if (clearError) {
            binding.progressBar.visibility = View.GONE
            binding.preloaderBG.visibility = View.GONE
        }
    }

    /**
     * Hides only the spinner and shows the generic message. The preloader is left as it is.
     */
    fun showError() {
        binding.progressBar.visibility = View.GONE
        binding.errorText.text = getString(R.string.something_wrong)
        binding.error.visibility = View.VISIBLE
    }

    /**
     * Does nothing while the card is shown. The first call inflates the stub and later calls reuse
     * the binding. The inner layout is hidden every time the card opens.
     */
    fun showContactCard() {
        if (!contactCardShown) {
            if (!::contactCardBinding.isInitialized) {
                contactCardBinding = ContactCardBinding.bind(binding.contactCardStub.inflate())
            }
            contactCardShown = true
            binding.darkBG.visibility = View.VISIBLE
            contactCardBinding.contactCard.visibility = View.VISIBLE
            contactCardBinding.contactCardLayout.visibility = View.GONE
            contactCardBinding.contactCard.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoomin))
            contactCardBinding.saveButton.setOnClickListener(RetryContactTermsClickListener(this, 1))
        }
    }

    fun showNoTicketCard() {
        // Does nothing while the card is shown. The stub is inflated only on the first call, and
        // the message embeds the competition title string.
        if (!noTicketCardShown) {
            if (!::noTicketCardBinding.isInitialized) {
                noTicketCardBinding = NoTicketCardBinding.bind(binding.noTicketCardStub.inflate())
            }
            noTicketCardShown = true
            noTicketCardBinding.tText.text = getString(
                R.string.not_enough_ticket, getString(
                    R.string.comp_title
                )
            )
            binding.darkBG.visibility = View.VISIBLE
            noTicketCardBinding.noTicketCard.visibility = View.VISIBLE
            noTicketCardBinding.noTicketCard.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoomin))
            noTicketCardBinding.wallet.setOnClickListener(CompDetailsButtonListener(this, 0))
            noTicketCardBinding.okay.setOnClickListener(CompDetailsNavigationListener(this, 1))
            noTicketCardBinding.cardCross.setOnClickListener(CompDetailsCardListener(this, 0))
        }
    }

    /**
     * Hands the competition id, the phase, the quiz id and the version to CGQuiz as extras.
     */
    fun startQuiz(phase: Int, quizId: String) {
        val intent = Intent(this, CGQuiz::class.java)
        intent.putExtra("compId", compId)
        intent.putExtra("phase", phase)
        intent.putExtra("quizId", quizId)
        intent.putExtra("version", version)
        startActivityLogged(this, intent)
    }

    /**
     * position is the day of the month, used as the key into the shared dailyScore. A missing
     * entry shows a score of 0 and play. With a retry count, 0 gives play (state 1), 1 or 2 give
     * retry (state 2), and 3 or more give done (state 3). A negative count also falls under retry,
     * since it is below 3.
     */
    fun updateDailyScore(position: Int) {
        val dailyScore = AdState.compScores.dailyScore[position]
        if (dailyScore != null) {
            binding.dailyScore.text = getString(R.string.daily_score, "${dailyScore.score}")
        } else {
            binding.dailyScore.text = getString(R.string.daily_score, "0")
        }
        if (dailyScore != null && dailyScore.retry != null) {
            if (dailyScore.retry == 0) {
                binding.playtext.text = getString(R.string.play)
                binding.compPlay.setCardBackgroundColor(ContextCompat.getColor(this, R.color.dtd1))
                retryState = 1
            } else if (dailyScore.retry < 3) {
                binding.playtext.text = getString(R.string.retry_btn)
                binding.compPlay.setCardBackgroundColor(ContextCompat.getColor(this, R.color.dtd4))
                retryState = 2
            } else {
                binding.playtext.text = getString(R.string.done)
                binding.compPlay.setCardBackgroundColor(ContextCompat.getColor(this, R.color.dtd5))
                retryState = 3
            }
        } else {
            binding.playtext.text = getString(R.string.play)
            binding.compPlay.setCardBackgroundColor(ContextCompat.getColor(this, R.color.dtd1))
            retryState = 1
        }
    }

    /**
     * Back closes the first open card in the order part, no-ticket, sign-in, retry, and each also
     * hides the backdrop. While the contact card is open, back does nothing. Otherwise the
     * handler's posts are dropped and normal back handling runs.
     */
    override fun onBackPressed() {
        if (partCardShown) {
            dismissCard(partCardBinding.partCard, 1, true)
        } else if (noTicketCardShown) {
            dismissCard(noTicketCardBinding.noTicketCard, 2, true)
        } else if (signInCardShown) {
            dismissCard(signInCardBinding.signInCard, 3, true)
        } else if (retryCardShown) {
            // The retry card uses the part card layout but is dismissed as kind 5.
            dismissCard(retryCardBinding.partCard, 5, true)
        } else if (!contactCardShown) {
            handler.removeCallbacksAndMessages(null)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        val sharedPref: SharedPreferences = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        val defaultValue = 25
        ticketCount = sharedPref.getInt(getString(R.string.pref_ticket_count), defaultValue)
        binding.ticketCountText.text = ticketCount.toString()

        // On the first resume signedIn is still false, because the participation answer arrives
        // later. This call therefore refreshes scores only when the user returns to the screen.
        if (signedIn) {
            loadMyScore()
        }

        // update exists only once the competition has loaded, so no timer is posted before then.
        if (::update.isInitialized) {
            handler.postDelayed(update, 3000)
        }

    }

    override fun onPause() {
        super.onPause()
        // Drops every pending post, which stops the carousel while the screen is hidden.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Logs an analytics event carrying the competition id, then opens the terms page.
     * competitionData must already be loaded, or the force unwrap throws.
     */
    fun openTermsAndConditions() {
        val bundle = Bundle()
        bundle.putString("comp_id", compId)
        analytics.logEvent("Comp_TnC_Viewed", bundle)
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.tnc))
        intent.putExtra("url", competitionData!!.termsURL)
        startActivityLogged(this, intent)
    }

    /**
     * Resets the daily line to 0. It shows the total score, or asks for the participant count when
     * the total is 0. It then refreshes the selected day from AdState.compScores rather than from
     * score, and finally hides the loaders.
     */
    fun updateScores(score: NewCompScores) {
        binding.dailyScore.text = getString(R.string.daily_score, "0")
        if (score.totalScore != 0) {
            binding.totalScore.text = getString(R.string.total_score, score.totalScore)
        } else {
            loadUserCount()
        }
        val currentDate = binding.calendarView.selectedDate?.date
        val position = currentDate?.dayOfMonth
        if (position != null)
            updateDailyScore(position)
        binding.progressBar.visibility = View.GONE
        binding.preloaderBG.visibility = View.GONE
    }

    /**
     * date.day is the day of the month; picking the 14th, for example, reads entry 14 in
     * updateDailyScore.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        selectedDecorator.selectedDate = date
        binding.calendarView.invalidateDecorators()
        val position: Int = date.day
        updateDailyScore(position)
    }

    companion object {
        /**
         * The retryState value before any day's retry count has been applied.
         */
        const val DEFAULT_STATE = 0

        // Starts an activity, logging the call and skipping a missing intent
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            // The fixed message is logged before the null check, so it is written even when
            // nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
