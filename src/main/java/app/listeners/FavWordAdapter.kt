package app.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.welvilia.quiz.spelling.FavWord
import com.welvilia.quiz.spelling.R
import java.util.Locale

class FavWordAdapter(
    // A reference to the activity hosting the RecyclerView.
    @JvmField
    val context: AppCompatActivity,
    // The list of all favorite words, used as the data source.
    val words: ArrayList<FavWord>
) : RecyclerView.Adapter<ViewHolder>(), Filterable {

    // The list of words currently displayed, which can be a filtered subset of `words`.
    @JvmField
    var filteredWords: ArrayList<FavWord> = ArrayList()

    init {
        // Starts as the same list object as words, not a copy. A filter later assigns a new list.
        filteredWords = words
    }

    override fun getItemCount(): Int {
        return filteredWords.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.word_list_item, parent, false)
        return FavWordViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder creates nothing but FavWordViewHolder.
        val viewHolder = holder as FavWordViewHolder
        viewHolder.wordText.text = filteredWords[position].word
        val defFormat = context.getString(R.string.def)
        // The definition is inserted into the R.string.def format and then parsed as HTML, so
        // markup in either is rendered.
        val defStr = String.format(defFormat, filteredWords[position].definition)
        viewHolder.definitionText.text = HtmlCompat.fromHtml(defStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Set the text color for visual variety.
        viewHolder.wordText.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                when (position % 6) {
                    // Colors repeat every six rows, e.g. position 7 gets dtd2. The else branch is
                    // unreachable for non-negative positions.
                    0 -> R.color.dtd1
                    1 -> R.color.dtd2
                    2 -> R.color.dtd3
                    3 -> R.color.dtd4
                    4 -> R.color.dtd5
                    5 -> R.color.dtd6
                    else -> R.color.dtd1
                },
                null
            )
        )

        // Set a click listener on the card.
        viewHolder.cardView.setOnClickListener(
            WordItemClickListener(
                viewHolder,
                this,
                position,
                0
            )
        )
    }

    /**
     * ViewHolder is a wrapper for the views in each row.
     * It's responsible for holding references to the views we'll be updating.
     */
    class FavWordViewHolder(view: View) : ViewHolder(view) {
        @JvmField
        val cardView: CardView = itemView.findViewById<CardView>(R.id.fwCard)
        val wordText: TextView = itemView.findViewById<TextView>(R.id.text1)
        val definitionText: TextView = itemView.findViewById<TextView>(R.id.text2)
    }

    override fun getFilter(): Filter? {
        return FavWordFilter()
    }

    /**
     * Inner class to handle the filtering logic for the favorite words list.
     */
    inner class FavWordFilter : Filter() {
        /**
         * Runs on a background thread to filter the data.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val searchString = constraint.toString()
            // The shown list is replaced only in publishResults, on the UI thread.
            val shownWords: ArrayList<FavWord>
            // If the search query is empty, show all favorite words.
            if (searchString.isEmpty()) {
                // An empty query shows the full list again.
                shownWords = words
            } else {
                // Otherwise, build a new list of words that match the search string.
                val tempFilteredList = ArrayList<FavWord>()
                for (word in words) {
                    // Case-insensitive substring match using Locale.ROOT, e.g. "PLE" matches
                    // "apple".
                    if (word.word.lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT))) {
                        tempFilteredList.add(word)
                    }
                }
                shownWords = tempFilteredList
            }
            val filterResults = FilterResults()
            filterResults.values = shownWords
            return filterResults
        }

        /**
         * Runs on the UI thread to update the UI with the filtered data.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Relies on performFiltering always setting values to an ArrayList<FavWord>.
            filteredWords = results?.values as ArrayList<FavWord>
            notifyDataSetChanged()
        }
    }
}
