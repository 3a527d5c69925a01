package app.binding

/** A rank tab's list. */
typealias AppRankBinding = TabListBinding
