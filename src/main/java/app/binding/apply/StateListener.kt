package app.binding.apply

/** Told how a pager moves: its scroll state, the scroll offset, and the page that got selected. */
interface StateListener {
    fun onPageScrollStateChanged(state: Int)

    fun onPageScrolled(position: Int, offset: Float)

    fun onPageSelected(position: Int)
}
