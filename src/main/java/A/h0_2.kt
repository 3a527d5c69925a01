package A

/** A camera output surface made for one use case. */
@Suppress("ClassName")
open class h0_2 : W_2()
