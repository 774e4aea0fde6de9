/*
 * Handles clicks for two screens, with the constructor used deciding which one: the first
 * constructor sets up the language sheet's US button and the second sets up the word-of-the-day
 * favourite card. Each constructor fills only its own lateinit fields, so onClick must take the
 * branch that matches mode; reading the other mode's fields would throw. State goes back to the
 * caller through Ref holders. proposedLang is the same holder the sheet's save listener later
 * reads. isFav is flipped here, so the next click toggles the other way. The favourite branch
 * changes the label and card colour only when addFavWord or removeFavWord reports success.
 */
package app.listeners

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.welvilia.quiz.spelling.FavWord
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.WordOfTheDay
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Shared click handler: mode 0 selects the US language in [LanguagePrefSheet],
 * mode 1 adds or removes the word of the day as a favourite.
 */
class ActionClickListener : View.OnClickListener {
    /**
     * Set once per constructor; onClick treats 0 as the language branch and every other value as
     * the favourite branch.
     */
    private val mode: Int
    private val card: CardView
    private lateinit var button: LinearLayout
    private lateinit var sheet: LanguagePrefSheet
    /**
     * Shared with the sheet's other listeners, so writing element here changes what the save card
     * later stores.
     */
    private lateinit var proposedLang: Ref.ObjectRef<String>
    private lateinit var ukCheckmark: ImageView
    private lateinit var usCheckmark: ImageView
    private lateinit var fragment: WordOfTheDayBottomSheet
    /**
     * Shared holder that keeps the current favourite state across clicks and with the fragment
     * that created it.
     */
    private lateinit var isFav: Ref.BooleanRef
    private lateinit var data: WordOfTheDay
    private lateinit var favText: TextView
    private lateinit var lang: String

    constructor(
        button: LinearLayout,
        sheet: LanguagePrefSheet,
        card: CardView,
        proposedLang: Ref.ObjectRef<String>,
        ukCheckmark: ImageView,
        usCheckmark: ImageView
    ) {
        mode = 0
        this.button = button
        this.sheet = sheet
        this.card = card
        this.proposedLang = proposedLang
        this.ukCheckmark = ukCheckmark
        this.usCheckmark = usCheckmark
    }

    constructor(
        card: CardView,
        fragment: WordOfTheDayBottomSheet,
        isFav: Ref.BooleanRef,
        data: WordOfTheDay,
        favText: TextView,
        lang: String
    ) {
        mode = 1
        this.card = card
        this.fragment = fragment
        this.isFav = isFav
        this.data = data
        this.favText = favText
        this.lang = lang
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                button.startAnimation(AnimationUtils.loadAnimation(sheet.activity, R.anim.press))
                // dtd5 is the colour LanguagePrefSheet gives the save card once a language is
                // stored, so picking US makes the card look ready to save.
                card.setCardBackgroundColor(ResourcesCompat.getColor(sheet.resources, R.color.dtd5, null))
                proposedLang.element = "us"
                // Hides the UK checkmark and shows the US one.
                ukCheckmark.visibility = View.GONE
                usCheckmark.visibility = View.VISIBLE
            }
            else -> {
                card.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.press))
                if (isFav.element) {
                    // On failure nothing changes, so the word stays a favourite and the label
                    // still offers removal.
                    if (removeFavWord(fragment.requireContext(), data.word)) {
                        isFav.element = false
                        favText.text = fragment.requireContext().getString(R.string.add_fav)
                        card.setCardBackgroundColor(ResourcesCompat.getColor(fragment.resources, R.color.dtd5, null))
                    }
                } else {
                    // US texts are used only when present, otherwise the default ones
                    val definition = if (lang == "us") data.definitionUS ?: data.definition else data.definition
                    val example = if (lang == "us") data.exampleUS ?: data.example else data.example
                    val context = fragment.requireContext()
                    // Capitalises only the first character, with Locale.ROOT so the device locale
                    // cannot change the mapping: "apple" becomes "Apple", while "Apple" stays as
                    // it is.
                    val word = data.word.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                    }
                    // The stored entry uses the US or default texts chosen above, so a word saved
                    // with lang "us" keeps the US wording.
                    if (addFavWord(context, FavWord(word, definition, example))) {
                        isFav.element = true
                        favText.text = fragment.requireContext().getString(R.string.remove_fav)
                        card.setCardBackgroundColor(ResourcesCompat.getColor(fragment.resources, R.color.dtd1, null))
                    }
                }
            }
        }
    }
}
