package stack

/**
 * Settings of the fragment stack. mode: 0 none, 1 shaking the device shows the stack, 2 a
 * draggable button shows it.
 */
class StackConfig private constructor() {
    var mode: Int = 0

    companion object {
        private val instance = StackConfig()

        @JvmStatic
        fun getInstance(): StackConfig = instance
    }
}
