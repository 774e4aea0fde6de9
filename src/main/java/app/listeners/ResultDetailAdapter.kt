/*
 * Shows an array of result details as cards in a RecyclerView, one card per element. Each card
 * shows a title and subtitle. The definition and example appear only when non-empty and are parsed
 * as HTML. Title and subtitle colours depend on whether the answer was right.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.ResultDetail

class ResultDetailAdapter(private val context: Context, private val details: Array<ResultDetail>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        val viewHolder = holder as ResultViewHolder
        // Set title
        viewHolder.titleText.text = details[position].title
        // Set subtitle
        viewHolder.subtitleText.text = details[position].subtitle
        // Set definition
        if (details[position].definition != "") {
            // Visibility is set in both branches because a recycled card keeps the visibility of
            // the row it showed before.
            viewHolder.definitionText.visibility = View.VISIBLE
            // Definition text may carry HTML tags, which are turned into styled text in legacy
            // mode.
            viewHolder.definitionText.text = HtmlCompat.fromHtml(details[position].definition, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else { // Hide view
            viewHolder.definitionText.visibility = View.GONE
        }
        // Set example
        if (details[position].example != "") {
            viewHolder.exampleText.visibility = View.VISIBLE
            viewHolder.exampleText.text = HtmlCompat.fromHtml(details[position].example, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }else { // Hide view
            viewHolder.exampleText.visibility = View.GONE
        }
        // Set text color
        if (details[position].isTrue) { // True answer
            // Right answers get a dtd5 title and an lc subtitle. Wrong answers get a dtd1 title
            // and a dtd5 subtitle, so dtd5 moves from the title to the subtitle.
            viewHolder.titleText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.dtd5, null))
            viewHolder.subtitleText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.lc, null))
        }else { // False answer
            viewHolder.titleText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.dtd1, null))
            viewHolder.subtitleText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.dtd5, null))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.result_detail_card_layout, parent, false)
        // Cards are inflated without attaching, because RecyclerView adds them to the parent
        // itself.
        return ResultViewHolder(viewItem)
    }

    // Result detail card view holder
    inner class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and reused each time it is rebound.
         */
        var titleText: TextView = itemView.findViewById(R.id.result_card_title)
        var subtitleText: TextView = itemView.findViewById(R.id.result_card_subtitle)
        var definitionText: TextView = itemView.findViewById(R.id.result_card_def)
        var exampleText: TextView = itemView.findViewById(R.id.result_card_ex)
    }
}
