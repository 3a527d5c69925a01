/*
 * Reacts to LiveEventBus events for a NoticeChatFragment, with type choosing the event. Type 0
 * appends a live notice of the fragment's noticeType and scrolls to the bottom. Any other type
 * reloads page 1 when the network reconnects. The cast follows type, so each instance has to be
 * observed on its matching event.
 */
package notice.chat

import androidx.lifecycle.Observer
import com.nw.nawa.voice.global.EventNetWorkChange
import com.nw.nawa.voice.manager.socketio.EventReceiveNoticeMsg
import app.handler.LocaleUtils

class NoticeObserver<T>(private val fragment: NoticeChatFragment, private val type: Int) : Observer<T> {
    override fun onChanged(it: T) {
        when (type) {
            0 -> {
                val eventMsg = it as EventReceiveNoticeMsg
                // 刷新聊天框
                if (eventMsg.msg.noticeType == fragment.noticeType) {
                    // A null langList gives null, which passes the check below, so a notice with
                    // no language list is shown. Only a list that lacks the app language hides the
                    // notice.
                    val applicable = eventMsg.msg.langList?.contains(LocaleUtils.getAppLanguage())
                    if (applicable != false) {
                        fragment.adapter.add(NoticeChatLoader.toUiEntity(eventMsg.msg))
                        fragment.scrollToBottom()
                    }
                }
            }
            else -> {
                val change = it as EventNetWorkChange
                // Reloads only while still on the first page, so a reconnect after older pages
                // were loaded keeps them. loading is cleared first so that an unfinished earlier
                // request does not block the reload.
                if (change.isConnect && NoticeChatLoader.page == 1) {
                    NoticeChatLoader.loading = false
                    NoticeChatLoader.loadPage(fragment.noticeType, ListCallback(fragment, 0), fragment, isFirstPage = true)
                    // 网络恢复后，重新拉取最新消息
                }
            }
        }
    }
}
