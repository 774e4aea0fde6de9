/*
 * Feeds a RecyclerView list where game cards fill the first gameData.size positions and ad images
 * follow, each ad position mapping to adData by subtracting gameData.size. getItemViewType picks
 * the row type, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it.
 * Game cards read question counts and scores from SharedPreferences to show a progress percentage
 * and a high score, and a tap starts GameActivity with the game's extras. Ad images load through
 * Glide, and a tap hands the ad URL to openStore.
 */
package app.quiz.ui

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

import com.welvilia.quiz.spelling.AdData
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.SubCatList

import quiz.spelling.util.QuizUtils

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Rows are ordered games first, then ads, so getItemCount is the sum of both array sizes.
 */
class GameListAdapter(@JvmField val context: Context, @JvmField val gameData: Array<SubCatList>, val adData: ArrayList<AdData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Private preference file holding the per-game question counts, scores and the ad list version
     * read during binding.
     */
    val prefs = context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)

    /**
     * Type 1 marks a game card and 0 an ad; with 6 games and 2 ads, positions 0-5 get 1 and
     * positions 6-7 get 0. onCreateViewHolder and onBindViewHolder branch on these same two
     * values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < gameData.size) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The typeface is created from assets on every bind and applied to all three game card
        // texts.
        val deliusFace = Typeface.createFromAsset(context.assets, "font/delius.otf")
        if (holder.itemViewType == 0) { //ad
            val adHolder = holder as AdViewHolder
            // Ad list version defaults to 0 when the preference was never written.
            val adListVer = prefs.getInt(context.getString(R.string.pref_ad_list_version), 0)
            // the signature changes with the ad list version so cached images are refreshed
            Glide.with(context)
                    .load(adData[position - gameData.size].adFile)
                    .signature(ObjectKey("version" + adListVer))
                    .into(adHolder.adImage)

            // A tap acts only once Glide has set a drawable, and only for a URL that is not empty,
            // the literal "null" or null; openStore repeats that check.
            adHolder.adImage.setOnClickListener { v ->
                if (adHolder.adImage.drawable != null) {
                    if (position >= gameData.size) {
                        var url = adData[position - gameData.size].url
                        if (url != "" && url != "null" && url != null) openStore(url)
                    }
                }
            }
        } else { //game cards
            val gameHolder = holder as GameViewHolder
            gameHolder.titleText.setTypeface(deliusFace)
            gameHolder.scoreText.setTypeface(deliusFace)
            gameHolder.progressText.setTypeface(deliusFace)
            gameHolder.scoreText.visibility = View.VISIBLE
            // Holders are recycled, so radius, gravity and title are set again on every bind
            // rather than relying on the last row's values.
            gameHolder.cardView.radius = QuizUtils.dpToPx(25).toFloat()
            gameHolder.contentLayout.setHorizontalGravity(Gravity.NO_GRAVITY)
            // Title comes from a string resource looked up by name, so game id 3 reads "game_3".
            val gameTitle = QuizUtils.getStringByName(context, "game_" + gameData[position].gameId.toString())
            gameHolder.titleText.setText(gameTitle)

            val progress: Int
            val progressFormat: String
            // Game id 0 sets a target of ten questions per day of the current month, read from the
            // monthly file keyed by year and zero-based month. In a 31-day month, 155 questions
            // give 15500 / 310 = 50, with integer division dropping any remainder.
            if (gameData[position].gameId == 0) {
                val monthlyPrefs = context.getSharedPreferences(context.getString(R.string.monthly_pref_file), Context.MODE_PRIVATE)
                val cal = Calendar.getInstance()
                val monthlyQuestionCount = monthlyPrefs.getInt(String.format(context.getString(R.string.pref_monthly_game_question_count), cal[Calendar.YEAR], cal[Calendar.MONTH]), 0)
                val maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                progress = (monthlyQuestionCount * 100) / (maxDays * 10)
            } else {
                // Other games divide their answered count by totalCount, so 30 of 120 gives 3000 /
                // 120 = 25.
                progress = (prefs.getInt(java.lang.String.format(context.getString(R.string.pref_game_question_count), gameData[position].gameId), 0) * 100) / gameData[position].totalCount
            }

            progressFormat = context.getString(R.string.progress_text)
            // The text is capped at 100 while the animation below gets the raw value, so 130 is
            // shown as "100".
            gameHolder.progressText.setText(java.lang.String.format(progressFormat, Math.min(progress, 100)))
            val anim = ProgressAnimation(gameHolder.progressBar, 0, progress)
            anim.setDuration(800)
            gameHolder.progressBar.startAnimation(anim)
            // API 29 and later tint through BlendModeColorFilter; older versions use the
            // PorterDuff overload. Both apply yellow with SRC_ATOP.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                gameHolder.progressBar.progressDrawable.colorFilter = BlendModeColorFilter(Color.YELLOW, BlendMode.SRC_ATOP)
            } else {
                gameHolder.progressBar.progressDrawable.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP)
            }
            gameHolder.progressText.visibility = View.VISIBLE
            gameHolder.progressBar.visibility = View.VISIBLE
            // Clears any compound drawables on the title, using the relative variant from API 17.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                gameHolder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            } else {
                gameHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // The row at position 5, chosen by position and not by game id, hides its progress and
            // shows the fact_cat_sub text with side and bottom padding.
            if (position == 5) {
                gameHolder.progressText.visibility = View.GONE
                gameHolder.progressBar.visibility = View.GONE
                gameHolder.scoreText.text = context.getString(R.string.fact_cat_sub)
                gameHolder.scoreText.setPadding(QuizUtils.dpToPx(25), 0, QuizUtils.dpToPx(25), QuizUtils.dpToPx(10))

            } else {
                // Every other row restores visibility and clears padding, because a recycled
                // holder may last have shown position 5.
                gameHolder.progressText.visibility = View.VISIBLE
                gameHolder.progressBar.visibility = View.VISIBLE
                gameHolder.scoreText.setPadding(0, 0, 0, 0)
                // A stored score of 0, or no score, shows play_game; otherwise the score is
                // grouped by the default locale, e.g. 12345 as "12,345" in a US locale.
                gameHolder.scoreText.text = if (prefs.getInt(String.format(context.getString(R.string.pref_game_score), gameData[position].gameId), 0) == 0) context.getString(R.string.play_game) else java.lang.String.format(context.getString(R.string.high_score), NumberFormat.getInstance().format(prefs.getInt(String.format(context.getString(R.string.pref_game_score), gameData[position].gameId), 0)))
                // Position 0 replaces that text with this month's score from the monthly file,
                // keyed by year and zero-based month.
                if (position == 0) {
                    val monthlyPrefs = context.getSharedPreferences(context.getString(R.string.monthly_pref_file), Context.MODE_PRIVATE)
                    val cal = Calendar.getInstance()
                    gameHolder.scoreText.text = if (monthlyPrefs.getInt(String.format(context.getString(R.string.pref_monthly_score), cal[Calendar.YEAR], cal[Calendar.MONTH]), 0) == 0) context.getString(R.string.play_game) else java.lang.String.format(context.getString(R.string.high_score), NumberFormat.getInstance().format(monthlyPrefs.getInt(String.format(context.getString(R.string.pref_monthly_score), cal[Calendar.YEAR], cal[Calendar.MONTH]), 0)))
                }
            }


            // Card colours cycle every five rows: positions 0 and 5 get dtd1, 1 and 6 get dtd2,
            // and so on.
            when (position % 5) {
                0 -> gameHolder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd1, null))
                1 -> gameHolder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd2, null))
                2 -> gameHolder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd3, null))
                3 -> gameHolder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd4, null))
                4 -> gameHolder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd5, null))
            }

            // The listener captures the position from this bind and uses it when the card is
            // tapped.
            gameHolder.cardView.setOnClickListener { v ->
                val intent = Intent(context, GameActivity::class.java)
                if (position >= gameData.size) {
                    intent.putExtra("game_id", gameData[position - gameData.size].gameId)
                    intent.putExtra("sub_cat_name", gameData[position - gameData.size].name)

                } else {
                    // Sends the game id, its sub-category name and its total question count to
                    // GameActivity.
                    intent.putExtra("game_id", gameData[position].gameId)
                    intent.putExtra("sub_cat_name", gameData[position].name)
                    intent.putExtra("total_count", gameData[position].totalCount)
                }

                context.startActivity(intent)
            }

        }

    }

    override fun getItemCount(): Int {
        var adTotal = gameData.size
        adTotal += adData.size
        return adTotal
    }

    /**
     * Inflation passes the parent for layout params but does not attach, since RecyclerView adds
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ad_layout, parent, false)
            return AdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.game_card_layout, parent, false)
            return GameViewHolder(view)
        }
    }

    /**
     * Looks up the card's views once per holder so that each bind can reuse them.
     */
    inner class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentLayout: LinearLayout = itemView.findViewById(R.id.gclinearLayout2)
        @JvmField var cardView: CardView = itemView.findViewById(R.id.game_card_view)
        var titleText: TextView = itemView.findViewById(R.id.gametit)
        var scoreText: TextView = itemView.findViewById(R.id.ghstit)
        var progressText: TextView = itemView.findViewById(R.id.gprog)
        var progressBar: ProgressBar = itemView.findViewById(R.id.gameProgress)

    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adImage: ImageView = itemView.findViewById(R.id.adImage)

    }

    /**
     * Ignores an empty, "null" or null URL; any exception from starting the VIEW intent, for
     * example when no app can handle it, is logged at debug level and swallowed.
     */
    fun openStore(url: String?) {
        if (url != "" && url != "null" && url != null) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Log.d(context.getString(R.string.log_tag), "error opening store")
            }
        }

    }
}
