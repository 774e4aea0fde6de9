/*
 * Renders the answer options of the current question as cards in a RecyclerView, using US-variant
 * text when the saved language preference is "us" and such data exists. Each bind colors the card
 * by the option's status, reports the question's word, definition, example and option list through
 * onOptionSelected, and attaches an OptionClickListener carrying those values. Callers switch
 * questions by changing currentQuestionIndex and then refreshing the adapter.
 */
package app.listeners

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvilia.quiz.spelling.Option
import com.welvilia.quiz.spelling.Question
import com.welvilia.quiz.spelling.R
import kotlin.jvm.internal.Ref

class OptionsAdapter(
    @JvmField val context: Context,
    @JvmField val questions: ArrayList<Question>,
    val defaultTextColor: ColorStateList,
    @JvmField val accentColor: Int,
    val onOptionSelected: (String, String, String?, ArrayList<Option>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Single-method interface, so a lambda can be assigned to listener.
     */
    fun interface OptionSelectionListener {
        fun onResult(
            isCorrect: Boolean,
            showNext: Boolean,
            word: String,
            definition: String,
            example: String?,
            value: String?
        )
    }

    @JvmField var listener: OptionSelectionListener? = null
    @JvmField var isEnabled: Boolean = true
    @JvmField var position: Int = 0
    /**
     * Index into questions of the question being shown; the item count and every bind read it, so
     * it must stay within the list's bounds.
     */
    @JvmField var currentQuestionIndex: Int = 0


    /**
     * Counts the default option list; binding the US list at these positions relies on it being at
     * least as long.
     */
    override fun getItemCount(): Int = questions[currentQuestionIndex].options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.option_card_layout, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, cardPosition: Int) {
        val optionHolder = holder as OptionViewHolder
        val resources = context.resources
        val option4CardBG = ResourcesCompat.getColor(resources, R.color.optBG, null)
        val trueOption4CardBG = ResourcesCompat.getColor(resources, R.color.ToptBG, null)
        val falseOption4CardBG = ResourcesCompat.getColor(resources, R.color.FoptBG, null)
        val trueOptionTextColor = ResourcesCompat.getColor(resources, R.color.white, null)

        val sharedPref = context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)
        // Preferences are read on every bind; a missing value falls back to "uk", which selects
        // the default texts.
        val prefLang = sharedPref.getString(context.getString(R.string.pref_pref_lang), "uk").toString()
        val data = questions[currentQuestionIndex] // Access the Question object

        // Get status from the correct option variant
        val optionStatus = if (prefLang == "us" && data.optionsUS != null) {
            // The US status is used only when the preference is "us" and optionsUS is non-null;
            // otherwise the default option's status applies.
            data.optionsUS!![cardPosition].status
        } else {
            data.options[cardPosition].status
        }

        // Status 0 gives the neutral look, 1 the correct look with a press animation, 2 the wrong
        // look with a shake; any other value sets nothing, so a recycled card keeps its earlier
        // colors.
        when (optionStatus) {
            0 -> {
                optionHolder.cardView.setCardBackgroundColor(option4CardBG)
                optionHolder.optionText.setTextColor(defaultTextColor)
            }
            1 -> {
                optionHolder.cardView.setCardBackgroundColor(trueOption4CardBG)
                optionHolder.optionText.setTextColor(trueOptionTextColor)
                optionHolder.cardView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.press))
            }
            2 -> {
                optionHolder.cardView.setCardBackgroundColor(falseOption4CardBG)
                optionHolder.optionText.setTextColor(trueOptionTextColor)
                optionHolder.cardView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
            }
        }

        var word = data.questionWord
        if (prefLang == "us" && data.questionWordUS != null) {
            word = data.questionWordUS!!
        }

        // The template turns the value into a String; were it null, the text would read "null".
        var definition = "${data.definition}"
        if (prefLang == "us" && data.definitionUS != null) {
            definition = data.definitionUS!!
        }

        var example = data.example
        if (prefLang == "us" && data.exampleUS != null) {
            example = data.exampleUS!!
        }

        // Handle option text
        if (prefLang == "us" && data.optionsUS != null) {
            optionHolder.optionText.text = data.optionsUS!![cardPosition].option
            // The callback fires once per bound card, so with four visible options it runs four
            // times with the same values.
            onOptionSelected(word, definition, example, data.optionsUS!!)
        } else {
            optionHolder.optionText.text = data.options[cardPosition].option
            onOptionSelected(word, definition, example, data.options)
        }

        // Values go in Ref.ObjectRef holders, the mutable wrappers Kotlin uses for captured vars,
        // so the listener receives boxes rather than plain strings.
        optionHolder.cardView.setOnClickListener(
            OptionClickListener(this, prefLang,
            cardPosition,
            Ref.ObjectRef<String>().apply { element = word },
            Ref.ObjectRef<String>().apply { element = definition },
            Ref.ObjectRef<String?>().apply { element = example }
        )
        )
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.option_card_view)
        val optionText: TextView = view.findViewById(R.id.option_text)
    }
}
