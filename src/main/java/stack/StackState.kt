package stack

/** Where a fragment stands in its stack. */
class StackState {
    /** True once the fragment was started as a page of a stack (not as a plain child). */
    @JvmField var inStack: Boolean = false
    /** False for a stack's root page, which back presses do not pop. */
    @JvmField var canPop: Boolean = true
    /** The container view the fragment was added to. */
    @JvmField var containerId: Int = 0
    /** The id of the back stack entry that started the page (-1: none, the root). */
    @JvmField var backStackId: Int = -1
}
