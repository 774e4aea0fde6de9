/*
 * Shows the word of the day in a styled bottom sheet with today's date, the word, its definition,
 * an optional example and a favourite button. onCreateView reads the stored language preference
 * and uses it to choose between US and default text. It also creates the TextToSpeech engine that
 * onDestroyView later stops and releases. A one-shot layout listener then sets the sheet's peek
 * height to the content's height. showWordOnly must be set before the view is created for it to
 * have any effect.
 */
package app.listeners

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.welvilia.quiz.spelling.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import kotlin.jvm.internal.Ref

class WordOfTheDayBottomSheet : SuperBottomSheetFragment() {

    /**
     * Assigned only in onCreateView. Because it is lateinit, reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tts: TextToSpeech
    /**
     * When true, the word is shown without the suffix that the other branch appends.
     */
    @JvmField
    var showWordOnly = false
    @JvmField
    var ttsError = false

    /**
     * The overrides below are library hooks that style the sheet: corner radius, status-bar colour
     * and background colour.
     */
    override fun getCornerRadius(): Float {
        return 50f
    }

    override fun getStatusBarColor(): Int {
        return Color.BLACK
    }

    override fun getBackgroundColor(): Int {
        return Color.parseColor("#FFE0B2") // A light orange
    }

    /**
     * Runs however the sheet closes (dismiss, swipe, back, a tap outside). tts is set in
     * onCreateView; stop() ends any speech before shutdown() releases the engine.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tts.stop()
        tts.shutdown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.wotd_bottomsheet_layout, container, false)

        // Initialize views
        val dateTV: TextView = view.findViewById(R.id.wotdbsdate)
        val wordTV: TextView = view.findViewById(R.id.wotdbsword)
        val definitionTV: TextView = view.findViewById(R.id.wotdbsdef)
        val exampleTV: TextView = view.findViewById(R.id.wotdbsexample)
        val favBtn: CardView = view.findViewById(R.id.addRemoveFavBtn)
        val favTV: TextView = view.findViewById(R.id.addRemoveFavText)
        // The !! throws a NullPointerException if no word of the day is returned, so the sheet
        // cannot be built without one.
        val wotd = getWordOfTheDay(requireActivity().application)!!
        val prefs = requireContext().getSharedPreferences(requireContext().getString(R.string.pref_file), Context.MODE_PRIVATE)
        // Falls back to "uk" when the preference is unset. Only the exact value "us" selects the
        // US definition and example below.
        val pref = prefs.getString(requireContext().getString(R.string.pref_pref_lang), "uk").toString()

        tts =
            TextToSpeech(context, SheetTtsInitListener(pref, this, 1))

        // Initialize favorite state
        val isFavorite = Ref.BooleanRef()
        val word = wotd.word
        // The match ignores case, so a favourite stored as "Apple" counts for "apple". The
        // button's label and colour follow this result.
        isFavorite.element = getFavWordList(requireContext()).words.any { it.word.equals(word, ignoreCase = true) }
        if (isFavorite.element) {
            favTV.text = requireContext().getString(R.string.remove_fav)
            favBtn.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.dtd1, null))
        } else {
            favTV.text = requireContext().getString(R.string.add_fav)
            favBtn.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.dtd5, null))
        }

        // Add click listener to favorite button
        favBtn.setOnClickListener(
            ActionClickListener(
                favBtn,
                this,
                isFavorite,
                wotd,
                favTV,
                pref
            )
        )

        // Attach a listener to adjust the peek height once layout is ready
        view.viewTreeObserver?.addOnGlobalLayoutListener(SheetHeightListener(view))

        // Set date
        val calendar = Calendar.getInstance()
        // Every specifier reads argument 1, the calendar: the full weekday name, the full month
        // name, the day of the month without a leading zero, and the four-digit year, all
        // formatted in the default locale.
        val dateFormat = "%1\$tA, %1\$tB %1\$te, %1\$tY"
        dateTV.text = String.format(dateFormat, calendar)

        // Set word
        if (showWordOnly) {
            wordTV.text = wotd.word
        } else {
            // Otherwise a space and a fixed suffix character are appended to the word.
            val wordFormat = "%s \uD83D\uDD0A"
            wordTV.text = String.format(wordFormat, wotd.word)
        }

        // Add click listener to the word
        wordTV.setOnClickListener(
            ClickHandler(
                6,
                this,
                wotd
            )
        )

        // Set definition
        val definition =
            if (pref == "us" && wotd.definitionUS != null) {
                // This branch runs only when pref is "us" and definitionUS is non-null. For
                // example, pref "us" with a null definitionUS falls through to the default
                // definition. Both branches fill the def string resource and render it as
                // legacy-mode HTML.
                val defFormat = view.context.getString(R.string.def)
                val defStr = String.format(defFormat, wotd.definitionUS)
                HtmlCompat.fromHtml(defStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                val defFormat = view.context.getString(R.string.def)
                val defStr = String.format(defFormat, wotd.definition)
                HtmlCompat.fromHtml(defStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        definitionTV.text = definition

        // Set example
        if (wotd.example != null) {
            // This is reached only when example is non-null, so a non-null exampleUS alone never
            // shows an example. The choice between US and default text follows the same rule as
            // the definition.
            val example =
                if (pref == "us" && wotd.exampleUS != null) {
                    val exFormat = view.context.getString(R.string.example)
                    val exStr = String.format(exFormat, wotd.exampleUS)
                    HtmlCompat.fromHtml(exStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    val exFormat = view.context.getString(R.string.example)
                    val exStr = String.format(exFormat, wotd.example)
                    HtmlCompat.fromHtml(exStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            exampleTV.text = example
        } else {
            // GONE removes the view from layout, so it takes up no space in the sheet.
            exampleTV.visibility = View.GONE
        }

        return view
    }

    /**
     * Listener to adjust the peek height of the BottomSheet once its content is drawn.
     */

    class SheetHeightListener(private val sheetView: View) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The behaviour sits on the sheet's parent container. BottomSheetBehavior.from throws
            // IllegalArgumentException if that parent's layout params carry no
            // BottomSheetBehavior.
            val behavior = BottomSheetBehavior.from(sheetView.parent as View)

            // Set peek height based on the view's measured height
            behavior.peekHeight = sheetView.height
            // Removing the listener limits this to the first layout pass. Without it, every later
            // relayout would reset the peek height again.
            sheetView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }
}
