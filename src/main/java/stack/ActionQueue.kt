package stack

import android.os.Handler
import android.os.Looper
import java.util.ArrayDeque

/** Runs stack actions one after another on the main thread, in the order they were queued. */
class ActionQueue {
    private val handler = Handler(Looper.getMainLooper())
    private val queue = ArrayDeque<StackAction>()
    private var running = false

    fun enqueue(action: StackAction) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { enqueue(action) }
            return
        }
        queue.add(action)
        if (!running) drain()
    }

    private fun drain() {
        running = true
        try {
            while (true) {
                val next = queue.poll() ?: break
                next.run()
            }
        } finally {
            running = false
        }
    }
}
