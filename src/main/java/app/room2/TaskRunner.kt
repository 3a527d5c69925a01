package app.room2

import android.view.View
import android.widget.TextView
import app.binding.NoticeItemBinding
import app.binding.SVipRankFragmentBinding
import app.room.chat.RoomChatPanel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Two uses under one name. The companion's [run] queues the room's background work (socket
 * messages, cleanup) one after another, off the main thread. An instance is R8's merged Runnable
 * (mostly posted to a view) whose kind picks the work: 8 scrolls the room chat panel's tabs to the
 * bottom once its new height applies; 9 and 15 (NoticeItemBinding) and 14 (SVipRankFragmentBinding)
 * show a row's medal line (first = binding, second = the styled text); 11 opens the SVIP preview
 * banner (first) at its dialog's (second) page. Other areas add their kinds to the switch.
 */
class TaskRunner(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            8 -> (first as RoomChatPanel).scrollToBottom()
            9, 15 -> showText((first as NoticeItemBinding).medalView, second)
            14 -> showText((first as SVipRankFragmentBinding).medalView, second)
            11 -> (first as com.zhpan.bannerview.BannerViewPager<*>).setCurrentItem((second as app.svip3.SVipPreviewDialog).pageIndex, false)
            else -> throw IllegalStateException("TaskRunner kind $kind is not written")
        }
    }

    /** A medal line is a marquee text: selected so that it scrolls. */
    private fun showText(view: View, text: Any?) {
        if (view is TextView) {
            view.text = text as CharSequence?
            view.isSelected = true
        }
    }

    companion object {
        private val queue: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "room-tasks").apply { isDaemon = true }
        }

        /** Queues [task] after the tasks queued before it. */
        @JvmStatic
        fun run(task: () -> Unit) {
            queue.execute { task() }
        }

        /** Waits (at most [timeoutMs]) until the tasks queued so far have run; on the queue's own thread, returns at once. */
        @JvmStatic
        fun awaitQueued(timeoutMs: Long) {
            if (Thread.currentThread().name == "room-tasks") return
            runCatching { queue.submit {}.get(timeoutMs, java.util.concurrent.TimeUnit.MILLISECONDS) }
        }
    }
}
