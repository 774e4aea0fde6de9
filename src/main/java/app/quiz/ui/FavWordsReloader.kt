/*
 * When the favourites sheet is dismissed, reloads saved favourite words into the adapter and
 * redraws the list.
 */
package app.quiz.ui

import quiz.spelling.util.QuizUtils

class FavWordsReloader(private val adapter: WordListAdapter) : FavWordSheet.DismissListener {
    override fun onDismiss() {
        adapter.setShownWords(QuizUtils.loadFavWords(adapter.activity).words)
        adapter.notifyDataSetChanged()
    }
}
