package app.message

/** A screen that shows the conversation list; [refresher] loads it again. */
interface MessageListPanel {
    val refresher: Refresher

    fun interface Refresher {
        fun refresh()
    }
}
