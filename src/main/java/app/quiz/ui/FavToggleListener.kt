package app.quiz.ui

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.welvilia.quiz.spelling.FavWord
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.WordOfTheDay
import java.util.Locale
import kotlin.jvm.internal.Ref
import quiz.spelling.util.QuizUtils

/**
 * Listener class for adding/removing words from favorites
 *
 * @property button             The [CardView] used to toggle favorites.
 * @property parent             The parent [WordOfTheDaySheet]
 * @property isFavWord          Holds whether the current [wotdOfTheDay] is a favorite.
 * @property wotdOfTheDay       The word of the day data.
 * @property buttonText         The [TextView] representing the button text.
 * @property dialect            The user's preferred dialect.
 */
class FavToggleListener(
    private val button: CardView,
    private val parent: WordOfTheDaySheet,
    private val isFavWord: Ref.BooleanRef,
    private val wotdOfTheDay: WordOfTheDay,
    private val buttonText: TextView,
    private val dialect: String
) : View.OnClickListener {

    /**
     * Defines what action to take when clicked.
     *
     * @param view The [View] that was clicked.
     */
    override fun onClick(view: View?) {
        //Press animation
        button.startAnimation(AnimationUtils.loadAnimation(parent.context, R.anim.press))

        //If currently favorite, attempt to remove the word from favorites.
        if (isFavWord.element) {
            // The flag, text and colour change only when removal reports success. On failure the
            // button keeps its current state.
            if (QuizUtils.removeFavWord(parent.requireContext(), wotdOfTheDay.word)) {
                isFavWord.element = false

                buttonText.text = parent.requireContext().getString(R.string.add_fav)
                button.setCardBackgroundColor(ResourcesCompat.getColor(parent.resources, R.color.dtd5, null))
            }
        } else {
            //Get the definition
            val def =
                if (dialect == "us" && wotdOfTheDay.definitionUS != null) wotdOfTheDay.definitionUS
                else wotdOfTheDay.definition

            //Get the example
            val ex =
                if (dialect == "us" && wotdOfTheDay.exampleUS != null) wotdOfTheDay.exampleUS
                else wotdOfTheDay.example

            // Only the stored copy is capitalised. wotdOfTheDay.word itself is left unchanged.
            var storedWord = wotdOfTheDay.word
            // An empty word is stored as it is.
            if (storedWord.isNotEmpty()) {
                //Title-case the first letter independent of the device locale
                val first: String = if (Character.isLowerCase(storedWord[0])) {
                    // Locale.ROOT keeps the result the same on every device locale. Uppercasing
                    // can produce more than one character, for example 'ß' becomes "SS". The tail
                    // is lowercased so "ßa" becomes "Ssa".
                    var temp = storedWord[0].toString().uppercase(Locale.ROOT)
                    if (temp.length > 1) {
                        // For 'ŉ', the multi-character uppercase form is kept unchanged.
                        if (storedWord[0] != 'ŉ') {
                            temp = "${temp[0]}${temp.substring(1).lowercase(Locale.ROOT)}"
                        }
                    } else {
                        // A single character uses its titlecase form, which differs from uppercase
                        // for digraphs such as 'ǆ' (titlecase 'ǅ').
                        temp = storedWord[0].titlecaseChar().toString()
                    }
                    temp
                } else {
                    storedWord[0].toString()
                }
                storedWord = first + storedWord.substring(1)
            }

            //Store favorite
            if (QuizUtils.addFavWord(parent.requireContext(), FavWord(storedWord, def, ex))) {
                isFavWord.element = true

                buttonText.text = parent.requireContext().getString(R.string.remove_fav)
                button.setCardBackgroundColor(ResourcesCompat.getColor(parent.resources, R.color.dtd1, null))
            }
        }
    }
}
