package z3

/**
 * Stand-in for Play services' telemetry settings holder under its compiled name: [a] is the root
 * setting, null while none was received (always, here).
 */
@Suppress("ClassName")
class k {
    @JvmField
    var a: l_2? = null

    companion object {
        private val instance = k()

        @JvmStatic
        fun a(): k = instance
    }
}
