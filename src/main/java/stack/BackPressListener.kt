package stack

/** An activity whose back presses the fragment stack handles first. */
interface BackPressListener {
    /** Called when no fragment of the stack took the back press. */
    fun dispatchBackPressed()
}
