/*
 * Feeds a RecyclerView of category cards whose look depends on mode. Modes 5 and 6 use the compact
 * fact card layout and every other mode uses the progress card layout, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on that split for the holder casts to hold.
 * Bound data comes from subCats and from counts, progress and scores kept in shared preferences,
 * so a card reflects the stored values each time it is bound. Each card gets a cycling background
 * colour and a click listener that receives the holder, this adapter and the position.
 */
package app.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GsonParser
import com.welvilia.quiz.spelling.FactsData
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.SubCat
import com.mancj.slimchart.SlimChart
import java.text.NumberFormat

class SubCatAdapter(
    @JvmField val context: Context,
    @JvmField val mode: Int,
    @JvmField val subCats: ArrayList<SubCat>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the preferences object is kept; values are read at bind time, so each rebind shows the
     * latest stored counts, progress and scores.
     */
    private val prefs = context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)

    override fun getItemCount(): Int {
        return subCats.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on mode, so every row of one adapter has the same layout: 0 is the
        // fact card for modes 5 and 6, and 1 is the progress card otherwise.
        return if (mode == 5 || mode == 6) 0 else 1
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val factViewHolder = holder as FactViewHolder
                // Within type 0 the else branch is reached only in mode 6, because getItemViewType
                // returns 0 only for modes 5 and 6.
                if (mode == 5) {
                    // The first card's count tracks saved favourites: the stored JSON, or the
                    // fact_fav_empty default when none is saved, is parsed as FactsData and its
                    // fact count is written back into subCats[0] before display.
                    if (position == 0) {
                        val favString = prefs.getString(
                            context.getString(R.string.pref_fact_fav),
                            context.getString(R.string.fact_fav_empty)
                        )
                        val favData = GsonParser().fromJson(
                            FactsData::class.java, favString
                        )
                        subCats[0].count = favData.facts.size
                    }
                    factViewHolder.cardView.setCardBackgroundColor(getCardColor(position))
                    factViewHolder.countView.text = "%d".format(subCats[position].count)
                    factViewHolder.titleView.text = getStringByName(
                        context,
                        subCats[position].catName
                    )
                    factViewHolder.subtitleView.text = getStringByName(
                        context, subCats[position].catName + "_sub"
                    )
                    //Highlight the first card
                    if (position == 0) {
                        // This gold replaces the cycling colour set above, for card 0 only.
                        factViewHolder.cardView.setCardBackgroundColor(
                            ResourcesCompat.getColor(context.resources, R.color.gold, null)
                        )
                        factViewHolder.titleView.setTextColor(Color.RED)
                        factViewHolder.subtitleView.setTextColor(Color.BLACK)
                    } else {
                        // Text colours are set in both branches because holders are recycled; a
                        // holder last used for card 0 would otherwise keep its red and black text.
                        factViewHolder.titleView.setTextColor(Color.WHITE)
                        factViewHolder.subtitleView.setTextColor(Color.WHITE)
                    }
                    //On Card Click Listener
                    factViewHolder.cardView.setOnClickListener(
                        FactItemClickListener(
                            factViewHolder, this, position
                        )
                    )
                } else {
                    /*Cards in Offline Mode */
                    //Background Colors
                    factViewHolder.cardView.setCardBackgroundColor(getCardColor(position))
                    //Question Count
                    factViewHolder.countView.text = "%d".format(subCats[position].count)
                    //Card Title
                    factViewHolder.titleView.text = getStringByName(context, subCats[position].catName).format(
                        position + 1
                    )
                    factViewHolder.subtitleView.text = context.getString(R.string.offline_sub).format()
                    //On Card Click Listener
                    factViewHolder.cardView.setOnClickListener(
                        OffMultiQuizClickListener(
                            factViewHolder, this, position,
                        )
                    )
                }
            }
            else -> {
                val subCategoryViewHolder = holder as SubCatViewHolder
                /*Category Cards*/
                subCategoryViewHolder.cardView.setCardBackgroundColor(
                    getCardColor(position)
                )
                //Set Progress and Color for progressChar
                val catStr = context.getString(R.string.pref_cat_question_count).format(
                    subCats[position].catId
                )

                //Calculate percentage of progress complete
                val progress =
                    prefs.getInt(catStr, 0) * 100 / subCats[position].count
                //Set Background Chart's Properties
                subCategoryViewHolder.backgroundChart.setColors(
                    intArrayOf(
                        ResourcesCompat.getColor(context.resources, R.color.trBlack, null),
                        ResourcesCompat.getColor(context.resources, R.color.yellow, null)
                    )
                )
                // The background chart is filled to 100 in trBlack, giving a full chart behind the
                // progress.
                subCategoryViewHolder.backgroundChart.setStats(floatArrayOf(100F, 0F))
                //Set Progress Char's Properties
                subCategoryViewHolder.progressChart.setColor(
                    ResourcesCompat.getColor(context.resources, R.color.yellow, null)
                )
                // Progress is the answered count times 100 over the category size, using integer
                // division: 45 of 60 gives 4500 / 60 = 75. The raw value feeds the chart, but the
                // label below is capped, so 130 shows as 100%.
                subCategoryViewHolder.progressChart.setStats(floatArrayOf(progress.toFloat()))
                val maxVal = minOf(progress, 100)
                subCategoryViewHolder.progressChart.setText("$maxVal%")

                // The 3000 ms start animation replays on every bind, including when a card scrolls
                // back into view.
                subCategoryViewHolder.progressChart.setStartAnimationDuration(3000)
                subCategoryViewHolder.progressChart.playStartAnimation()


                // Only mode 1 titles are formatted with the 1-based position, so the third card's
                // title gets 3.
                if(mode == 1){
                    subCategoryViewHolder.titleText.text = getStringByName(context, subCats[position].catName)
                        .format(position + 1)
                } else {
                    subCategoryViewHolder.titleText.text = getStringByName(
                        context, subCats[position].catName
                    )
                }

                // A missing or zero stored score shows the play prompt. Otherwise the score is
                // grouped for the current locale, so 12345 shows as 12,345 in an English locale,
                // and is inserted into the high score text.
                if (prefs.getInt(context.getString(R.string.pref_cat_score).format(
                        subCats[position].catId), 0) == 0
                ) subCategoryViewHolder.highScoreText.text = context.getString(R.string.play_game)
                else {
                    subCategoryViewHolder.highScoreText.text = context.getString(R.string.high_score).format(
                            NumberFormat.getInstance().format(
                                prefs.getInt(context.getString(R.string.pref_cat_score).format(
                                        subCats[position].catId),0)
                            )
                        )
                }
                //On Card Click Listener
                subCategoryViewHolder.cardView.setOnClickListener(
                    WordItemClickListener(subCategoryViewHolder,
                        this, position, 1)
                )
            }
        }
    }


    @ColorInt
    fun getCardColor(position: Int): Int {
        // Colours repeat every five cards: position 7 gives 7 % 5 = 2 and so dtd5, the same as
        // position 2.
        when (position % 5) {
            0 -> return ResourcesCompat.getColor(context.resources, R.color.dtd4, null)
            1 -> return ResourcesCompat.getColor(context.resources, R.color.dtd3, null)
            2 -> return ResourcesCompat.getColor(context.resources, R.color.dtd5, null)
            3 -> return ResourcesCompat.getColor(context.resources, R.color.dtd2, null)
            else -> return ResourcesCompat.getColor(context.resources, R.color.dtd1, null)
        }
    }

    /**
     * Inflates the layout matching viewType; this must stay in step with getItemViewType and with
     * the holder casts in onBindViewHolder, which throw ClassCastException on a mismatch.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val factView = LayoutInflater.from(parent.context).inflate(
                R.layout.subcat_fact_card_layout, parent, false
            )
            holder = FactViewHolder(factView)
        } else {
            val subCatView = LayoutInflater.from(parent.context).inflate(
                R.layout.subcat_card_layout, parent, false
            )
            holder = SubCatViewHolder(subCatView)
        }
        return holder
    }


    /**
     * Looks up the progress card's views once per inflated layout so that binding can reuse them.
     */
    inner class SubCatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField internal var cardView: CardView = view.findViewById(R.id.subcat_card_view)
        internal var progressChart: SlimChart = view.findViewById(R.id.prochart)
        internal var backgroundChart: SlimChart = view.findViewById(R.id.prochartbg)
        internal var titleText: TextView = view.findViewById(R.id.subcattit)
        internal var highScoreText: TextView = view.findViewById(R.id.hstit)
    }

    /**
     * Does the same for the fact card's views.
     */
    inner class FactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField internal var cardView: CardView = view.findViewById(R.id.subcat_fact_card_view)
        internal var titleView: TextView = view.findViewById(R.id.fact_tit)
        internal var subtitleView: TextView = view.findViewById(R.id.fact_subtit)
        internal var countView: TextView = view.findViewById(R.id.fact_count)
    }
}
