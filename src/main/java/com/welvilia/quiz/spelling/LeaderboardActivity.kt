/*
 * Builds the leaderboard screen by inflating the layout by hand, collecting its child views into a
 * LeaderboardBinding, then filling the user's name, flag and photo from FirebaseAuth and shared
 * preferences. When the launching intent carries a competition id, it logs an analytics event,
 * picks a row limit and winning-card text from the status extra, and sends an uncached GsonRequest
 * whose LeaderboardResponseListener gets this activity and the adapter backed by the leaders list.
 * Without a competition id, showError replaces the progress indicator with a message. onResume
 * refreshes the ticket count each time the screen comes back.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.net.Uri
import android.os.Bundle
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.listeners.requestQueue
import app.listeners.ResponseCallbacks
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.analytics.FirebaseAnalytics
import app.listeners.ActivityClickListener
import app.listeners.GsonRequest
import app.listeners.LeaderboardAdapter
import app.listeners.LeaderboardResponseListener
import app.listeners.applySavedLocale
import app.ui.binding.LeaderboardBinding
import java.util.Locale

/**
 * Displays the score board in RecyclerView and sets the username,
 * winning card and all other views in the layout
 *
 */

class LeaderboardActivity : AppCompatActivity() {

    /**
     * Assigned only in onCreate, so showError and onResume must not run before it, or the lateinit
     * access throws.
     */
    lateinit var binding: LeaderboardBinding

    @JvmField var isLoading = false
    /**
     * Exposed as plain fields for direct access from other classes; leaders is the same list
     * instance given to the adapter, so filling it changes what the RecyclerView shows.
     */
    @JvmField var leaders = ArrayList<LeaderData>()
    /**
     * Created on first use, which happens in onCreate after the base context is attached.
     */
    private val analytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * The saved locale is applied to the incoming context before it is attached, so strings and
     * resources later read from this activity go through that context; a null context skips the
     * step.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    /**
     * Hides the progress bar and shows the error container with the given text; onCreate calls it
     * when the intent has no competition id.
     */
    fun showError(message: String) {
        binding.progressBar.visibility = View.GONE
        binding.errorText.text = message
        binding.error.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_leaderboard, null, false)

        // finds a view of the layout, failing when the layout lacks it
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose results are discarded only check that these views exist, so a layout
        // missing any of them fails here with the resource name in the message.
        requireChild<ImageView>(R.id.compDBG)
        val countryFlag = requireChild<ImageView>(R.id.countryFlag)
        val error = requireChild<LinearLayout>(R.id.error)
        val errorText = requireChild<TextView>(R.id.errorText)
        val leaderList = requireChild<RecyclerView>(R.id.leaderList)
        val leaderProgress = requireChild<ProgressBar>(R.id.leaderProgress)
        val myDetails = requireChild<LinearLayout>(R.id.myDetails)
        requireChild<LinearLayout>(R.id.myProfile)
        val name = requireChild<TextView>(R.id.name)
        val prizeClaimBtn = requireChild<CardView>(R.id.prizeClaimBtn)
        val prizeClaimBtnText = requireChild<TextView>(R.id.prizeClaimBtnText)
        val profilePic = requireChild<ImageView>(R.id.profilePic)
        val rank = requireChild<TextView>(R.id.rank)
        val score = requireChild<TextView>(R.id.score)
        val ticketBox = requireChild<LinearLayout>(R.id.ticketBox)
        val ticketCount = requireChild<TextView>(R.id.ticketCount)
        requireChild<LinearLayout>(R.id.title)
        val titleFrame = requireChild<FrameLayout>(R.id.titleFrame)
        val titleText = requireChild<TextView>(R.id.titleText)
        val userImage = requireChild<ImageView>(R.id.userImage)
        val winBox = requireChild<LinearLayout>(R.id.winBox)
        val winBoxParticipants = requireChild<TextView>(R.id.winBoxParticipants)
        val winBoxSubtitle = requireChild<TextView>(R.id.winBoxSubtitle)
        val winBoxTitle = requireChild<TextView>(R.id.winBoxTitle)
        val wonBox = requireChild<LinearLayout>(R.id.wonBox)
        val wonBoxSubtitle = requireChild<TextView>(R.id.wonBoxSubtitle)
        val wonBoxTitle = requireChild<TextView>(R.id.wonBoxTitle)
        val root = view as ConstraintLayout
        // Arguments are positional and must stay in the constructor's order, since most share the
        // same view types and a swap would still compile.
        binding = LeaderboardBinding(root, countryFlag, error, errorText, leaderList,
            leaderProgress, myDetails, name, prizeClaimBtn, prizeClaimBtnText, profilePic,
            rank, score, ticketBox, ticketCount, titleFrame, titleText, userImage, winBox,
            winBoxParticipants, winBoxSubtitle, winBoxTitle, wonBox, wonBoxSubtitle, wonBoxTitle)
        setContentView(root)

        binding.progressBar.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(this)
        binding.leaderList.layoutManager = linearLayoutManager
        // The adapter and the response listener both receive this adapter, so the listener can
        // update the rows shown here.
        val leaderAdapter = LeaderboardAdapter(this, leaders)
        binding.leaderList.adapter = leaderAdapter

