/*
 * Lists the levels of a quiz as cards and shows for each whether it is locked, ready to play or
 * already scored, using values kept in the app's shared preferences. Each bind checks two
 * preference keys built from the level's id. The first is a score key whose presence marks the
 * level as played, and the second is a count key holding its correct answers. The lock state
 * worked out during the bind goes to a LevelClickListener attached to the card, along with the
 * holder, this adapter and the position.
 */
package app.listeners

import android.content.Context
import android.content.SharedPreferences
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

class LevelAdapter(@JvmField val context: Context, @JvmField val levels: Array<Level>, @JvmField val fileName: String, @JvmField val gameId: Int, @JvmField val catId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Opened once per adapter and read on every bind, so scores saved elsewhere show up the next
     * time a card is bound.
     */
    private val  prefs: SharedPreferences = context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)




    inner class LevelViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
        var icon: ImageView = itemView.findViewById(R.id.item_image)
        var title: TextView = itemView.findViewById(R.id.item_title)
        var detail: TextView = itemView.findViewById(R.id.item_detail)
        @JvmField var cardView: CardView = itemView.findViewById(R.id.level_card_view)
        var questionCount: TextView = itemView.findViewById(R.id.qcount)

    }

    override fun getItemCount(): Int {
        return levels.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = holder as LevelViewHolder
        // Starts locked; each branch that finds the level played or reachable clears it.
        var isLocked = true

        // Uses the same five-colour cycle by position: positions 0 and 5 get dtd4, and position 4
        // gets dtd1.
        when (position%5) {

            0 -> folder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd4,null))
            1 -> folder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd3,null))
            2 -> folder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd5,null))
            3 -> folder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd2,null))
            4 -> folder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd1,null))
        }



        val qCount = levels[position].questions.size
        folder.title.text = context.getString(R.string.level).format(levels[position].levelNumber)

        if (prefs.contains(context.getString(R.string.pref_level_score).format(levels[position].levelId))) {

            val correctAnswers = context.getString(R.string.pref_question_count).format(levels[position].levelId)
                    .let { levelCount ->
                        prefs.getInt(levelCount, 10) }
            folder.questionCount.text = "%d/%d".format(correctAnswers, qCount)


            isLocked = false

            // Stars follow the number of correct answers: 0 to 6 gives none, 7 or 8 gives one, 9
            // gives two and 10 gives three. A level scored 8 of 10 therefore shows star1.
            when (correctAnswers) {
                in 0..6 -> {
                    folder.icon.setImageResource(R.drawable.star0)

                }
                7,8 ->{
                    folder.icon.setImageResource(R.drawable.star1)
                }
                9 -> {
                    folder.icon.setImageResource(R.drawable.star2)

                }
                10 -> {
                    folder.icon.setImageResource(R.drawable.star3)

                }
            }
            folder.questionCount.visibility = View.VISIBLE


            folder.detail.text = context.getString(R.string.level_score).format(prefs.getInt(context.getString(R.string.pref_level_score).format(levels[position].levelId), 0))
        } else {

            if (position > 0) {
                // Checks levelId - 1 rather than the previous list entry, so unlocking follows
                // consecutive ids. For example, the level with id 12 opens once a score is stored
                // for id 11.
                if (prefs.contains(context.getString(R.string.pref_level_score).format(levels[position].levelId - 1))) {

                    folder.icon.setImageResource(R.drawable.play)
                    folder.detail.text = context.getString(R.string.level_play)
                    folder.questionCount.visibility = View.GONE
                    isLocked = false
                } else {
                    folder.detail.text = context.getString(R.string.level_lock)
                    folder.icon.setImageResource(R.drawable.lock)
                    folder.questionCount.visibility = View.GONE

                }

            } else {
                // The first position is always playable.
                folder.questionCount.visibility = View.GONE
                folder.icon.setImageResource(R.drawable.play)
                folder.detail.text = context.getString(R.string.level_play)
                isLocked = false
            }
        }
        // isLocked is wrapped in a fresh BooleanRef on each bind, so each click listener holds the
        // state from its own bind.
        folder.cardView.setOnClickListener(LevelClickListener(folder, this, Ref.BooleanRef().apply { element = isLocked }, position))


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.level_card_layout, parent, false)
        return LevelViewHolder(view)
    }


}
