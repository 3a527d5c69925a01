package app.listpage

/**
 * A screen that shows a paged list: it loads a page (a refresh starts again from the first) and
 * shows its empty state when a reload leaves no items.
 */
interface ListPresenter {
    val items: List<*>

    fun loadPage(refresh: Boolean)

    fun onItemsEmpty()

    companion object {
        @JvmStatic
        fun loadPage(presenter: ListPresenter, refresh: Boolean) = presenter.loadPage(refresh)
    }
}
