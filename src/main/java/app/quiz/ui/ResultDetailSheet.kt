/*
 * Shows a list of ResultDetail entries in a bottom sheet. M turns the "data" string from p into
 * results. S inflates the layout, logs an analytics event and, when results is set, attaches a
 * ResultDetailAdapter to a vertical list.
 */
package app.quiz.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import c.b.a.f_2
import c.g.b.c.a_2
import c.g.e.k
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.ResultDetail
import com.google.firebase.analytics.FirebaseAnalytics

class ResultDetailSheet : f_2() {
    var results: Array<ResultDetail>? = null
    override fun M(context: Context) {
        super.M(context)
        // With no "data" entry, results stays null and S leaves the list without an adapter, so
        // the sheet shows only its title.
        p?.getString("data")?.also {
            // parse the JSON array passed in the arguments
            val parsed: Any? = k().d(it, Array<ResultDetail>::class.java)
            results = a_2.W0(Array<ResultDetail>::class.java).cast(parsed)
        }
    }

    override fun J0(): Float = 50f
    override fun I0(): Int = -1
    override fun L0(): Int = Color.BLACK
    override fun S(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.S(inflater, container, savedInstanceState)
        val root = inflater.inflate(
            R.layout.result_detail_bottomsheet_layout, container, false
        )
        //analytics
        val firebaseAnalytics = p0().let { FirebaseAnalytics.getInstance(it) }
        // Logged with no parameters each time S runs, so recreating the view counts as another
        // viewing.
        firebaseAnalytics.logEvent("result_details_viewed", null)
        val title = root.findViewById<TextView>(R.id.rdtitle)
        val recyclerView = root.findViewById<RecyclerView>(R.id.rdrview)
        val delius = Typeface.createFromAsset(
            root.context.applicationContext.assets, "font/delius.otf"
        )
        title.typeface = delius
        // LinearLayoutManager lays items out vertically by default.
        recyclerView.layoutManager = LinearLayoutManager(n())
        results?.also {
            recyclerView.adapter = ResultDetailAdapter(p0(), it)
        }
        return root
    }
}
