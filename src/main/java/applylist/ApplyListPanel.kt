package applylist

/** The list of mic applications shown in a room; [refresh] loads it again. */
fun interface ApplyListPanel {
    fun refresh()
}
