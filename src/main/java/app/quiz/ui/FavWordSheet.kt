/*
 * Shows one word in a bottom sheet with its definition, an optional example and a control that
 * speaks it aloud. M copies word, definition and example from p. S then inflates the layout, sets
 * fonts and texts, and builds the TextToSpeech engine with the language saved in preferences. It
 * also attaches the speak and share listeners, which both receive this sheet. A LayoutPeekListener
 * on the root hands the laid-out height to the sheet's BottomSheetBehavior once. G0 stops and
 * shuts down the speech engine before notifying dismissListener, so S must have created tts first.
 */
package app.quiz.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat

import c.b.a.f_2
import com.welvilia.quiz.spelling.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FavWordSheet : f_2() {
    /**
     * Assigned only in S and released in G0.
     */
    lateinit var tts: TextToSpeech
    var word: String? = null
    var definition: String? = null
    var example: String? = null
    /**
     * When true favWord shows the bare word; otherwise a trailing symbol is appended after it.
     */
    var wordOnly: Boolean = false
    var dismissListener: DismissListener? = null

    /**
     * Requires the root's parent to be a view carrying a BottomSheetBehavior: the cast fails on a
     * null parent, and BottomSheetBehavior.from throws when no such behavior is attached.
     */
    class LayoutPeekListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
        // runs once after layout, then removes itself
        override fun onGlobalLayout() {
            val parent = view.parent as View
            val bsb = BottomSheetBehavior.from(parent)
            // view.height is only meaningful after a layout pass, which is why it is read from
            // this callback and not while S builds the view.
            bsb.K(view.height)
            view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    override fun M(context: Context) {
        super.M(context)
        // Each field is overwritten only when its key is present, so a value set earlier survives
        // a missing key.
        p?.getString("word")?.also { word = it }
        p?.getString("definition")?.also { definition = it }
        p?.getString("example")?.also { example = it }
    }

    override fun I0(): Int {
        return Color.parseColor("#FFE0B2")
    }

    override fun K0(): Int {
        return 100
    }

    override fun J0(): Float = 50f

    override fun L0(): Int = Color.BLACK
    override fun S(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.S(inflater, container, savedInstanceState)
        val root = inflater.inflate(
            R.layout.fav_word_bottomsheet_layout, container, false
        )
        val title = root.findViewById<TextView>(R.id.favWordTitle)
        val removeFromFavText = root.findViewById<TextView>(R.id.removeFromFavText)
        val shareBtn = root.findViewById<CardView>(R.id.removeFromFavBtn)
        val favWord = root.findViewById<TextView>(R.id.favWord)
        val favWordDef = root.findViewById<TextView>(R.id.favWordDef)
        val exWordEx = root.findViewById<TextView>(R.id.favWordExample)
        val prefs =
            p0().getSharedPreferences(
                p0().getString(R.string.pref_file),
                Context.MODE_PRIVATE
            )
        // Falls back to "uk" when no language has been saved; the resulting string goes to
        // TtsInitListener together with this sheet.
        val lang = prefs.getString(F(R.string.pref_pref_lang), "uk").toString()
        tts = TextToSpeech(n(), TtsInitListener(lang, this))
        val delius = Typeface.createFromAsset(
            root.context.applicationContext.assets, "font/delius.otf"
        )
        val rubik = Typeface.createFromAsset(
            root.context.applicationContext.assets, "font/rubikb.otf"
        )
        title.typeface = rubik
        favWord.typeface = rubik
        favWordDef.typeface = delius
        removeFromFavText.typeface = rubik
        exWordEx.typeface = delius
        val vto = root.viewTreeObserver
        vto?.addOnGlobalLayoutListener(LayoutPeekListener(root))
        title.text = word
        if (wordOnly)
            favWord.text = word
        else favWord.text = String.format("%s \uD83D\uDD0A", word)
        favWord.setOnClickListener(SpeakClickListener(this))
        shareBtn.setOnClickListener(ShareClickListener(shareBtn, this))

        favWordDef.text =
            HtmlCompat.fromHtml(
                String.format(
                    root.context.getString(R.string.def), definition
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // Without an example the view is set to GONE, so it takes no space in the sheet.
        if (example != null) {
            exWordEx.text =
                HtmlCompat.fromHtml(
                    String.format(
                        root.context.getString(R.string.example), example
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        } else exWordEx.visibility = View.GONE
        return root
    }

    override fun G0() {
        super.G0()
        tts.stop()
        tts.shutdown()
        // The listener runs after the speech engine is already shut down.
        dismissListener?.onDismiss()
    }

    interface DismissListener {
        fun onDismiss()
    }
}
