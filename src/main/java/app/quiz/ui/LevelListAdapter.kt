/*
 * Binds each level to a card that shows its colour, title and one of three states: completed,
 * playable or locked. Completion is read from shared preferences by formatting a level's levelId
 * into the score and question-count key templates. A completed level shows its question count, a
 * star icon and its score. A level without a score is playable if it is the first row or if the
 * level with id one lower has a score; otherwise it is locked. The resulting locked flag goes to
 * the card's LevelSelectClickListener along with the holder, adapter and position.
 */
package app.quiz.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvilia.quiz.spelling.Level
import com.welvilia.quiz.spelling.R
import kotlin.jvm.internal.Ref

class LevelListAdapter(@JvmField val context: Context, @JvmField val levels: Array<Level>,
                       @JvmField val fileName: String, @JvmField val gameId: Int, @JvmField val catId: Int)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Preferences are opened once per adapter and read fresh on every bind, so scores saved later
     * show up after the rows are rebound.
     */
    private val prefs : SharedPreferences = context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)

    override fun getItemCount() = levels.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates LevelViewHolder.
        val viewHolder = holder as LevelViewHolder
        // Both typefaces are reloaded from assets on every bind.
        val deliusTypeface = Typeface.createFromAsset(context.assets, "font/delius.otf")
        val rubikbTypeface = Typeface.createFromAsset(context.assets, "font/rubikb.otf")
        viewHolder.countText.typeface = rubikbTypeface

        // Assign different card colours based on the position number
        when (position%5) {
            // Colours repeat every five rows; for example, position 7 gives 7 % 5 = 2 and so dtd5.
            0 -> { viewHolder.card.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd4, null)) }
            1 -> { viewHolder.card.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd3, null)) }
            2 -> { viewHolder.card.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd5, null)) }
            3 -> { viewHolder.card.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd2, null)) }
            4 -> { viewHolder.card.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd1, null)) }
        }

        // The question total comes from the level data, not from preferences, and is the
        // denominator of the count text.
        val totalQuestions = levels[position].questions.size
        // The title shows levelNumber, while every preference key below is built from levelId.
        viewHolder.titleText.text = String.format(context.getString(R.string.level), levels[position].levelNumber)
        viewHolder.titleText.typeface = deliusTypeface
        viewHolder.detailText.typeface = deliusTypeface

        // If the level has a saved score
        var locked = true
        // Whether the score key exists decides completion; the stored score itself is only used
        // for the detail text.
        if (prefs.contains(String.format(context.getString(R.string.pref_level_score), levels[position].levelId))) {
            // Get the question count the user received
            val questionCount = prefs.getInt(String.format(context.getString(R.string.pref_question_count), levels[position].levelId), 10)
            // Show the user's question count
            viewHolder.countText.text = String.format("%d/%d", questionCount, totalQuestions)

            // Determine rating display based on question count
            locked = false
            // Stars follow the count: 0 to 6 gives star0, 7 or 8 gives star1, 9 gives star2 and 10
            // gives star3; for example, 8/10 shows star1, and a count outside 0 to 10 sets no icon
            // in this branch.
            if (questionCount in 0..6) {
                viewHolder.icon.setImageResource(R.drawable.star0)
            } else if (questionCount == 7 || questionCount == 8) {
                viewHolder.icon.setImageResource(R.drawable.star1)
            } else if (questionCount == 9) {
                viewHolder.icon.setImageResource(R.drawable.star2)
            } else if (questionCount == 10) {
                viewHolder.icon.setImageResource(R.drawable.star3)
            }

            // Count text is visible only for completed levels; the other branches hide it.
            viewHolder.countText.visibility = View.VISIBLE

            // The score is read with a default of 0, but the key is known to exist in this branch.
            viewHolder.detailText.text = String.format(context.getString(R.string.level_score),
                prefs.getInt(String.format(context.getString(R.string.pref_level_score), levels[position].levelId), 0))

        } else {
            // Current level has no saved score
            if (position > 0) {
                // If the previous level has a saved score, show current level as ready for play
                if (prefs.contains(String.format(context.getString(R.string.pref_level_score), levels[position].levelId - 1))) {
                    // Unlocking checks levelId - 1, not the row above, so a level with id 12
                    // becomes playable once a score for id 11 exists.
                    viewHolder.icon.setImageResource(R.drawable.play)
                    viewHolder.detailText.text = context.getString(R.string.level_play)
                    viewHolder.countText.visibility = View.GONE
                    locked = false

                    // Previous level has no saved score, show level as locked
                } else {
                    // locked stays true only in this branch, and the click listener receives it.
                    viewHolder.detailText.text = context.getString(R.string.level_lock)
                    viewHolder.icon.setImageResource(R.drawable.lock)
                    viewHolder.countText.visibility = View.GONE
                }

            } else {
                // This is the first level - display it as ready for play
                viewHolder.countText.visibility = View.GONE
                // The first row is always playable, whatever its id.
                viewHolder.icon.setImageResource(R.drawable.play)
                viewHolder.detailText.text = context.getString(R.string.level_play)
                locked = false
            }
        }

        // Handles click callbacks for the level card view
        viewHolder.card.setOnClickListener(LevelSelectClickListener(viewHolder, this ,Ref.BooleanRef().apply { element = locked }, position))
    }

    inner class LevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.item_image)
        val titleText: TextView = itemView.findViewById(R.id.item_title)
        val detailText: TextView = itemView.findViewById(R.id.item_detail)
        @JvmField val card : CardView = itemView.findViewById(R.id.level_card_view)
        val countText : TextView = itemView.findViewById(R.id.qcount)

    }

    /**
     * viewType is ignored; every row uses the same card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.level_card_layout, parent, false)
        return LevelViewHolder(layoutView)
    }
}
