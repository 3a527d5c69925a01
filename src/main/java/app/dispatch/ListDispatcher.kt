package app.dispatch

/**
 * One animation setting of the floating ball's container (its click-scale or its move animation);
 * [duration] in ms.
 */
class ListDispatcher(@JvmField var duration: Long = 300L)
