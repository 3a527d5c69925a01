package app.list.adapter

import app.binding.SendTabBinding
import com.nw.nawa.voice.business.mall.entity.MallSendTabEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pulling down one tab ([position]) of the give-VIP page loads its list again from the first page. */
class SendTabRefreshListener(
    private val delegate: SendTabDelegate,
    private val binding: SendTabBinding,
    private val adapter: GiveDaysDelegate,
    private val tab: MallSendTabEntity,
    private val position: Int
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        delegate.loadShopList(binding, adapter, true, tab.tabIdStr, position)
    }
}
