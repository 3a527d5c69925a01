package binding

import androidx.viewbinding.ViewBinding

/** A view binding whose root is the only view it holds. */
interface RootBinding : ViewBinding
