package r

import A.J0_2
import A.W_2

/** Kind 0: closes the failed [surface] of [config]. */
@Suppress("ClassName")
class p_2(private val kind: Int, private val surface: W_2, private val config: J0_2) : Runnable {
    override fun run() {
        surface.a()
    }
}
