package app.page

/** Each page's last state, set by its views (the combo-gift button marks page 2 as 1 while it is pressed). */
object PageState {
    private val states = HashMap<Int, Int>()

    @JvmStatic
    fun update(page: Int, state: Int) {
        states[page] = state
    }
}
