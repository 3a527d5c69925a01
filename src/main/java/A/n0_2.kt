package A

/** A bundle of config options that can also be set ([u]), under its compiled name. */
@Suppress("ClassName")
class n0_2 : t0_2() {
    fun u(option: Any, value: Any?) {
        options[option] = value
    }

    companion object {
        /** A new empty bundle. */
        @JvmStatic
        fun o(): n0_2 = n0_2()
    }
}
