package rootview

/** A view binding: its root view. */
typealias RootBinding = androidx.viewbinding.ViewBinding
