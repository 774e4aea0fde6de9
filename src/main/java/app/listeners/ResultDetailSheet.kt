/*
 * Shows a full-height bottom sheet listing result details. The details arrive as a JSON array in
 * the "data" argument and are parsed in onAttach, before any view exists. onCreateView then hands
 * them to a ResultDetailAdapter. When the argument is missing the list gets no adapter and stays
 * empty. Each view creation also logs result_details_viewed.
 */
package app.listeners

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GsonParser
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.ResultDetail
import com.google.firebase.analytics.FirebaseAnalytics
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment

class ResultDetailSheet : SuperBottomSheetFragment() {

    /**
     * Stays null when no arguments or no "data" string were supplied.
     */
    private var resultDetails: Array<ResultDetail>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            val resultDetailsJson = it.getString("data")
            if (resultDetailsJson != null) {
                val parser = GsonParser()
                // Parsed here so the array is ready before onCreateView reads it.
                resultDetails = parser.fromJson(
                    Array<ResultDetail>::class.java, resultDetailsJson
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.result_detail_bottomsheet_layout, container, false)
        
        // Logged on every view creation, including when the view is recreated.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("result_details_viewed", null)
        
        val rDRecyclerView: RecyclerView = view.findViewById(R.id.rdrview)
        rDRecyclerView.layoutManager = LinearLayoutManager(context)
        
        resultDetails?.let {
            rDRecyclerView.adapter = ResultDetailAdapter(requireContext(), it)
        }
        
        return view
    }

    /**
     * MATCH_PARENT makes the expanded sheet take the full available height.
     */
    override fun getExpandedHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getCornerRadius(): Float = 50f
    override fun getStatusBarColor(): Int = Color.BLACK
}
