package input

import stack.SupportFragment

/** A screen with a reply input that opens the soft keyboard on it (showSoftInput). */
open class ReplyInputDialog : SupportFragment()
