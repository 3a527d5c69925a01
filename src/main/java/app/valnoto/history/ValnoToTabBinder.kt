/*
 * Binds one tab page: its RecyclerView gets an inner adapter chosen by gridMode and shared across
 * tabs, and the tab's entries are requested from ValnoToApi.fetchList.
 */
package app.valnoto.history

import app.binding.TabItemBinding
import app.chat.LambdaDispatcher
import app.valnoto.ValnoToApi
import app.taltenor.ValnoToHistoryDialog
import base.BaseBindingAdapter
import baseadapter.BaseItemBinder
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryTabEntity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

class ValnoToTabBinder(
    val host: ValnoToHistoryDialog,
    val gridMode: Boolean
) : BaseItemBinder<TabItemBinding, ValnoToHistoryTabEntity>() {

    /**
     * Created on first bind and reused afterwards, so every tab bound by this binder shares one
     * adapter. gridMode picks expandable history rows over gift rows.
     */
    val innerAdapter: Lazy<BaseBindingAdapter<*, ValnoToHistoryEntity>> = lazy {
        if (gridMode) ValnoToHistoryItemBinder(host) else ValnoToGiftItemBinder()
    }

    override fun bindItem(binding: TabItemBinding, position: Int, item: ValnoToHistoryTabEntity) {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = innerAdapter.value
        binding.recyclerView.itemAnimator = null
        val adapter = innerAdapter.value
        (adapter as com.chad.library.adapter4.BaseQuickAdapter<Any, *>).setOnItemClickListener(com.netease.nimlib.n.k(21, adapter))
        // The tab type sent to fetchList follows gridMode: 1 for history rows, 3 for gift rows.
        val tabType = if (gridMode) 1 else 3
        ValnoToApi.fetchList(host, tabType, LambdaDispatcher(29, binding, this))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TabItemBinding {
        return TabItemBinding.inflate(inflater, parent)
    }
}
