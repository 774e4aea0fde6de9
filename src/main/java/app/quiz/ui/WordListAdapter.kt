/*
 * Shows favourite words with their definitions in coloured cards, and filters them by a search
 * query. allWords is the full list and shownWords is what the RecyclerView displays. The filter
 * builds a new list, or reuses allWords when the query is empty, and publishResults swaps it into
 * shownWords before a full redraw. setShownWords only swaps the list, so callers such as
 * FavWordsReloader must call notifyDataSetChanged afterwards.
 */
package app.quiz.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvilia.quiz.spelling.FavWord
import com.welvilia.quiz.spelling.R

class WordListAdapter(@JvmField val activity: b.b.c.j, private val allWords: ArrayList<FavWord>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Drives getItemCount and binding; it is replaced whole and never edited in place.
     */
    @JvmField var shownWords : ArrayList<FavWord> = ArrayList()

    init {
        // The two properties point at the same list object until a filter or a reload replaces
        // shownWords.
        shownWords = allWords
    }

    override fun getItemCount() = shownWords.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val viewHolder = holder as WordViewHolder
        val deliusTypeface = Typeface.createFromAsset(activity.assets, "font/delius.otf")
        val rubikTypeface = Typeface.createFromAsset(activity.assets, "font/rubik.otf")
        viewHolder.wordText.typeface = rubikTypeface
        viewHolder.definitionText.typeface = deliusTypeface

        viewHolder.wordText.text = shownWords[index].word
        // The definition is put into the def string template and parsed as HTML, so markup in the
        // template or the definition is rendered.
        viewHolder.definitionText.text = HtmlCompat.fromHtml(String.format(activity.getString(R.string.def), shownWords[index].definition), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Word colours cycle every six rows; for example, index 8 gives 8 % 6 = 2 and so dtd3. The
        // else branch is never reached for non-negative indexes.
        viewHolder.wordText.setTextColor(ResourcesCompat.getColor(activity.resources, when (index%6) {
            0   -> R.color.dtd1
            1   -> R.color.dtd2
            2   -> R.color.dtd3
            3   -> R.color.dtd4
            4   -> R.color.dtd5
            5   -> R.color.dtd6
            else-> R.color.dtd1
        }, null))
        // The listener keeps the index from bind time, which refers to a position in the current
        // shownWords.
        viewHolder.card.setOnClickListener(WordClickListener(viewHolder, this ,index))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.word_list_item, parent, false)
        return WordViewHolder(layoutView)
    }

    inner class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val wordText: TextView = itemView.findViewById(R.id.text1)
        @JvmField val card: CardView = itemView.findViewById(R.id.fwCard)
        val definitionText: TextView = itemView.findViewById(R.id.text2)
    }

    /**
     * Does not notify the RecyclerView; the caller must do so.
     */
    fun setShownWords (words: ArrayList<FavWord>) {
        shownWords = words
    }

    override fun getFilter() = WordFilter()

    inner class WordFilter : Filter () {
        // Filter runs this off the main thread and publishResults on it, so this method only reads
        // allWords and builds a new result list.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            var words = ArrayList<FavWord>()
            // An empty query returns allWords itself; otherwise matching is a case-insensitive
            // substring test, so "Ab" matches "cabin".
            if (constraint.toString().isEmpty()) words = allWords
            else {
                allWords.forEach {
                    if (it.word.lowercase().contains(constraint.toString().lowercase())) words.add(it)
                }
            }
            val results = FilterResults()
            results.values = words
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The cast relies on performFiltering always putting an ArrayList of FavWord into
            // values.
            setShownWords(results?.values as ArrayList<FavWord>)
            notifyDataSetChanged()
        }

    }
}
