package stack

/** One queued fragment-stack operation. */
abstract class StackAction {
    abstract fun run()
}
