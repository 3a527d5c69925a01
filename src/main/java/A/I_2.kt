package A

/** The source of a camera's state that a state holder (MultiHandler kind 13) is made for. */
@Suppress("ClassName")
open class I_2
