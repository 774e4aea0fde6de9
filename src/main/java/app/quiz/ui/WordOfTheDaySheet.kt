/*
 * Builds the word-of-the-day sheet's view: it loads the word through QuizUtils, reads the dialect
 * preference (default "uk") and fills the date, word, definition and example views, using the US
 * definition or example only when the dialect is "us" and that US field is non-null. A
 * TextToSpeech engine is created in onCreateView and shut down in onDestroyView. Favorite state
 * lives in a Ref.BooleanRef shared with FavToggleListener, which flips it and restyles the button
 * on each click. A one-shot layout listener passes the laid-out height to the sheet's behavior.
 */
package app.quiz.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.welvilia.quiz.spelling.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import kotlin.jvm.internal.Ref
import quiz.spelling.util.QuizUtils

/**
 * BottomSheet dialog that shows the word of the day.
 */
class WordOfTheDaySheet : c.b.a.f_2() {

    /**
     * Assigned in onCreateView with an init listener that receives this sheet; reading it before
     * onCreateView has run throws, because it is lateinit.
     */
    lateinit var tts: TextToSpeech

    //When set, the word is shown without the speaker icon
    @JvmField var plainWord = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val v = inflater.inflate(R.layout.wotd_bottomsheet_layout, container, false)

        val wotdbstitle = v.findViewById<TextView>(R.id.wotdbstitle)
        val wotdbsdate = v.findViewById<TextView>(R.id.wotdbsdate)
        val wotdbsword = v.findViewById<TextView>(R.id.wotdbsword)
        val wotdbsdef = v.findViewById<TextView>(R.id.wotdbsdef)
        val wotdbsexample = v.findViewById<TextView>(R.id.wotdbsexample)

        //Favorites
        val addRemoveFavBtn: CardView = v.findViewById(R.id.addRemoveFavBtn)
        val addRemoveFavText: TextView = v.findViewById(R.id.addRemoveFavText)

        //Load Word of the Day
        val wordOfTheDay = QuizUtils.loadWordOfTheDay(requireActivity().application)!!

        //Get saved dialect from preferences
        val prefs = requireContext().getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        val dialect = prefs.getString(getString(R.string.pref_pref_lang), "uk").toString()

        //Initialize TTS engine
        tts = TextToSpeech(context, WordOfTheDayTtsInitListener(dialect, this))

        //Toggle Favorites
        val isFavWord = Ref.BooleanRef()
        // The comparison ignores case, so a stored favorite "Apple" matches a word of the day
        // "apple"; this matters because FavToggleListener stores the word with its first letter
        // title-cased.
        isFavWord.element = QuizUtils.loadFavWords(requireContext()).words.any { it.word.equals(wordOfTheDay.word, ignoreCase = true) }

        // The label and color chosen here must match what FavToggleListener sets after a toggle:
        // remove_fav with dtd1 when the word is a favorite, add_fav with dtd5 otherwise.
        if(isFavWord.element){
            addRemoveFavText.text = getString(R.string.remove_fav)
            addRemoveFavBtn.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.dtd1, null))
        }
        else{
            addRemoveFavText.text = getString(R.string.add_fav)
            addRemoveFavBtn.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.dtd5, null))
        }

        // The same BooleanRef instance is passed so each click sees the state the previous click
        // left; a plain Boolean would be copied and never change.
        addRemoveFavBtn.setOnClickListener(FavToggleListener(addRemoveFavBtn, this, isFavWord, wordOfTheDay, addRemoveFavText, dialect))

        //Set fonts
        wotdbstitle.typeface = Typeface.createFromAsset(v.context.applicationContext.assets, "font/delius.otf")
        wotdbsword.typeface = Typeface.createFromAsset(v.context.applicationContext.assets, "font/rubikb.otf")
        wotdbsdef.typeface = Typeface.createFromAsset(v.context.applicationContext.assets, "font/delius.otf")
        wotdbsexample.typeface = Typeface.createFromAsset(v.context.applicationContext.assets, "font/delius.otf")
        wotdbsdate.typeface = Typeface.createFromAsset(v.context.applicationContext.assets, "font/rubikb.otf")

        //Size the sheet's behavior to the layout height once it is laid out
        val observer = v.viewTreeObserver
        observer?.addOnGlobalLayoutListener(
            object: ViewTreeObserver.OnGlobalLayoutListener{
                // Runs after layout, when v has a parent and a measured height; the listener
                // removes itself at the end so later layout passes do not call K again.
                override fun onGlobalLayout() {
                    val bottomSheet = v.parent as View
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.K(v.height)
                    val obs  = v.viewTreeObserver
                    obs?.removeOnGlobalLayoutListener(this)
                }
        })

        //Set date
        wotdbsdate.text = String.format("%1\$tA, %1\$tB %1\$te, %1\$tY", Calendar.getInstance())

        //Set word
        if(plainWord)
            // plainWord is read only here, so it must be set before the view is created to have
            // any effect.
            wotdbsword.text = wordOfTheDay.word
        else
            wotdbsword.text = String.format("%s \uD83D\uDD0A", wordOfTheDay.word)

        wotdbsword.setOnClickListener(WordSpeakListener(this, wordOfTheDay))

        //Set definition
        var definition: Spanned = if(dialect == "us" && wordOfTheDay.definitionUS != null){
            // The def resource is used as a format string with the definition as its argument, and
            // the result is parsed as HTML in legacy mode. With dialect "uk", the base definition
            // is shown even when a US one exists.
            HtmlCompat.fromHtml(String.format(v.context.getString(R.string.def), wordOfTheDay.definitionUS), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        else{
            HtmlCompat.fromHtml(String.format(v.context.getString(R.string.def), wordOfTheDay.definition), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        wotdbsdef.text = definition

        //Set example (if applicable)
        if(wordOfTheDay.example != null){

            // The example view stays visible only when the base example is non-null; a word with
            // only a US example leaves the view hidden even for "us".
            val example: Spanned =  if(dialect == "us" && wordOfTheDay.exampleUS != null){
                HtmlCompat.fromHtml(String.format(v.context.getString(R.string.example), wordOfTheDay.exampleUS), HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else{
                HtmlCompat.fromHtml(String.format(v.context.getString(R.string.example), wordOfTheDay.example), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            wotdbsexample.text = example
        } else
            wotdbsexample.visibility = View.GONE

        return v
    }

    //Release the TTS engine however the sheet goes away
    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the engine whenever the view is torn down, so a recreated view starts with a fresh
        // engine from onCreateView.
        tts.shutdown()
    }

    /**
     * Returns the scrim color for the sheet.
     */
    override fun L0(): Int {
        return Color.BLACK
    }

    /**
     * Returns the background color of the sheet.
     */
    override fun I0(): Int {
        return Color.parseColor("#FFE0B2")
    }

    /**
     * Sets the corner radius for the sheet.
     */
    override fun J0(): Float {
        return 50F
    }
}
