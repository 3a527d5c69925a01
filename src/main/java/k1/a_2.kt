package k1

/** A view binding of a screen, under its compiled name. */
typealias a_2 = androidx.viewbinding.ViewBinding
