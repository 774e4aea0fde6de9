/*
 * Renders the answer options of one quiz question as cards and colours each card by its answer
 * status. The adapter holds the whole question list plus a cursor, questionIndex, so moving to
 * another question changes the cursor rather than the data. Each bound card gets a
 * QuizOptionClickListener holding this adapter and its position. That lets the listener reach the
 * public fields selectedIndex, enabled and listener.
 */
package app.listeners

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvilia.quiz.spelling.CGQuiz
import com.welvilia.quiz.spelling.QuestionData
import com.welvilia.quiz.spelling.R

/**
 * Every bind and the item count read questions[questionIndex], so changing questionIndex needs a
 * full rebind. An index out of range throws.
 */
class OptionAdapter(
    @JvmField val context: CGQuiz,
    @JvmField val questions: ArrayList<QuestionData>,
    questionText: TextView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The question text's own colour list, captured once so unanswered options can go back to it
     * after being shown white.
     */
    val optionNumberTextColor: ColorStateList
    @JvmField var selectedIndex = 0
    @JvmField var questionIndex = 0
    @JvmField var enabled = true
    @JvmField var listener: OnChoiceListener? = null

    init {
        optionNumberTextColor = questionText.textColors
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val optionHolder = holder as OptionViewHolder

        // Status: 0 = not answered, 1 = correct, 2 = incorrect
        when (questions[questionIndex].options[position].status) {
            // Status 0 resets both colours, because a recycled holder may still carry the white
            // text of an answered option.
            0 -> {
                optionHolder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.optBG, null))
                optionHolder.textView.setTextColor(optionNumberTextColor)
            }
            1 -> {
                optionHolder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.ToptBG, null))
                optionHolder.textView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                // Plays on every bind while the status is 1, so each rebind of an answered card
                // runs the press animation again.
                optionHolder.cardView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.press))
            }
            // Any status other than 0, 1 or 2 leaves whatever colours the recycled holder last
            // had.
            2 -> {
                optionHolder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.FoptBG, null))
                optionHolder.textView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                optionHolder.cardView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.shake))
            }
        }

        optionHolder.textView.text = questions[questionIndex].options[position].option

        // A new listener on each bind replaces the old one, so a recycled card reports its current
        // position.
        optionHolder.cardView.setOnClickListener(QuizOptionClickListener(this,position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.option_card_layout, parent, false)
        return OptionViewHolder(view)
    }

    /**
     * Follows the current question: a question with 4 options shows 4 cards.
     */
    override fun getItemCount(): Int = questions[questionIndex].options.size

    inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView: CardView = itemView.findViewById(R.id.option_card_view)
        var textView: TextView = itemView.findViewById(R.id.option_text)
    }

    interface OnChoiceListener {
        fun onChoice(answered: Boolean)
    }
}
