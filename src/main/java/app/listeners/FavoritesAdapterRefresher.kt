package app.listeners

class FavoritesAdapterRefresher(private val adapter: FavWordAdapter) :
    FavWordSheet.DismissListener {
    /**
     * Reloads favorites after the dialog closes, replacing any currently filtered list.
     */
    override fun onDismissed() {
        val favWordList = getFavWordList(adapter.context)
        adapter.filteredWords = favWordList.words
        adapter.notifyDataSetChanged()
    }
};
