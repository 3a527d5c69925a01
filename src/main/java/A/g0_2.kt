package A

/** A value handed to an [f0_2] (an observer of a camera's state). */
@Suppress("ClassName")
interface g0_2
