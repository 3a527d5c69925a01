package input

import stack.SupportFragment

/** A screen with a text input that opens the soft keyboard on it (showSoftInput). */
open class EditInputDialog : SupportFragment()
