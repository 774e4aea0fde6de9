/*
 * Bottom sheet that lists the languages from the bundled jsondata/langList.json as single-choice
 * rows, with the stored UI language pre-checked. Whether a language has been stored yet sets the
 * sheet's mode: until one exists, the sheet can't be cancelled and keeps its first-run text;
 * otherwise the button shows the save label. The save card passes the list view, the parsed
 * languages, this sheet and a preferences editor to LanguageSelectClickListener. A one-shot layout
 * listener fixes the sheet's peek height to the content's height.
 */
package app.listeners

import android.content.Context
import android.graphics.Color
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
import androidx.core.content.res.ResourcesCompat.getColor

import app.adapter.GsonParser
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.welvilia.quiz.spelling.Language
import com.welvilia.quiz.spelling.R

import com.google.android.material.bottomsheet.BottomSheetBehavior

class LanguagePickerSheet : SuperBottomSheetFragment() {
    override fun isSheetCancelable() = !isLanguageUnset
    override fun isSheetCancelableOnTouchOutside() = !isLanguageUnset
    @JvmField
    var isLanguageUnset = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.ui_lang_pref_bottomsheet_layout, container, false)
        val saveBtnText = root.findViewById<TextView>(R.id.uilpbssavebtntext)
        val infoText = root.findViewById<TextView>(R.id.uilpbsinfo)
        val saveBtn = root.findViewById<CardView>(R.id.uilpbssavebtn)
        val langListView = root.findViewById<ListView>(R.id.uilpbslistview)
        val sp = requireActivity().getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        isLanguageUnset = !sp.contains(requireContext().getString(R.string.pref_ui_lang))
        val editor = sp.edit()
        // Falls back to "en" when no language is stored, so English is pre-checked on first run if
        // it is listed.
        val currentLanguageCode = sp.getString(
            getString(R.string.pref_ui_lang), "en"
        )
        // Null when the fragment has no activity or the JSON array is empty; each list row below
        // keeps the same index as its entry in languages.
        val languages: Array<Language>? = activity?.run {
            application.assets.open("jsondata/langList.json").bufferedReader().use {
                GsonParser().fromJson(Array<Language>::class.java, it.readText()).run {
                    ifEmpty {
                        Log.d(application.getString(R.string.log_tag), "Failed to Load File Data")
                        null
                    }
                }
            }
        }
        val list = arrayListOf<String>()
        // Stays at 0, the first row, when the stored code matches no entry.
        var selectedItem = DEFAULT_INDEX
        languages?.forEachIndexed { index, language ->
            list.add("${language.localName} - ${language.languageName}")
            if (language.langCode == currentLanguageCode) {
                selectedItem = index
            }
        }
        langListView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, list)
        langListView.setItemChecked(selectedItem, true)
        saveBtn.setCardBackgroundColor(getColor(resources, R.color.dtd5, null))
        if (!isLanguageUnset) {
            saveBtnText.text = getString(R.string.save_btn)
            infoText.visibility = View.GONE
        }
        root.viewTreeObserver?.addOnGlobalLayoutListener(ExpandSheetOnLayout(root))
        saveBtn.setOnClickListener(
            LanguageSelectClickListener(
                langListView,
                languages,
                saveBtn,
                this,
                editor,
            )
        )
        return root
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(BottomSheetKeyListener(this))
    }

    override fun getCornerRadius() = 50f

    override fun getStatusBarColor() = Color.BLACK

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    // Adjusts the sheet's behavior once the content has been laid out, then stops listening
    private class ExpandSheetOnLayout(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Peek height is set to the content's laid-out height so the sheet opens at full size, and
         * hiding is turned off; removing the listener limits this to the first layout pass.
         */
        override fun onGlobalLayout() {
            BottomSheetBehavior.from(view.parent as View).also { behavior ->
                behavior.peekHeight = view.height
                behavior.isHideable = false
            }
            view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }
}
