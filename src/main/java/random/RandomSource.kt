package random

import java.util.Random

/** The app's shared source of random numbers. */
object RandomSource {
    @JvmField
    val shared = Random()
}
