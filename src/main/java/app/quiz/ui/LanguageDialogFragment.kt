/*
 * Shows a bottom sheet listing interface languages read from a bundled JSON asset, with the saved
 * language pre-checked. onCreateView checks the preferences for a saved language to decide whether
 * this is a first launch, then builds the single-choice list. It passes the list, parsed data and
 * a preferences editor to LanguageSelectListener, which handles the save button. firstLaunch is
 * shared state: onCreateView sets it and the overrides return its negation. SheetLayoutListener
 * sizes the sheet after layout, then removes itself.
 */
package app.quiz.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.welvilia.quiz.spelling.Language
import com.welvilia.quiz.spelling.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson

class LanguageDialogFragment : c.b.a.f_2() {

    /**
     * Recomputed in onCreateView, so the overrides below return false until then.
     */
    var firstLaunch = true

    override fun M0(): Boolean {
        return !firstLaunch
    }

    override fun N0(): Boolean {
        return !firstLaunch
    }

    override fun J0(): Float {
        return 50.0f
    }

    override fun L0(): Int {
        return Color.BLACK
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, parent, savedInstanceState)

        val view = inflater.inflate(R.layout.ui_lang_pref_bottomsheet_layout, parent, false)
        val title = view.findViewById<TextView>(R.id.uilpbstitle)
        val subtitle = view.findViewById<TextView>(R.id.uilpbssubtitle)
        val saveText = view.findViewById<TextView>(R.id.uilpbssavebtntext)
        val info = view.findViewById<TextView>(R.id.uilpbsinfo)
        val save = view.findViewById<CardView>(R.id.uilpbssavebtn)
        val languageList = view.findViewById<ListView>(R.id.uilpbslistview)

        val prefs =
            requireActivity().getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)

        // First launch means no UI language key has been stored yet; the button text is then left
        // as laid out and the info line stays visible.
        firstLaunch = !prefs.contains(requireContext().getString(R.string.pref_ui_lang))
        val editor = prefs.edit()

        // Defaults to "en" when unset, which only affects which row starts checked.
        val currentLanguage = prefs.getString(getString(R.string.pref_ui_lang), "en")
        // Load the available languages from the bundled JSON list
        val listData = activity?.let {
            val application = it.application
            val json = application.assets.open("jsondata/langList.json")
                .bufferedReader().use { reader -> reader.readText() }
            val langData: Array<Language> = Gson().fromJson(json, Array<Language>::class.java)
            if (langData.isEmpty()) {
                Log.d(application.getString(R.string.log_tag), "Failed to Load File Data")
                null
            } else {
                langData
            }
        }

        val items: MutableList<String> = mutableListOf()

        // Stays 0 when no entry matches the saved code, so an unknown code checks the first row.
        var currentLangIndex = 0

        // Rows are added in JSON order, so a list position indexes straight into listData.
        listData?.forEachIndexed { index, l ->
            items.add("${l.localName} - ${l.languageName}")
            if (l.langCode == currentLanguage) {
                currentLangIndex = index
            }
        }

        languageList.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_single_choice,
            items
        )
        // Checking the row needs the adapter set first, since it refers to a position in that
        // adapter.
        languageList.setItemChecked(currentLangIndex, true)

        //set save button color
        save.setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.dtd5,
                null
            )
        )

        if (!firstLaunch) {
            saveText.text = getString(R.string.save_btn)
            info.visibility = View.GONE
        }

        val textFace =
            Typeface
                .createFromAsset(view.context.applicationContext.assets, "font/rubik.otf")
        val bodyFace =
            Typeface.createFromAsset(view.context.applicationContext.assets, "font/rubikb.otf")

        title.typeface = textFace
        subtitle.typeface = textFace
        saveText.typeface = bodyFace
        info.typeface = textFace

        // The sheet height can only be read once layout has run, hence the global-layout listener.
        val treeObserver = view.viewTreeObserver
        treeObserver?.addOnGlobalLayoutListener(SheetLayoutListener(view))

        // This method writes nothing to the preferences itself; saving happens through the click
        // listener.
        save.setOnClickListener(LanguageSelectListener(languageList, listData, save, this, editor))

        return view

    }

    /**
     * Installs a key listener on the dialog so key presses go to LanguageDialogBackKeyListener;
     * the dialog may be null, hence the safe call.
     */
    override fun e0() {
        M = true
        val dialog = dialog
        dialog?.setOnKeyListener(LanguageDialogBackKeyListener(this))

    }

    class SheetLayoutListener(val view: View) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {

            // Casts the inflated view's parent to View; a parent that is not a View throws here.
            val bottomSheet = view.parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)

            val height = view.height
            behavior.K(height)

            behavior.x = false

            val vto = view.viewTreeObserver
            if (vto != null) {
                // Removing itself after the first pass stops later layout passes from repeating
                // the setup.
                vto.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
