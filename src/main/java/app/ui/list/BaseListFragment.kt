package app.ui.list

import app.ui.base.BaseFragment

/** A screen showing a paged list: it takes each loaded page. */
abstract class BaseListFragment : BaseFragment() {
    /**
     * [list] is the loaded page; [refresh] is true for the first page, which replaces the shown
     * items, and false for a page to append. [hasMore] tells whether another page can be loaded.
     */
    abstract fun onDataLoaded(refresh: Boolean, list: List<Any?>, hasMore: Boolean)
}
