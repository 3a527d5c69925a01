package app.controller

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds back a list's image loads while it flings: [bind] tells the callback `true` when the list
 * starts settling after a fling and `false` when it is still or dragged again.
 */
class ListLoadController {
    /** Whether the loads are held back now. */
    var paused = false

    companion object {
        @JvmStatic
        fun bind(controller: ListLoadController, recyclerView: RecyclerView, callback: (Boolean) -> Unit) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                    val pause = newState == RecyclerView.SCROLL_STATE_SETTLING
                    if (pause != controller.paused) {
                        controller.paused = pause
                        callback(pause)
                    }
                }
            })
        }
    }
}
