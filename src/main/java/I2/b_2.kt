package I2

/** The request a waiting task ([d_2.g]) takes over from the one that served its file. */
@Suppress("ClassName")
class b_2
