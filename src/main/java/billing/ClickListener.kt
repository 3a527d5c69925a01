package billing

/** Is told when the item at a position is clicked. */
fun interface ClickListener {
    fun onClick(position: Int)
}
