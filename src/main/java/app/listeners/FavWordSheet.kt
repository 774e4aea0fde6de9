/*
 * Shows one saved word in a bottom sheet built from fragment arguments, reads it aloud with the
 * device's text-to-speech engine, and can remove it from the favourites. onAttach copies the
 * arguments into fields. onCreateView builds the views, creates the engine and wires the taps, and
 * onDestroyView shuts the engine down, so the engine lives exactly as long as the view. A layout
 * listener sets the sheet's peek height from its content once the content has been laid out.
 */
package app.listeners

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.welvilia.quiz.spelling.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale

/**
 * Bottom sheet for one saved word: its definition, an optional example, tap-to-speak, and a button
 * that removes the word from the favourites and closes the sheet.
 */
class FavWordSheet : SuperBottomSheetFragment() {

    // When set, the word is shown without the speaker icon
    @JvmField
    var plainMode = false

    /**
     * Assigned in onCreateView before any tap can reach it, and read again in onDestroyView, which
     * always follows onCreateView.
     */
    lateinit var tts: TextToSpeech
    @JvmField
    var ttsError = false
    @JvmField
    var word: String? = null
    private var definition: String? = null
    private var example: String? = null

    @JvmField
    var dismissListener: DismissListener? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument leaves the field as it was, so a word set directly on the public
        // field survives when no "word" argument is given.
        arguments?.getString("word")?.let { word = it }
        arguments?.getString("definition")?.let { definition = it }
        arguments?.getString("example")?.let { example = it }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val item = inflater.inflate(R.layout.fav_word_bottomsheet_layout, container, false)
        val favWordTitle = item.findViewById<TextView>(R.id.favWordTitle)
        val removeFromFavBtn = item.findViewById<CardView>(R.id.removeFromFavBtn)
        val favWord = item.findViewById<TextView>(R.id.favWord)
        val favWordDef = item.findViewById<TextView>(R.id.favWordDef)
        val favWordExample = item.findViewById<TextView>(R.id.favWordExample)

        val prefs = requireContext().getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        // The stored accent, "uk" unless another was saved, picks the speech locale below.
        val lang = "" + prefs.getString(getString(R.string.pref_pref_lang), "uk")

        // The engine starts asynchronously, and the language is set only inside this callback,
        // once status reports success.
        tts = TextToSpeech(context) { status: Int ->
            if (TextToSpeech.SUCCESS == status) {
                val ttsLang = when (Locale(lang.substring(0, 2)).language) {
                    "en" -> Locale.ENGLISH
                    // pref_pref_lang holds the accent "uk" or "us", not a language code.
                    "uk" -> Locale.UK
                    "us" -> Locale.US
                    "ru" -> Locale("ru", "RU")
                    "fr" -> Locale.FRENCH
                    "es" -> Locale("es", "ES")
                    "de" -> Locale.GERMAN
                    "pt" -> Locale("pt", "BR")
                    "sw" -> Locale("sw", "TZ")
                    "it" -> Locale.ITALIAN
                    else -> Locale.ENGLISH
                }
                val result = tts.setLanguage(ttsLang)
                // Missing data or an unsupported language is only logged; nothing is shown to the
                // user, and taps still call speak.
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("error", "This Language os not supported")
                }
            } else Log.e("error", "Initialization Failed!")
        }


        val vto = item?.viewTreeObserver
        // Registered before the sheet is shown, so the peek height comes from the real laid-out
        // height on the first layout pass.
        vto?.addOnGlobalLayoutListener(WordSheetLayoutListener(item))

        favWordTitle.text = word
        if (plainMode) {
            favWord.text = word
        } else {
            favWord.text = "%s \uD83D\uDD0A".format(word)
        }

        favWord.setOnClickListener {
            // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the word
            // instead of queuing copies.
            tts.speak(word, TextToSpeech.QUEUE_FLUSH, null, "playing")
        }

        removeFromFavBtn.setOnClickListener {


            // Disabling the button first keeps a quick second tap from running the removal again
            // before the sheet has gone.
            removeFromFavBtn.isEnabled = false

            // With no word there is nothing to remove, but the sheet still closes.
            word?.let { removeFavWord(requireContext(), it) }
            dismiss()
        }
        favWordDef.text = HtmlCompat.fromHtml(item.context.getString(R.string.def).format(definition), HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (example != null) {
            favWordExample.text = HtmlCompat.fromHtml(item.context.getString(R.string.example).format(example), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            // GONE rather than INVISIBLE, so a word without an example leaves no empty gap.
            favWordExample.visibility = View.GONE
        }
        return item
    }

    override fun getBackgroundColor(): Int =
        Color.parseColor("#FFE0B2")

    override fun getStatusBarColor(): Int =
        Color.BLACK
    /**
     * 100 out of 255, about 0.39, used as the dim amount behind the sheet.
     */
    override fun getDim(): Float =
        100 / 255f

    /**
     * super.dismiss() closes the view, which stops and shuts down the engine. The listener is told
     * last.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.onDismissed()
    }

    /** Runs however the sheet closes (dismiss, swipe, back, a tap outside). */
    override fun onDestroyView() {
        super.onDestroyView()
        // stop ends any speech in progress before shutdown releases the engine. tts can be read
        // here because onCreateView has already assigned it.
        tts.stop()
        tts.shutdown()
    }

    /**
     * Implemented by the owner; this sheet's dismiss() calls onDismissed after the sheet has been
     * closed.
     */
    interface DismissListener {
        fun onDismissed()
    }

    override fun getCornerRadius(): Float =
        50f

    class WordSheetLayoutListener(private val v: View) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // gets called after layout has been done but before display
            // so we can get the height
            val behavior = BottomSheetBehavior.from(v.parent as View)
            // A peek height equal to the content height makes the collapsed sheet show all of its
            // content.
            behavior.peekHeight = v.height
            val viewTreeObserver = v.viewTreeObserver
            // Removing itself makes this listener run once, on the first layout pass only.
            viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

}
