package app.diff

/** Tells whether two gift rows show the same gift from the same sender. */
fun interface ItemMatcher {
    fun areGiftsSame(oldItem: DiffItem?, newItem: DiffItem?): Boolean
}
