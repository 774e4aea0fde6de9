/*
 * Shows the game category screen: a card list parsed from a bundled JSON asset, plus a rate card
 * overlay inflated from a ViewStub. onCreate builds the binding by hand, fills the RecyclerView
 * and starts a Play in-app review request. It shows the rate card when preferences ask for it and
 * no review has been recorded. reviewCardShown ties the card to back handling, so Back first
 * dismisses the card through hideReviewCard. onResume and onPause forward lifecycle events to the
 * IronSource SDK, and onResume also rebinds every game card.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.GsonParser
import app.listeners.ActivityClickListener2
import app.listeners.ActivityClickListener3
import app.listeners.GameCardAdapter
import app.listeners.PlaceholderClickListener
import app.listeners.applySavedLocale
import app.ui.binding.CategoryBinding
import app.ui.binding.ReviewCardBinding
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.ironsource.mediationsdk.IronSource

class CategoryActivity : AppCompatActivity() {

    lateinit var binding: CategoryBinding

    /**
     * Stays null when the asset list is empty, so the safe call in onResume then does nothing.
     */
    var adapter: GameCardAdapter? = null

    @JvmField var reviewManager: ReviewManager? = null
    /**
     * Filled asynchronously by the review request in onCreate; it stays null until that request
     * succeeds and remains null if it fails, so readers must allow for null.
     */
    @JvmField var reviewInfo: ReviewInfo? = null
    /**
     * Set only when the rate card is first inflated. hideReviewCard needs it, and that holds
     * because reviewCardShown becomes true only after it is set.
     */
    private lateinit var reviewCardBinding: ReviewCardBinding
    private var reviewCardShown = false


    override fun attachBaseContext(newBase: Context?) {
        newBase?.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    /**
     * The flag is cleared at once, so a second Back during the zoom-out goes to the dispatcher.
     * The backdrop and card are hidden only when the animation ends, so they stay visible while it
     * plays.
     */
    fun hideReviewCard() {

        reviewCardShown = false
        val zoomOut: Animation = AnimationUtils.loadAnimation(this, R.anim.zoomout)
        zoomOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.rateBg.visibility = View.GONE
                reviewCardBinding.card.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        reviewCardBinding.card.startAnimation(zoomOut)

    }

    /**
     * This deprecated override catches Back only while the card is up; otherwise the dispatcher
     * handles it as usual.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (reviewCardShown) {
            hideReviewCard()
        } else onBackPressedDispatcher.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_category, null, false)
        // A missing child throws an exception naming its resource, and only the views passed to
        // CategoryBinding are kept.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        ViewBindings.findChildViewById<TextView>(view, R.id.cattitletext)
            ?: throw missingView(R.id.cattitletext)
        val gamesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.gamesrecyclerview)
            ?: throw missingView(R.id.gamesrecyclerview)
        ViewBindings.findChildViewById<ImageView>(view, R.id.imageView6)
            ?: throw missingView(R.id.imageView6)
        val rateBg = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ratebg)
            ?: throw missingView(R.id.ratebg)
        val reviewCardStub = ViewBindings.findChildViewById<ViewStub>(view, R.id.reviewCardStub)
            ?: throw missingView(R.id.reviewCardStub)
        binding = CategoryBinding(view as ConstraintLayout, gamesRecyclerView, rateBg, reviewCardStub)
        setContentView(binding.root)

        val catFile: String = "jsondata/subcatlist.json"
        // Reads the whole asset as text; a missing file throws from open.
        val json = application.assets.open(catFile).bufferedReader().use {
            it.readText()
        }
        val gson = GsonParser()
        // The parse must give a non-null array, since the !! below throws on null; an empty array
        // leaves the list without an adapter.
        val catDataList: Array<SubCatList>? =
            gson.fromJson(Array<SubCatList>::class.java, json)
        if (catDataList!!.isEmpty()) {
            Log.d(getString(R.string.log_tag), "Failed to Load File Data")
        } else {
            val layoutManager = LinearLayoutManager(this)
            binding.gamesRecyclerView.layoutManager = layoutManager
            adapter = GameCardAdapter(this, catDataList, ArrayList())
            binding.gamesRecyclerView.adapter = adapter
        }
        if (catDataList.isEmpty()) {
            Log.d(getString(R.string.log_tag), "Game List Empty")
        }

        binding.rateBg.setOnClickListener(PlaceholderClickListener(0))

        // requestReviewFlow returns a Task whose listener runs later, so reviewInfo is not ready
        // when onCreate returns.
        reviewManager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo> = reviewManager!!.requestReviewFlow()
        request.addOnCompleteListener(OnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                reviewInfo = request.result

            }
        })

        /********** Pop up Rate Card ****************/
        val preferences : SharedPreferences = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // Both flags default to false, so the card shows only after pref_show_review has been set
        // to true elsewhere, and never once pref_review_done is true.
        val showReviewCard = preferences.getBoolean(getString(R.string.pref_show_review), false)
        val reviewDone = preferences.getBoolean(getString(R.string.pref_review_done), false)
        if (showReviewCard && !reviewDone) {
            // A ViewStub can be inflated only once, so inflation and the child lookups run only
            // while the binding is unset. The stub's root is itself the CardView and fills both
            // card slots of the binding.
            if (!::reviewCardBinding.isInitialized) {
                val cardView = binding.reviewCardStub.inflate()
                val card = cardView as CardView
                val noButton = ViewBindings.findChildViewById<CardView>(cardView, R.id.ratenobtn)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + cardView.resources.getResourceName(R.id.ratenobtn)
                    )
                val yesButton = ViewBindings.findChildViewById<CardView>(cardView, R.id.rateyesbtn)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + cardView.resources.getResourceName(R.id.rateyesbtn)
                    )
                reviewCardBinding = ReviewCardBinding(card, card, noButton, yesButton)
            }

            // The flag is set before the zoom-in starts, so Back during that animation already
            // hides the card.
            reviewCardShown = true
            binding.rateBg.visibility = View.VISIBLE
            reviewCardBinding.card.visibility = View.VISIBLE
            reviewCardBinding.card.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.zoomin
                )
            )

            reviewCardBinding.yesButton.setOnClickListener(ActivityClickListener2(this, 2))
            reviewCardBinding.noButton.setOnClickListener(ActivityClickListener3(this, 2))


            // Clearing the flag makes the card appear once each time the flag is set; apply writes
            // the change asynchronously.
            editor.putBoolean(getString(R.string.pref_show_review), false)
            editor.apply()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every card on return, so any state the cards read is refreshed.
        adapter?.notifyDataSetChanged()

        // Paired with IronSource.onPause below so the SDK follows the activity lifecycle.
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }
}
