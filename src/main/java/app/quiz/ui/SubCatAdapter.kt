/*
 * Binds SubCat entries to RecyclerView cards in one of two styles picked by layoutType: 5 gives
 * fact cards with a count, any other value gives progress cards with a completion chart and a high
 * score. Both styles read counts and scores from one preferences file opened at construction, and
 * both color cards by cycling five palette colors by position. Fact card 0 is special: each bind
 * refreshes its count from the stored favourite-facts JSON, and it gets a gold style. Taps go to
 * OpenFileClickListener or LevelClickListener with the holder, this adapter and the position.
 */
package app.quiz.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvilia.quiz.spelling.FactsData
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.SubCat
import com.google.gson.Gson
import com.mancj.slimchart.SlimChart
import java.text.NumberFormat
import java.util.ArrayList
import quiz.spelling.util.QuizUtils.getStringByName

class SubCatAdapter(
    val context: Context,
    private val subcats: ArrayList<SubCat>,
    val layoutType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Opened once but read on every bind, so values saved elsewhere show up when a card is
     * rebound.
     */
    private val prefs = context.getSharedPreferences(
        context.getString(R.string.pref_file),
        Context.MODE_PRIVATE
    )

    inner class FactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.subcat_fact_card_view)
        val titleView: TextView = itemView.findViewById(R.id.fact_tit)
        val subtitleView: TextView = itemView.findViewById(R.id.fact_subtit)
        val countView: TextView = itemView.findViewById(R.id.fact_count)

    }

    inner class ProgressViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.subcat_card_view)
        val progressChart: SlimChart = itemView.findViewById(R.id.prochart)
        val progressBackgroundChart: SlimChart = itemView.findViewById(R.id.prochartbg)
        val titleView: TextView = itemView.findViewById(R.id.subcattit)
        val highScoreView: TextView = itemView.findViewById(R.id.hstit)

    }

    /**
     * The type depends only on layoutType, so every row in one adapter uses the same card style; 5
     * gives 0, while 1 or 3 give 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (layoutType == 5) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 0 builds a progress holder.
        if (viewType == 0) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.subcat_fact_card_layout, parent, false)
            return FactViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.subcat_card_layout, parent, false)
            return ProgressViewHolder(v)
        }
    }

    override fun getItemCount(): Int {
        return subcats.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both typefaces are loaded from assets again on every bind.
        val textface = Typeface.createFromAsset(context.assets, "font/delius.otf")
        val bodyface = Typeface.createFromAsset(context.assets, "font/rubikb.otf")

        if (holder.itemViewType == 0) {
            val fv = holder as FactViewHolder
            if (position == 0) {
                // Falls back to the fact_fav_empty string when nothing is saved, and that string
                // must parse as FactsData with a facts list.
                val factsJson = prefs.getString(context.getString(R.string.pref_fact_fav), context.getString(
                                        R.string.fact_fav_empty))
                val favFacts = Gson().fromJson(factsJson, FactsData::class.java)
                // Writes into the model so the count shown below is the live favourite count;
                // three saved facts show 3.
                subcats.get(0).count = favFacts.facts.size
            }

            val bg = getCardColor(position)
            fv.cardView.setCardBackgroundColor(bg)
            fv.titleView.typeface = textface
            fv.subtitleView.typeface = textface
            fv.countView.typeface = bodyface

            fv.countView.text = "%d".format(subcats[position].count)
            fv.titleView.text = getStringByName(context, subcats[position].catName)
            fv.subtitleView.text = getStringByName(context, "${subcats[position].catName}_sub")

            // Replaces the palette color just set, so the first card is always gold with a red
            // title, and the others get white text.
            if (position == 0) {
                fv.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.gold, null))
                fv.titleView.setTextColor(Color.RED)
                fv.subtitleView.setTextColor(Color.BLACK)
            } else {
                fv.titleView.setTextColor(Color.WHITE)
                fv.subtitleView.setTextColor(Color.WHITE)
            }
            fv.cardView.setOnClickListener(OpenFileClickListener(fv, this, position))
        } else {
            val pv = holder as ProgressViewHolder
            val bg = getCardColor(position)
            pv.cardView.setCardBackgroundColor(bg)

            // Integer percentage from the answered count stored under a catId-formatted key: 7
            // answered of 20 gives 7*100/20 = 35. The subcategory count must be non-zero for this
            // division.
            val completion =
                prefs.getInt(context.getString(R.string.pref_cat_question_count).format(subcats[position].catId), 0).times(100).div(
                    subcats[position].count
                )
            // The background ring puts the full 100 in the first color, behind the progress ring.
            pv.progressBackgroundChart.setColors(
                intArrayOf(
                    ResourcesCompat.getColor(context.resources, R.color.trBlack, null),
                    ResourcesCompat.getColor(context.resources, R.color.yellow, null)
                )
            )
            pv.progressBackgroundChart.stats = floatArrayOf(100.0f, 0.0f)
            pv.progressChart.setColor(ResourcesCompat.getColor(context.resources, R.color.yellow, null))
            // The chart gets the uncapped value, but the label is capped, so 120 shows as "100%".
            pv.progressChart.stats = floatArrayOf(completion.toFloat())
            pv.progressChart.text = "${completion.coerceAtMost(100)}%"
            pv.progressChart.startAnimationDuration = 3000
            pv.progressChart.c()

            pv.titleView.typeface = textface
            pv.highScoreView.typeface = textface

            // With layout 1 the titles are numbered from 1, so position 0 is formatted with 1.
            if (layoutType == 1) {
                // The category name resource is itself a format string taking the position
                pv.titleView.text =
                    getStringByName(
                        context,
                        subcats[position].catName
                    ).format(position + 1)
            } else {
                pv.titleView.text = getStringByName(context, subcats[position].catName)
            }

            // A stored score of 0, or none, shows the play prompt. Otherwise the score is grouped
            // by the default locale, e.g. 12345 as "12,345" in English.
            pv.highScoreView.text =
                if (prefs.getInt(context.getString(R.string.pref_cat_score).format(subcats[position].catId), 0) == 0)
                    context.getString(R.string.play_game)
                else
                    context.getString(R.string.high_score).format(
                        NumberFormat.getInstance()
                            .format(
                                prefs.getInt(
                                    context.getString(R.string.pref_cat_score)
                                        .format(subcats[position].catId), 0
                                )
                            )
                    )

            // Every progress card gets a LevelClickListener with its holder, this adapter and the
            // position.
            pv.cardView.setOnClickListener(LevelClickListener(pv, this, position))
        }
    }

    /**
     * Cycles five colors by position, so positions 0, 5 and 10 share dtd4. For non-negative
     * positions the else branch is never reached.
     */
    fun getCardColor(position: Int): Int {
        return when (position % 5) {
            0 -> ResourcesCompat.getColor(context.resources, R.color.dtd4, null)
            1 -> ResourcesCompat.getColor(context.resources, R.color.dtd3, null)
            2 -> ResourcesCompat.getColor(context.resources, R.color.dtd5, null)
            3 -> ResourcesCompat.getColor(context.resources, R.color.dtd2, null)
            4 -> ResourcesCompat.getColor(context.resources, R.color.dtd1, null)
            else -> ResourcesCompat.getColor(context.resources, R.color.dtd1, null)
        }
    }
}
