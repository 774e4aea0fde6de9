/*
 * Binds a list of Fact objects to card views in a RecyclerView, one card per fact.
 * onCreateViewHolder inflates fact_card_layout and wraps it in a FactViewHolder that looks up the
 * card, background image, both text lines and the separator once. onBindViewHolder then fills
 * those views for a position. It tags the card with the fact's id and renders both lines as HTML
 * in the delius font. It also picks a card colour from a five-entry cycle and a background image
 * from an eight-entry cycle, both keyed on the position.
 */
package app.quiz.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvilia.quiz.spelling.Fact
import com.welvilia.quiz.spelling.R

import java.util.ArrayList

/**
 * The adapter reads facts directly, so items added or removed later appear only after the matching
 * notify call on the adapter.
 */
class FactsAdapter(val context: Context, val facts: ArrayList<Fact>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class FactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var card: CardView = itemView.findViewById(R.id.fact_card)
        var background: ImageView = itemView.findViewById(R.id.fact_bg_image)
        var line1: TextView = itemView.findViewById(R.id.fact_text_line1)
        var line2: TextView = itemView.findViewById(R.id.fact_text_line2)
        var separator: ImageView = itemView.findViewById(R.id.separator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; every viewType
        // gets this same layout and holder.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.fact_card_layout, parent, false
        )
        return FactViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns FactViewHolder instances.
        val viewHolder = holder as FactViewHolder
        val delius = Typeface.createFromAsset(context.assets, "font/delius.otf")
        // The card's tag carries the fact's id, so code holding only the card view can tell which
        // fact it shows.
        viewHolder.card.tag = facts[position].factId
        viewHolder.line1.typeface = delius
        viewHolder.line2.typeface = delius
        viewHolder.line1.text = HtmlCompat.fromHtml(facts[position].line1, HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewHolder.line2.text = HtmlCompat.fromHtml(facts[position].line2, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Card and separator share one colour per position, with the separator tinted by MULTIPLY;
        // the cycle runs dtd4, dtd3, dtd5, dtd2, dtd1, so position 7 gives 7 % 5 = 2 and uses
        // dtd5.
        when (position % 5) {
            0 -> {
                viewHolder.card.setCardBackgroundColor(context.resources.getColor(R.color.dtd4, null))
                viewHolder.separator.setColorFilter(
                    ContextCompat.getColor(context, R.color.dtd4),
                    PorterDuff.Mode.MULTIPLY
                )
            }
            1 -> {
                viewHolder.card.setCardBackgroundColor(context.resources.getColor(R.color.dtd3, null))
                viewHolder.separator.setColorFilter(
                    ContextCompat.getColor(context, R.color.dtd3),
                    PorterDuff.Mode.MULTIPLY
                )
            }
            2 -> {
                viewHolder.card.setCardBackgroundColor(context.resources.getColor(R.color.dtd5, null))
                viewHolder.separator.setColorFilter(
                    ContextCompat.getColor(context, R.color.dtd5),
                    PorterDuff.Mode.MULTIPLY
                )
            }
            3 -> {
                viewHolder.card.setCardBackgroundColor(context.resources.getColor(R.color.dtd2, null))
                viewHolder.separator.setColorFilter(
                    ContextCompat.getColor(context, R.color.dtd2),
                    PorterDuff.Mode.MULTIPLY
                )
            }
            4 -> {
                viewHolder.card.setCardBackgroundColor(context.resources.getColor(R.color.dtd1, null))
                viewHolder.separator.setColorFilter(
                    ContextCompat.getColor(context, R.color.dtd1),
                    PorterDuff.Mode.MULTIPLY
                )
            }
        }
        // With five colours and eight backgrounds the pairing repeats every 40 cards: position 7
        // gets fbg8 with dtd5, and position 47 gets the same pair, as 47 % 5 = 2 and 47 % 8 = 7.
        when (position % 8) {
            0 -> viewHolder.background.setImageResource(R.drawable.fbg1)
            1 -> viewHolder.background.setImageResource(R.drawable.fbg2)
            2 -> viewHolder.background.setImageResource(R.drawable.fbg3)
            3 -> viewHolder.background.setImageResource(R.drawable.fbg4)
            4 -> viewHolder.background.setImageResource(R.drawable.fbg5)
            5 -> viewHolder.background.setImageResource(R.drawable.fbg6)
            6 -> viewHolder.background.setImageResource(R.drawable.fbg7)
            7 -> viewHolder.background.setImageResource(R.drawable.fbg8)
        }
    }

    override fun getItemCount(): Int {
        return facts.size
    }
}
