package G

/** The metadata saved with a captured image. */
@Suppress("ClassName")
class b_2
