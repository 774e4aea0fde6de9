/*
 * Builds a bottom sheet for choosing UK or US spelling and saving that choice to shared
 * preferences. onCreateView sets isFirstRun from whether the language preference key exists. It
 * then sets the fonts, preselects the saved language and wires the two language buttons and the
 * save button. All three listeners share one Ref holding the chosen code, and each also gets the
 * fragment. SheetLayoutListener waits for the first layout pass before configuring the sheet's
 * behaviour from the view's measured height. isFirstRun also decides the save button's look, the
 * info text, the overridden M0 and N0 and the behaviour's x flag, so returning users get a
 * different sheet from first-time users.
 */
package app.quiz.ui

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.welvilia.quiz.spelling.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref

class LanguagePickerSheet : c.b.a.f() {

    /**
     * Starts true but is recomputed on every onCreateView, so its value before the view is created
     * depends only on this default.
     */
    var isFirstRun = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view : View = inflater.inflate(R.layout.lang_pref_bottomsheet_layout, container, false)

        val title : TextView = view.findViewById(R.id.lpbstitle)
        val subtitle : TextView = view.findViewById(R.id.lpbssubtitle)
        val saveBtnText : TextView = view.findViewById(R.id.lpbssavebtntext)
        val info : TextView = view.findViewById(R.id.lpbsinfo)
        val ukText : TextView = view.findViewById(R.id.lpbsuktext)
        val usText : TextView = view.findViewById(R.id.lpbsustext)
        val ukCheckmark : ImageView = view.findViewById(R.id.ukcheckmark)
        val usCheckmark : ImageView = view.findViewById(R.id.uscheckmark)
        val ukBtn : LinearLayout = view.findViewById(R.id.ukbtn)
        val usBtn : LinearLayout = view.findViewById(R.id.usbtn)
        val saveBtn : CardView = view.findViewById(R.id.lpbssavebtn)
        val preferences : SharedPreferences = requireActivity().getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)

        // Shared with the click listeners, which update and read the chosen language
        val lang = Ref.ObjectRef<String>()
        lang.element = ""
        // Only the presence of the key counts, not its value, so any saved language, even an
        // unexpected one, ends first-run mode.
        isFirstRun = !preferences.contains(requireContext().getString(R.string.pref_pref_lang))

        // Use typefaces for Rubik and Rubik Bold
        val rubik : Typeface = Typeface.createFromAsset(view.context.applicationContext.assets, "font/rubik.otf")
        // Both fonts are loaded from assets each time the view is created; a missing asset makes
        // createFromAsset throw.
        val rubikb : Typeface = Typeface.createFromAsset(view.context.applicationContext.assets, "font/rubikb.otf")
        title.typeface = rubik
        subtitle.typeface = rubik
        saveBtnText.typeface = rubikb
        info.typeface = rubik
        ukText.typeface = rubik
        usText.typeface = rubik

        // Sizing is deferred to a layout listener because view.height is still zero while
        // onCreateView runs.
        view.viewTreeObserver?.addOnGlobalLayoutListener(SheetLayoutListener(view, this))

        // Behaviors for first run/regular use
        if (!isFirstRun) {
            // A returning user gets the dtd5 card colour and the save label; on first run the
            // button keeps its colour and text from the layout.
            saveBtn.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.dtd5, null))
            saveBtnText.text = getString(R.string.save_btn)

            // The key is known to exist here, so the "uk" default is only a fallback; any stored
            // value other than "uk" is treated as "us".
            val prefLang : String? = preferences.getString(getString(R.string.pref_pref_lang), "uk")
            if (prefLang == "uk") {
                lang.element = "uk"
                ukCheckmark.visibility = View.VISIBLE
                usCheckmark.visibility = View.GONE
            } else {
                lang.element = "us"
                ukCheckmark.visibility = View.GONE
                usCheckmark.visibility = View.VISIBLE
            }
            // The info text is shown only on first run.
            info.visibility = View.GONE
        }

        // Language selection buttons
        ukBtn.setOnClickListener(LanguageButtonListener(ukBtn, this, saveBtn, lang, ukCheckmark, usCheckmark))
        usBtn.setOnClickListener(LanguageCardClickListener(usBtn, this, saveBtn, lang, ukCheckmark, usCheckmark))
        // The save listener gets the preferences, the shared lang Ref and the fragment, and it is
        // where the chosen code is used once a button has set it.
        saveBtn.setOnClickListener(LanguageSaveListener(lang, saveBtn, this, preferences))

        return view
    }

    /**
     * Runs once after the sheet's first layout: it finds the behaviour on the parent container,
     * passes it the measured height and sets x from first-run mode.
     */
    class SheetLayoutListener (private val view : View, private val fragment: LanguagePickerSheet) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The inflated view must already be attached to the sheet container;
            // BottomSheetBehavior.from throws if that parent carries no BottomSheetBehavior.
            val bottomSheet : View = view.parent as View
            val bottomSheetBehavior : BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.K(view.height)
            // x is true only when a language has already been saved.
            bottomSheetBehavior.x = !fragment.isFirstRun
            // Removing itself stops later layout passes from reapplying the height and flag.
            view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }

    }

    /**
     * Adds a back-key listener to the dialog, when there is one, after the superclass's e0 has
     * run.
     */
    override fun e0() {
        super.e0()
        if (dialog != null) {
            (dialog as Dialog).setOnKeyListener ( LanguagePickerBackKeyListener(this) )
        }
    }

    override fun J0() = 50f

    override fun L0() = Color.BLACK

    // Both depend on whether a language preference has been saved yet
    override fun M0() = !isFirstRun
    override fun N0() = !isFirstRun
}
