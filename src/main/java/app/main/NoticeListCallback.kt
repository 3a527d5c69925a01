/*
 * Receives a loaded notice list for MainFragment. Every kind first hands the list to the message
 * fragment, if one exists, and then refreshes the notice red point. Kind 0 sends the recount
 * through AppDispatchers paired with MsgBadgeTask kind 0. Other kinds update the red point and the
 * message badge directly on the calling thread.
 */
package app.main

import app.dispatch.SwitchAction
import app.json.AppDispatchers
import com.nw.nawa.voice.business.notice_chat.entity.NoticeMsgEntity

class NoticeListCallback(
    val presenter: MainFragment,
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        // Unchecked cast: a value that is not a List throws here, while wrong element types only
        // fail later when the elements are read.
        val list: List<NoticeMsgEntity> = value as List<NoticeMsgEntity>
        when (kind) {
            0 -> {
                val msgFragment = presenter.msgFragment
                if (msgFragment != null) {
                    msgFragment.updateNotice(list, false)
                }
                val action = Runnable { presenter.updateNoticeRedPoint(list) }
                val handler = MsgBadgeTask(presenter, 0)
                // SwitchAction 21 runs the red point recount off the main thread, then MsgBadgeTask kind 0.
                AppDispatchers.execute(SwitchAction(21, action, handler) as Runnable)
            }
            else -> {
                val msgFragment = presenter.msgFragment
                if (msgFragment != null) {
                    msgFragment.updateNotice(list, false)
                }
                presenter.updateNoticeRedPoint(list)
                presenter.updateMsgBadge()
            }
        }
        return Unit
    }
}
