package app.message

/**
 * The conversation rows' actions (MultiTypeMessageAdapter's listener) handed on to the page that
 * shows them: kind 6 for a MessageFragment, 11 for a MessageDialog; both are
 * OnItemActionListeners.
 */
class MessageCallback(@JvmField val kind: Int, @JvmField val page: OnItemActionListener) : OnItemActionListener {
    override fun onItemSelected(i: Int) = page.onItemSelected(i)

    override fun onRefresh() = page.onRefresh()
}
