/*
 * Renders one page per gift tab, each holding a pull-to-refresh list of GiveDaysDelegate cells in
 * a two-column grid. Binding a page builds a fresh inner adapter, wires item clicks, child clicks
 * and the refresh listener, then requests the tab's items through loadShopList. After a gift, the
 * host fragment can send a PayloadUpdateLeftDay to the page, which lowers the matching cell's
 * counts or removes the cell, and keeps host.shopEntities and the button state in step.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SendTabBinding
import app.mall.mine.MallVipSendFragment
import base.BaseBindingAdapter
import childclick.GiveChildClickListener
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.nw.nawa.voice.business.mall.entity.MallSendTabEntity
import com.nw.nawa.voice.business.mall.entity.PayloadUpdateLeftDay
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import itemclick.GiveItemClickListener
import app.view.ViewFinder
import vip.VipApi
import com.nw.nawa.voice.R

/**
 * 商城Vip页面
 */
class SendTabDelegate(
    val host: MallVipSendFragment,
) : BaseBindingAdapter<SendTabBinding, MallSendTabEntity>() {

    override fun onCreateBinding(inflater: LayoutInflater, vg: ViewGroup): SendTabBinding {
        val view = inflater.inflate(R.layout.item_send_tab, vg, false)
        // The root must be a SmartRefreshLayout that holds the list; a missing list ends inflation
        // with an exception naming the resource.
        val rvList = ViewFinder.findChildViewById(R.id.recycler_view, view) as RecyclerView?
        if (rvList == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val layout = view as SmartRefreshLayout
        // The same layout object fills both the root slot and the refresh slot of the binding.
        return SendTabBinding(layout, rvList, layout)
    }

    override fun onBindItem(binding: SendTabBinding, position: Int, item: MallSendTabEntity) = binding.run {
        // A new inner adapter is built on each bind, so a recycled page drops the previous tab's
        // items and listeners.
        val adapter = GiveDaysDelegate()
        rvList.layoutManager = QuickGridLayoutManager(rvList.context, 2)
        rvList.adapter = adapter
        // With no item animator, notifyItemChanged redraws a cell without a change animation.
        rvList.itemAnimator = null
        rvList.setHasFixedSize(true)
        adapter.isStateViewEnable = true
        adapter.setStateViewLayout(rvList.context, R.layout.layout_state_empty)
        // Taps that come within 500 ms of the previous one are dropped before they reach
        // GiveItemClickListener.
        adapter.setOnDebouncedItemClick(500L,
            GiveItemClickListener(item, adapter, adapter, this@SendTabDelegate, position))
        adapter.addOnItemChildClickListener(R.id.iv_play_state, GiveChildClickListener(2, adapter, item))

        refreshLayout.setOnRefreshListener(SendTabRefreshListener(this@SendTabDelegate, binding, adapter, item, position))
        // The refresh listener receives the same binding, adapter, tab entity and position, so a
        // pull reloads this tab into this adapter.
        loadShopList(binding, adapter, true, item.tabIdStr, position)
    }

    override fun onBindPayload(binding: SendTabBinding, position: Int, item: MallSendTabEntity, payload: Any) {
        binding.run {
            if (payload is PayloadUpdateLeftDay) {
                val selectData = payload.selectData
                if (selectData != null) {
                    val adapter = rvList.adapter as? GiveDaysDelegate
                    // The cell is found by itemId rather than by position, and its index is kept
                    // for the notify or remove call.
                    adapter?.items?.withIndex()?.firstOrNull { it.value.itemId == selectData.itemId }?.let { entity ->
                        // 有可赠送的天数
                        if (payload.leftDay > 0) {
                            entity.value.daysRemaining = payload.leftDay // 更新剩余天数
                            // Integer division, then a cap of seven: leftDay 30 with
                            // giveDayProportion 2 gives 15, stored as 7; leftDay 10 with
                            // proportion 2 gives 5.
                            val days = payload.leftDay / selectData.giveDayProportion
                            entity.value.canGiveDays = if(7 > days) days else 7 // 不能赠送超过七天
                            adapter.notifyItemChanged(entity.index)
                            // host.shopEntities is indexed by tab position, so it holds one entity
                            // per tab.
                            host.shopEntities[position] = entity.value
                            host.updateButtonState()
                            return
                        }
                        // With no days left the cell is removed, and the tab's entry is cleared to
                        // null before the button state is updated.
                        adapter.removeAt(entity.index)
                        host.shopEntities[position] = null
                        host.updateButtonState()
                    }
                }
            }
        }
    }

    /**
     * 加载列表数据
     */
    fun loadShopList(binding: SendTabBinding, adapter: GiveDaysDelegate, pagination: Boolean, tabId: String, position: Int) {
        // No request starts once the host's view is detached.
        if (host.isViewDetached()) {
            return
        }
        VipApi.requestPropList(host, tabId, pagination, PropListCallback(binding, this, position, pagination, adapter))
    }
}
