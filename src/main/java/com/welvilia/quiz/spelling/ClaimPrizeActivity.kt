package com.welvilia.quiz.spelling

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.listeners.ActivityCardClickListener
import app.listeners.ClaimPrizeClickListener
import app.listeners.ClaimSubmitClickListener
import app.listeners.ClickHandler
import app.listeners.DialogClickListener
import app.listeners.PaytmOptionClickListener
import app.listeners.applySavedLocale
import app.ui.binding.ItemInputBinding
import kotlin.jvm.internal.Ref

/**
 * Prize claim form, opened from the leaderboard ([ClaimPrizeClickListener] and
 * LeaderboardClaimListener) with extras `id` (competition) and `type`: the winner picks a payout
 * (Amazon, Google Play, GPay, Paytm), enters an email or phone number and submits the form once.
 */
class ClaimPrizeActivity : AppCompatActivity() {
    lateinit var binding: ItemInputBinding

    /** Set by the submit reply; ClaimSubmitClickListener ignores taps once it is true. */
    @JvmField var isSubmitted = false

    override fun attachBaseContext(newBase: Context?) {
        newBase?.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_claim_prize, null, false) as ConstraintLayout
        binding = ItemInputBinding(
            view, view.findViewById(R.id.amazonCard), view.findViewById(R.id.titleText),
            view.findViewById(R.id.inputField), view.findViewById(R.id.gpayCard),
            view.findViewById(R.id.gpayText), view.findViewById(R.id.gplayCard),
            view.findViewById(R.id.gplayText), view.findViewById(R.id.paytmCard),
            view.findViewById(R.id.paytmText), view.findViewById(R.id.amazonText),
            view.findViewById(R.id.submitCard), view.findViewById(R.id.submitButton),
            view.findViewById(R.id.optionsLayout)
        )
        setContentView(view)

        val cgId = intent.getStringExtra("id") ?: ""
        val type = intent.getStringExtra("type") ?: ""
        // The payout picked by the option cards; "" until one is tapped.
        val selectedOption = Ref.ObjectRef<String>().apply { element = "" }
        binding.amazonCard.setOnClickListener(ActivityCardClickListener(this, selectedOption, 0))
        binding.gplayCard.setOnClickListener(ClickHandler(1, this, selectedOption))
        binding.gpayCard.setOnClickListener(DialogClickListener(this, selectedOption, 1))
        binding.paytmCard.setOnClickListener(PaytmOptionClickListener(this, selectedOption))
        binding.submitButton.setOnClickListener(ClaimSubmitClickListener(this, selectedOption, cgId, type))
    }

    /** Puts every payout card back to its unselected colours before one is highlighted. */
    fun resetOptions() {
        val cards = listOf<Pair<CardView, TextView>>(
            binding.amazonCard to binding.amazonText, binding.gplayCard to binding.gplayText,
            binding.gpayCard to binding.gpayText, binding.paytmCard to binding.paytmText
        )
        for ((card, text) in cards) {
            card.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.optBG, null))
            text.setTextColor(ResourcesCompat.getColor(resources, R.color.dtd3, null))
        }
    }
}
