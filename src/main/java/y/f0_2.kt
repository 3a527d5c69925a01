package y

/** The observer of a camera's state, handed to an A.f0_2. */
@Suppress("ClassName")
class f0_2 : A.g0_2
