package app.holder

import androidx.fragment.app.Fragment

/** Holds the screen a listener acts for. */
open class FragmentHolder(@JvmField val fragment: Fragment?)
