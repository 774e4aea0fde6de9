/*
 * Fills a RecyclerView with one card per SubCatList followed by one image card per AdData,
 * choosing layout and binding by position. Game cards read answered-question counts and scores
 * from SharedPreferences keyed by gameId, animate a progress bar, and use fixed subtitles for
 * positions 4 to 7. Ad cards load their image through Glide, keyed by a stored list version.
 * Clicks on either card go to listener classes that get the holder, this adapter and the bound
 * position.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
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
import androidx.core.content.res.ResourcesCompat.getColor
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.welvilia.quiz.spelling.AdData
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.SubCatList

import java.text.NumberFormat

import kotlin.math.min

class GameCardAdapter(
    @JvmField val icontext: Context,
    @JvmField val subCats: Array<SubCatList>,
    @JvmField val ads: ArrayList<AdData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One preferences file serves every lookup below: the ad list version, answered-question
     * counts and scores.
     */
    private val prefs = icontext.getSharedPreferences(icontext.getString(R.string.pref_file), Context.MODE_PRIVATE)

    /**
     * Skips null, empty and the literal text "null"; if no activity can take the VIEW intent, the
     * exception is caught and only logged.
     */
    fun openStoreLink(link: String?) {
        if (link != "" && link != "null" && link != null){
            try {
                icontext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: Exception) {
                Log.d(icontext.getString(R.string.log_tag), "error opening store")
            }
        }
    }

    /**
     * Games come first, then ads: with 8 subCats and 2 ads the list has 10 rows, and positions 8
     * and 9 are ads.
     */
    override fun getItemCount() = subCats.size + ads.size

    /**
     * Type 0 is an ad and type 1 a game card; the same split drives onCreateViewHolder and
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = if (position >= subCats.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 0) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ad_layout, parent, false)
        AdViewHolder(view)
    } else {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.game_card_layout, parent, false)
        GameViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            holder as AdViewHolder
            val version = prefs.getInt(icontext.getString(R.string.pref_ad_list_version), 0)
            // Ads are indexed after the games, so position 9 with 8 subCats gives ads[1]; the
            // version in the signature gives a new cache key whenever the stored list version
            // changes, so Glide fetches the image again instead of reusing the cached one.
            Glide.with(icontext).load(ads[position - subCats.size].adFile).signature(ObjectKey("version$version"))
                .into(holder.adImage)
            holder.adImage.setOnClickListener(AdClickListener(holder, this, position, 0))
        } else {
            holder as GameViewHolder
            // Holders are recycled, so view properties set for one position are reset here before
            // the position-specific changes below.
            holder.highScoreText.visibility = View.VISIBLE
            holder.cardView.radius = dpToPx(25).toFloat()
            holder.gameLayout.setHorizontalGravity(Gravity.NO_GRAVITY)
            // The title is looked up by a resource name built from gameId, e.g. gameId 3 gives
            // "game_3".
            holder.gameTitle.text = getStringByName(icontext, "game_${subCats[position].gameId}")
            // Multiplying before dividing keeps integer precision: 7 answered of 40 gives 700 / 40
            // = 17 percent; totalCount must be nonzero or the division throws.
            val progress = (prefs.getInt(
                icontext.getString(R.string.pref_game_question_count).format(subCats[position].gameId),
                0
            ) * 100 / subCats[position].totalCount)
            // The label is clamped to 100, e.g. 50 stored answers of 40 gives 125, which shows as
            // 100.
            val pr = min(progress, 100)

            holder.progressText.text = icontext.getString(R.string.progress_text).format(pr)
            val animation = ProgressAnimation(holder.progressBar, 0, progress)
            animation.duration = 800

            holder.progressBar.startAnimation(animation)
            // BlendModeColorFilter exists only from API 29 (Q); earlier versions take the
            // PorterDuff overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                holder.progressBar.progressDrawable.colorFilter = BlendModeColorFilter(Color.YELLOW, BlendMode.SRC_ATOP)
            } else {
                holder.progressBar.progressDrawable.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP)
            }
            holder.progressText.visibility = View.VISIBLE
            holder.progressBar.visibility = View.VISIBLE
            holder.gameTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

            // Positions 4 to 7 show a fixed subtitle instead of progress, so their bar and
            // percentage are hidden and the subtitle gets side padding; the else branch undoes
            // this for holders recycled from those positions.
            if (position in 4..7) {
                holder.progressText.visibility = View.GONE
                holder.progressBar.visibility = View.GONE
                holder.highScoreText.setPadding(dpToPx(25), 0, dpToPx(25), dpToPx(10))
            } else {
                holder.progressText.visibility = View.VISIBLE
                holder.progressBar.visibility = View.VISIBLE
                holder.highScoreText.setPadding(0, 0, 0, 0)
            }

            holder.highScoreText.text = when (position) {
                4 -> {
                    icontext.getString(R.string.fact_cat_sub)
                }
                5 -> {
                    icontext.getString(R.string.daily_cat_sub)
                }
                6 -> {
                    icontext.getString(R.string.offline_sub)
                }
                7 -> {
                    icontext.getString(R.string.online_sub)
                }
                else -> {
                    // A missing or zero score shows the play prompt; otherwise the score is
                    // formatted with the default locale's grouping, e.g. 12345 as "12,345" in US
                    // English.
                    if (prefs.getInt(
                            icontext.getString(R.string.pref_game_score).format(
                                subCats[position].gameId
                            ), 0
                        ) == 0
                    ) {
                        icontext.getString(R.string.play_game)
                    } else {
                        icontext.getString(R.string.high_score).format(
                            NumberFormat.getInstance().format(
                                prefs.getInt(
                                    icontext.getString(R.string.pref_game_score).format(
                                        subCats[position].gameId
                                    ), 0
                                )
                            )
                        )
                    }
                }
            }
            // The background cycles through five colors by position, e.g. position 7 gives 7 % 5 =
            // 2, which is dtd3.
            when (position % 5) {
                0 -> {
                    holder.cardView.setCardBackgroundColor(getColor(icontext.resources, R.color.dtd1, null))
                }
                1 -> {
                    holder.cardView.setCardBackgroundColor(getColor(icontext.resources, R.color.dtd2, null))
                }
                2 -> {
                    holder.cardView.setCardBackgroundColor(getColor(icontext.resources, R.color.dtd3, null))
                }
                3 -> {
                    holder.cardView.setCardBackgroundColor(getColor(icontext.resources, R.color.dtd4, null))
                }
                4 -> {
                    holder.cardView.setCardBackgroundColor(getColor(icontext.resources, R.color.dtd5, null))

                }
            }
            // The click uses the position captured at bind time to pick the game to open.
            holder.cardView.setOnClickListener(GameItemClickListener(holder, this, position))
        }
    }

    inner class GameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val cardView: CardView = view.findViewById(R.id.game_card_view)
        val gameTitle: TextView = view.findViewById(R.id.gametit)
        val progressBar: ProgressBar = view.findViewById(R.id.gameProgress)
        val progressText: TextView = view.findViewById(R.id.gprog)
        val highScoreText: TextView = view.findViewById(R.id.ghstit)
        val gameLayout: LinearLayout = view.findViewById(R.id.gclinearLayout2)
    }

    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val adImage: ImageView = view.findViewById(R.id.adImage)
    }
}
