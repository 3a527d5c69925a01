package carousel

import android.view.View

/**
 * An auto-scrolling carousel: its views ([binding]) and the task that scrolls it on
 * ([scrollTask], posted on [Binding.handlerView]).
 */
class ItemHolder(@JvmField val binding: Binding, @JvmField val scrollTask: Runnable) {
    /** The carousel's views: [handlerView] runs the scroll task. */
    class Binding(@JvmField val handlerView: View)
}
