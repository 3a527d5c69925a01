package select

/** Told which item (its number) was picked. */
interface ItemSelectListener {
    fun onItemSelected(text: Int)
}
