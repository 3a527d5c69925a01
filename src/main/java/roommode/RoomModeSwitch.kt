package roommode

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The room's music switch: on while the room music plays. The views that show it listen in
 * [items] and are told (state, animate) on [refresh].
 */
object RoomModeSwitch {
    /** Listeners told the switch state and whether to animate the change. */
    @JvmField
    val items = CopyOnWriteArrayList<(Boolean, Boolean) -> Unit>()

    @JvmField
    var enabled = false

    /** Tells the listeners the current state when [notify]. */
    @JvmStatic
    fun refresh(notify: Boolean, animate: Boolean) {
        if (!notify) return
        val state = enabled
        items.forEach { it(state, animate) }
    }
}
