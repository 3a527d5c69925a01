package app.holder

import androidx.viewbinding.ViewBinding

/** Holds the binding of one page of a panel (a gift panel page, for instance). */
class PanelBindingHolder(@JvmField val binding: ViewBinding)
