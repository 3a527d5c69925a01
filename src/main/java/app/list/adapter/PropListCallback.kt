package app.list.adapter

import app.binding.SendTabBinding
import com.nw.nawa.voice.business.mall.entity.ShopEntity

/**
 * A page of the items one tab ([position]) of the give-VIP page can give, and whether more follow.
 * A first page ([refresh]) replaces the list and the tab's choice; later pages are added after it.
 */
class PropListCallback(
    private val binding: SendTabBinding,
    private val delegate: SendTabDelegate,
    private val position: Int,
    private val refresh: Boolean,
    private val adapter: GiveDaysDelegate
) : (List<*>?, Boolean) -> Any? {
    override fun invoke(list: List<*>?, hasMore: Boolean): Any? {
        val items = list.orEmpty().filterIsInstance<ShopEntity>()
        if (refresh) {
            binding.refreshLayout.finishRefresh()
            adapter.submitList(items)
            delegate.host.shopEntities.remove(position)
            delegate.host.updateButtonState()
        } else {
            binding.refreshLayout.finishLoadMore()
            adapter.addAll(items)
        }
        binding.refreshLayout.setEnableLoadMore(hasMore)
        return Unit
    }
}
