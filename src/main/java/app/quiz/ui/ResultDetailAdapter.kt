/*
 * Shows one card per ResultDetail in the fixed array given at construction. Title and subtitle are
 * always shown, definition and example only when non-empty, and the isTrue flag picks the colour
 * pair for title and subtitle.
 */
package app.quiz.ui

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.ResultDetail

class ResultDetailAdapter(private val context:Context, private val data: Array<ResultDetail>) :
    RecyclerView.Adapter<ResultDetailAdapter.DetailHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DetailHolder, position: Int) {
        // Three typefaces are created from assets on every bind rather than reused.
        val serif = Typeface.createFromAsset(context.assets, "font/delius.otf")
        val rubik = Typeface.createFromAsset(context.assets, "font/rubik.otf")
        val rubik700 = Typeface.createFromAsset(context.assets, "font/rubikb.otf")
        holder.titleView.typeface = rubik700
        holder.subtitleView.typeface = rubik
        holder.definitionView.typeface = serif
        holder.exampleView.typeface = serif
        holder.titleView.text = data[position].title
        holder.subtitleView.text = data[position].subtitle
        // Holders are reused, so visibility is set in both branches; an empty definition is hidden
        // with GONE so it takes no space, otherwise the text is parsed as HTML.
        if (data[position].definition != "") {
            holder.definitionView.visibility = View.VISIBLE
            holder.definitionView.text = HtmlCompat.fromHtml(data[position].definition, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            holder.definitionView.visibility = View.GONE
        }
        // Same rule as the definition: empty hides the view, anything else is shown as HTML.
        if (data[position].example != "") {
            holder.exampleView.visibility = View.VISIBLE
            holder.exampleView.text = HtmlCompat.fromHtml(data[position].example, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            holder.exampleView.visibility = View.GONE
        }
        // True entries get a dtd5 title and lc subtitle, false ones a dtd1 title and dtd5
        // subtitle; both branches set both colours so a reused holder never keeps the previous
        // row's colours.
        if (data[position].isTrue) {
            holder.titleView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.dtd5, null))
            holder.subtitleView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.lc, null))
        } else {
            holder.titleView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.dtd1, null))
            holder.subtitleView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.dtd5, null))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.result_detail_card_layout, parent, false)
        return DetailHolder(view)
    }

    inner class DetailHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.result_card_title)
        var subtitleView: TextView = itemView.findViewById(R.id.result_card_subtitle)
        var definitionView: TextView = itemView.findViewById(R.id.result_card_def)
        var exampleView: TextView = itemView.findViewById(R.id.result_card_ex)
    }
}
