package app.main

/**
 * Follow-ups of the main page's message badge. Kinds 0 (after the notice list) and 2 (after a
 * conversation change) run on the main thread and show the badge. Kind 1 is the background half of
 * a conversation change: the unread recount, which the IM stand-in does not offer, so it keeps the
 * count it has.
 */
class FollowEventHandler(private val fragment: MainFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 1) fragment.updateMsgBadge()
    }
}
