package app.listeners

class FavoritesAdapterRefresher(private val adapter: FavWordAdapter) :
    FavWordSheet.DismissListener {
    /**
     * Reloads favorites after the dialog closes into the full list and the shown one.
     */
    override fun onDismissed() {
        val favWordList = getFavWordList(adapter.context)
        adapter.words.clear()
        adapter.words.addAll(favWordList.words)
        adapter.filteredWords = adapter.words
        adapter.notifyDataSetChanged()
    }
}
