/*
 * Binds the answer cards for one quiz question and, on the same pass, fills the shared question,
 * word, definition and example views passed in. questionIndex selects the question for both
 * getItemCount and onBindViewHolder, so whoever changes it must notify the adapter afterwards.
 * Each bind reads the language preference and uses the US variant of a field when the language is
 * "us" and that variant is non-null, otherwise the default field. The option's status drives card
 * colour and animation, quizType drives how the shared header views are filled, and each card's
 * click goes to an AnswerClickListener carrying the resolved texts.
 */
package app.quiz.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvilia.quiz.spelling.Question
import com.welvilia.quiz.spelling.R

class QuestionAdapter(private val context: Context, private val questions: ArrayList<Question>,
                      private val questionText: TextView, private val dictWord: TextView,
                      private val dictDefi: TextView, private val dictExam: TextView,
                      private val quizType: Int, private val tts: TextToSpeech,
                      private val ttsEnabled: Boolean): RecyclerView.Adapter<QuestionAdapter.OptionHolder>() {

    var questionIndex = 0
    var initialized = true
    var listener: OnAnswerListener? = null
    private val defaultTextColors: ColorStateList

    init {
        // The question view's original colour list is captured once so status 0 can restore it on
        // recycled holders that were tinted white.
        defaultTextColors = questionText.textColors
    }

    /**
     * The count always comes from the default options list, while binding indexes optionsUS by the
     * same position when the US list is used.
     */
    override fun getItemCount(): Int {
        return questions[questionIndex].options.size
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        // The typeface is created from assets on every bind, not cached.
        val serif = Typeface.createFromAsset(context.assets, "font/delius.otf")

        // An unset preference falls back to "uk"; only the exact value "us" switches to the US
        // fields.
        val lang = context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE).getString(context.getString(R.string.pref_pref_lang),"uk").toString()

        val status: Int = if (lang == "us" && questions[questionIndex].optionsUS != null) {
            questions[questionIndex].optionsUS!![position].status
        } else {
            questions[questionIndex].options[position].status
        }

        // Status 1 colours the card with ToptBG and plays the press animation, status 2 uses
        // FoptBG and the shake animation; any other value besides 0 leaves the recycled card's
        // previous colours in place.
        when (status) {
            0 -> {
                holder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.optBG, null))
                holder.textView.setTextColor(defaultTextColors)
            }
            1 -> {
                holder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.ToptBG, null))
                holder.textView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                holder.cardView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.press))
            }
            2 -> {
                holder.cardView.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.FoptBG, null))
                holder.textView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                holder.cardView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
            }
        }
        val word: String = if (lang == "us" && questions[questionIndex].questionWordUS != null) {
            questions[questionIndex].questionWordUS!!
        } else {
            questions[questionIndex].questionWord
        }
        val definition: String = if (lang == "us" && questions[questionIndex].definitionUS != null) {
            questions[questionIndex].definitionUS!!
        } else {
            questions[questionIndex].definition.toString()
        }
        val example: String? = if (lang == "us" && questions[questionIndex].exampleUS != null) {
            questions[questionIndex].exampleUS
        } else {
            questions[questionIndex].example
        }

        when {
            // These shared views are rewritten on every bound card with the same values. A
            // quizType outside all listed ranges, such as 33 to 39 or above 56, leaves them
            // unchanged.
            quizType in 0..8 || quizType in 40..56 -> {
                questionText.text = context.getString(R.string.spelling_question)
                if (ttsEnabled) {
                    dictWord.text = word
                } else {
                    dictWord.text = String.format("%s \ud83d\udd0a", word)
                }
                // Tapping the word hands this adapter and the resolved word to SpeakWordListener.
                dictWord.setOnClickListener(SpeakWordListener(this, word))
                val defFormat = String.format(context.getString(R.string.def), definition)
                dictDefi.text = HtmlCompat.fromHtml(defFormat, HtmlCompat.FROM_HTML_MODE_LEGACY)
                val exFormat = String.format(context.getString(R.string.example), example)
                dictExam.text = HtmlCompat.fromHtml(exFormat, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            quizType == 9 -> {
                val synoFormat = String.format(context.getString(R.string.syno_question), word)
                questionText.text = HtmlCompat.fromHtml(synoFormat, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            quizType == 10 -> {
                val antoFormat = String.format(context.getString(R.string.anto_question), word)
                questionText.text = HtmlCompat.fromHtml(antoFormat, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            quizType == 11 -> {
                val pluralFormat = String.format(context.getString(R.string.plural_question), word)
                questionText.text = HtmlCompat.fromHtml(pluralFormat, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            quizType == 12 -> {
                val sptFormat = String.format(context.getString(R.string.spt_question), word)
                questionText.text = HtmlCompat.fromHtml(sptFormat, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // The displayed odd word is the last option flagged isAnswer in the chosen language
            // list; with no flagged option it stays empty.
            quizType in 13..17 -> {
                questionText.text = context.getString(R.string.odd_question)
                var oddWord = ""
                if (lang == "us" && questions[questionIndex].optionsUS != null) {
                    for (option in questions[questionIndex].optionsUS!!) {
                        if (option.isAnswer) {
                            oddWord = option.option
                        }
                    }
                } else {
                    for (option in questions[questionIndex].options) {
                        if (option.isAnswer) {
                            oddWord = option.option
                        }
                    }
                }
                dictWord.text = oddWord
                val justFormat = String.format(context.getString(R.string.justi), word)
                dictDefi.text = HtmlCompat.fromHtml(justFormat, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // Only the question line is set here, to the resolved word; the dictionary views are
            // left untouched.
            quizType in 18..32 -> {
                questionText.text = word
            }
        }
        holder.textView.typeface = serif
        // Same language rule as the status lookup above, so the text and colour of a card come
        // from the same option list.
        if (lang == "us" && questions[questionIndex].optionsUS != null) {
            holder.textView.text = questions[questionIndex].optionsUS!![position].option
        } else {
            holder.textView.text = questions[questionIndex].options[position].option
        }

        // A new listener is attached on each bind, capturing this position and the
        // language-specific word, definition and example.
        holder.cardView.setOnClickListener(AnswerClickListener(this, lang, position, word, definition, example))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.option_card_layout, parent, false)
        return OptionHolder(view)
    }

    inner class OptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView: CardView = itemView.findViewById(R.id.option_card_view)
        var textView: TextView = itemView.findViewById(R.id.option_text)
    }

    /**
     * Any speech still playing is stopped whenever a card is recycled, such as when the list
     * scrolls or is rebound.
     */
    override fun onViewRecycled(holder: OptionHolder) {
        if (tts.isSpeaking) {
            tts.stop()
        }
    }

    interface OnAnswerListener {
        fun onAnswerChanged(isCorrect: Boolean, isRight: Boolean, option: String, word: String,
                            definition: String, example: String)
    }
}
