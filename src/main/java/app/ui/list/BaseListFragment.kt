package app.ui.list

/** A screen showing a paged list (the user lists): it takes each loaded page. */
interface BaseListFragment {
    /**
     * [data] is the loaded page; [isRefresh] is true for the first page, which replaces the shown
     * items, and false for a page to append. [enableLoadMore] tells whether another page can be loaded.
     */
    fun onDataLoaded(isRefresh: Boolean, data: List<*>, enableLoadMore: Boolean)
}
