package app.root

import androidx.viewbinding.ViewBinding

/** A view binding that one class fills for several layouts: its root view is the layout's root. */
interface BindingRoot : ViewBinding
