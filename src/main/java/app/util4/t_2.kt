package app.util4

/** The use case that a default-built options bundle (ActionCallback kind 17) targets. */
@Suppress("ClassName")
open class t_2
