/*
 * Binds a list of Fact items to cards in a RecyclerView. onCreateViewHolder inflates one card
 * layout and wraps it in a FactViewHolder, which looks up its child views once. onBindViewHolder
 * then fills that holder from facts at the given position: it renders both text lines as HTML and
 * picks the card colour and background picture from the position alone. facts is a public field
 * read on every bind, so the list and the count reported to the RecyclerView stay in step only if
 * the owner notifies the adapter after changing it.
 */
package app.listeners

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvilia.quiz.spelling.Fact
import com.welvilia.quiz.spelling.R

class FactAdapter( private val context: Context, @JvmField val facts: java.util.ArrayList<Fact>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        /**
         * Looks each child view up once, when the holder is created, so binding a recycled card
         * only sets values and never searches the view tree again.
         */
        inner class FactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                var card: CardView = itemView.findViewById(R.id.fact_card)
                var bgImage: ImageView = itemView.findViewById(R.id.fact_bg_image)
                var line1: TextView = itemView.findViewById(R.id.fact_text_line1)
                var line2: TextView = itemView.findViewById(R.id.fact_text_line2)
                var separator: ImageView = itemView.findViewById(R.id.separator)
        }

        override fun getItemCount(): Int {
                return facts.size
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The cast holds because onCreateViewHolder is the only source of holders here,
                // and it always returns a FactViewHolder.
                val folder = holder as FactViewHolder
                // Legacy HTML mode lets each line carry markup such as bold or italic tags, which
                // are shown as styled text rather than as raw tags.
                folder.line1.text = HtmlCompat.fromHtml(facts[position].line1, HtmlCompat.FROM_HTML_MODE_LEGACY)
                folder.line2.text = HtmlCompat.fromHtml(facts[position].line2, HtmlCompat.FROM_HTML_MODE_LEGACY)

                // The card carries the fact's id as its tag, so anything handed only the card view
                // can tell which fact it shows.
                folder.card.tag = facts[position].factId

                // Position is never negative, so position % 5 always lands on one of the five
                // branches and every recycled card gets its colours reset. For example, positions
                // 0 and 5 both use dtd4, and position 3 uses dtd2.
                when (position % 5) {

                        0 -> {
                                folder.card.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd4, null))
                                // MULTIPLY tints the separator image with the same colour as the
                                // card behind it.
                                folder.separator.setColorFilter(ContextCompat.getColor(context, R.color.dtd4), PorterDuff.Mode.MULTIPLY);
                        }
                        1 -> {
                                folder.card.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd3, null))
                                folder.separator.setColorFilter(ContextCompat.getColor(context, R.color.dtd3), PorterDuff.Mode.MULTIPLY);
                        }
                        2 -> {
                                folder.card.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd5, null))
                                folder.separator.setColorFilter(ContextCompat.getColor(context, R.color.dtd5), PorterDuff.Mode.MULTIPLY);
                        }
                        3 -> {
                                folder.card.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd2, null))
                                folder.separator.setColorFilter(ContextCompat.getColor(context, R.color.dtd2), PorterDuff.Mode.MULTIPLY);
                        }
                        4 -> {
                                folder.card.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.dtd1, null))
                                folder.separator.setColorFilter(ContextCompat.getColor(context, R.color.dtd1), PorterDuff.Mode.MULTIPLY);
                        }
                }

                // Pictures cycle every 8 positions and colours every 5, so a colour and picture
                // pair repeats only after 40 cards. Position 13 gets dtd2 (13 % 5 = 3) with fbg6
                // (13 % 8 = 5).
                when (position % 8) {

                        0 -> {
                                folder.bgImage.setImageResource(R.drawable.fbg1)
                        }
                        1 -> {
                                folder.bgImage.setImageResource(R.drawable.fbg2)
                        }
                        2 -> {
                                folder.bgImage.setImageResource(R.drawable.fbg3)
                        }
                        3 -> {
                                folder.bgImage.setImageResource(R.drawable.fbg4)
                        }
                        4 -> {
                                folder.bgImage.setImageResource(R.drawable.fbg5)
                        }
                        5 -> {
                                folder.bgImage.setImageResource(R.drawable.fbg6)
                        }
                        6 -> {
                                folder.bgImage.setImageResource(R.drawable.fbg7)
                        }
                        7 -> {
                                folder.bgImage.setImageResource(R.drawable.fbg8)
                        }
                }


        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

                // Inflating against parent with attachToRoot false gives the card the parent's
                // layout params, while the RecyclerView does the attaching itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.fact_card_layout, parent, false)
                return FactViewHolder(view)
        }

}
