package T1

import java.io.IOException

/** The header stream ended before the bytes asked for. */
@Suppress("ClassName")
class l_2 : IOException("Unexpectedly reached end of a file")
