package click

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.global.EventGo2Chat

/**
 * A tap on a child view of a search result row; [kind] 1: the talk button of a user row opens the
 * chat with that user. [owner] is the page's delegate and [list] its adapter.
 */
class ChildClickCallback(private val kind: Int, private val owner: Any, private val list: Any) :
    BaseQuickAdapter.OnItemChildClickListener<Any> {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        val user = adapter.getItem(position) as UserInfoEntity? ?: return
        LiveEventBus.get(EventGo2Chat::class.java).post(EventGo2Chat(user.uid))
    }
}
