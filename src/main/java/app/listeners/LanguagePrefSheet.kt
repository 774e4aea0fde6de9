/*
 * Shows a bottom sheet for choosing UK or US English, and the sheet cannot be dismissed until a
 * language preference has been stored. onCreateView uses the presence of that preference key to
 * decide whether this is a first launch, preselects the stored language, and wires up three
 * listeners. All three listeners share one Ref holder for the proposed language: the two language
 * buttons write to it and the save card reads it. A one-shot layout listener makes the sheet's
 * peek height match its content. onResume attaches a key listener to the dialog.
 */
package app.listeners

import android.content.Context
import android.graphics.Color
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
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import kotlin.jvm.internal.Ref

class LanguagePrefSheet : SuperBottomSheetFragment() {

    /**
     * While no language preference is stored, both isSheetCancelable methods return false.
     */
    @JvmField
    var isFirstLaunch: Boolean = true

    override fun isSheetCancelable(): Boolean = !isFirstLaunch

    override fun isSheetCancelableOnTouchOutside(): Boolean = !isFirstLaunch

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view the superclass returns is discarded; this layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.lang_pref_bottomsheet_layout, container, false)

        val saveAndStartBtnTxt: TextView = view.findViewById(R.id.lpbssavebtntext)
        val infoTextView: TextView = view.findViewById(R.id.lpbsinfo)
        val uk: ImageView = view.findViewById(R.id.ukcheckmark)
        val us: ImageView = view.findViewById(R.id.uscheckmark)
        val ukButton: LinearLayout = view.findViewById(R.id.ukbtn)
        val usButton: LinearLayout = view.findViewById(R.id.usbtn)
        val saveAndStartBtn: CardView = view.findViewById(R.id.lpbssavebtn)

        val preferences = requireActivity().getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)

        val proposeLang = Ref.ObjectRef<String>()
        // Starts empty, so on a first launch no language is proposed until a button is tapped.
        proposeLang.element = ""

        // Check if preferences already exist to determine if this is first launch
        isFirstLaunch = !preferences.contains(requireContext().getString(R.string.pref_pref_lang))

        // Applies the measured height to the sheet behavior once laid out
        view.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The inflated view's parent is the sheet container whose behaviour controls
                // peeking and hiding.
                val dialog = view.parent as View
                val behavior = BottomSheetBehavior.from(dialog)
                val height = view.height
                // Peeking at the full content height makes the sheet open fully expanded.
                behavior.peekHeight = height
                // On a first launch the sheet cannot be swiped away, matching the two cancelable
                // overrides.
                behavior.isHideable = !isFirstLaunch
                // Removed after the first pass, so later layouts do not reset the behaviour.
                view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        if (!isFirstLaunch) {
            saveAndStartBtn.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.dtd5, null))
            saveAndStartBtnTxt.text = getString(R.string.save_btn)
            // The "uk" default is only a fallback; any stored value other than "uk" selects US.
            val defaultLang = preferences.getString(getString(R.string.pref_pref_lang), "uk")
            if (defaultLang == "uk") {
                proposeLang.element = "uk"
                uk.visibility = View.VISIBLE
                us.visibility = View.GONE
            } else {
                proposeLang.element = "us"
                uk.visibility = View.GONE
                us.visibility = View.VISIBLE
            }
            infoTextView.visibility = View.GONE
        }

        // UK uses LanguageClickListener and US uses ActionClickListener in mode 0; both get the
        // same holder and checkmarks so they can switch the selection.
        ukButton.setOnClickListener(LanguageClickListener(ukButton, this, saveAndStartBtn, proposeLang, uk, us))
        usButton.setOnClickListener(ActionClickListener(usButton, this, saveAndStartBtn, proposeLang, uk, us))
        // The save listener receives the holder and the preferences, so it stores whichever
        // language was last proposed.
        saveAndStartBtn.setOnClickListener(LanguageSelectListener(proposeLang, saveAndStartBtn, this, preferences))

        return view
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume; nothing happens if the dialog is null.
        dialog?.setOnKeyListener(DialogKeyListener(this))
    }

    override fun getCornerRadius(): Float = 50f
    override fun getStatusBarColor(): Int = Color.BLACK
}