        val currentUser = FirebaseAuth.getInstance().currentUser
        // A signed-out user or one with no display name is shown the guest label.
        if (currentUser?.displayName != null) {
            binding.name.text = FirebaseAuth.getInstance().currentUser?.displayName
        }else {
            binding.name.text = getString(R.string.guest)
        }

        // Placeholder texts stay in place until the API response fills in the real level score and
        // rank.
        binding.levelScore.text = getString(R.string.level_score, getString(R.string.loading))
        binding.rankText.text = getString(R.string.rank, getString(R.string.loading))

        binding.ticketBox.setOnClickListener(ActivityClickListener(this, 3))

        val preferences = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        // Falls back to "xx" when no country was saved; "do" is renamed because it is a Java
        // keyword and cannot be an Android resource name.
        var countryCode = preferences.getString(getString(R.string.pref_user_country), "xx")
        if (countryCode == "do") countryCode = "dodo"
        // getIdentifier returns 0 when no drawable has that name, which leaves the flag with no
        // image instead of crashing.
        val resID = resources.getIdentifier("drawable/$countryCode", null, packageName)
        binding.countryFlag.setImageResource(resID)

        /** get the image and load into image view */
        val user = FirebaseAuth.getInstance().currentUser
        // The photo is requested twice; the second Glide load into the same view replaces the
        // first, and for a Facebook photo URL it adds a query asking for the large size.
        if (user != null && user.photoUrl != null) {
            Glide.with(this).load(user.photoUrl).into(binding.profilePic)

            val photoUrl = user.photoUrl.let {
                if (it.toString().contains("facebook"))
                    Uri.parse("${it}?type=large")
                else it
            }
            // Load the image using Glide
            Log.d(getString(R.string.log_tag), photoUrl.toString())
            Glide.with(this).load(photoUrl)
                .placeholder(R.drawable.profile_female)
                .into(binding.profilePic)
        }

        // competition details passed with the intent
        val extras = intent.extras

        // A missing status extra reads as 0, which takes the default 25-row path.
        if (extras != null && extras.containsKey("compId")) {

            val compId = extras.getString("compId")
            val status = extras.getInt("status")
            val endDate = extras.getString("endDate")
            val type = extras.getString("type")

            // the app's request queue with a cleared cache
            val requestQueue = requestQueue(this)
            requestQueue.cache.clear()

            // log the leaderboard view
            analytics.logEvent("leaderboard_viewed", Bundle().apply {
                putString("comp_id", compId)
                putString("type", type)
            })

            // winning card details, a status above 1 shows the top 10 else the top 25
            var limit = 25
            // Status 2 and 3 set their own card texts; any other value above 1 still shows the
            // card with the layout's default texts. For example, status 4 shows the box unchanged
            // and fetches 10 rows, while status 0 or 1 fetches 25.
            if (status > 1) {
                binding.winBox.visibility = View.VISIBLE
                when (status) {
                    2 -> {
                        binding.winBoxTitle.text = getString(R.string.waiting_for_result)
                        binding.winBoxSubtitle.text = getString(R.string.announce_winner2, endDate)
                    }
                    3 -> {
                        binding.userImage.setImageResource(R.drawable.award)
                        binding.titleText.text = getString(R.string.winner_list)
                        binding.winBoxTitle.text = getString(R.string.winner_out)
                        binding.winBoxSubtitle.text = getString(R.string.congrats)
                    }
                }
                limit = 10
            }

            /**
             * get the top score data from API
             */
            val userID: String? = FirebaseAuth.getInstance().currentUser?.uid
            // fill in the API url
            val api = String.format(Locale.ENGLISH, getString(R.string.api_get_top_score),
                userID, compId, limit)

            // Before the request is sent, the participant count reads as loading and the prize
            // card and my details are hidden until the response fills them.
            binding.participantsText.text =
                getString(R.string.total_participants, getString(R.string.loading))
            // The prize card and my score layout stay hidden until the listener decides what to
            // show.
            binding.prizeCard.visibility = View.GONE
            binding.myScoreLayout.visibility = View.GONE

            // send the request to API
            val leaderRequest = GsonRequest(api,  LeaderDataList::class.java,
                LeaderboardResponseListener(
                    this, status, type, userID, compId, leaderAdapter),
                ResponseCallbacks(this, 4)
            )
            // The URL above is formatted with Locale.ENGLISH, so numbers such as the limit keep
            // ASCII digits even under a locale like Arabic.
            leaderRequest.setShouldCache(false)
            requestQueue.add(leaderRequest)

        }else {
            showError(getString(R.string.something_wrong))
        }
    }

    /**
     * Re-read on every resume, so a ticket count saved while another screen was open is shown on
     * return; 25 is used when none was ever saved.
     */
    override fun onResume() {
        super.onResume()
        val preferences = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        binding.ticketCount.text = preferences.getInt(
            getString(R.string.pref_ticket_count), 25).toString()
    }
}
