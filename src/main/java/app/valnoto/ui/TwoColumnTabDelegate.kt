/*
 * Runs the coin tab: a TabBinding whose recycler shows coin amounts in a two-column grid, with
 * number, countdown and submit controls. bindItem attaches the shared NumberChipDelegate and
 * installs click handlers that receive this binder. updatePayload takes a ValnoToConfigEntity,
 * refills the coin list and resets each selection to the first entry of its list. It mirrors the
 * gift tab, but selection is a coin value rather than a gift id.
 */
package app.valnoto.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.TabBinding
import app.taltenor.ValnoToDialog
import app.room.expandbean.ClickDispatcher
import app.tracking.ViewUtils
import app.vap.LazyFactory
import base.BaseItemBinder
import com.netease.nimlib.dispatch.ActionDispatcher
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToConfigEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToTabEntity
import app.collections.ListUtils
import app.util.ResourceUtils

/**
 * 红包金币的tab，两列金币选项
 */
class TwoColumnTabDelegate(
    val callback: ValnoToDialog,
) : BaseItemBinder() {
    /**
     * getAdapter reads this one instance, so every bind of the tab shares the same chip list and
     * selection.
     */
    private val adapter = LazyFactory.create{NumberChipDelegate()}
    /**
     * Kept equal to the adapter's selectedValue; updatePayload copies it across after each reset.
     */
    var selectedCoin = 0
    @JvmField var selectedNum = 0
    @JvmField var countDown = 0
    @JvmField var numList:List<Int>?=null
    @JvmField var countDownList:List<Int>? =null
    override fun updatePayload(
        binding: ViewBinding,
        item: Any,
        payload: Any,
    ) {
        binding as TabBinding
        item as ValnoToTabEntity
        // Any other payload type is ignored and leaves the current state as it is.
        if (payload is ValnoToConfigEntity) {
            val adapter = getAdapter()
            with(adapter){
                submitList(payload.redpackCoinList)
                // For example, coins [100, 500] select 100; a null list, or first yielding
                // nothing, selects 0.
                selectedValue = payload.redpackCoinList?.let { ListUtils.first(it) }?:0
                selectedCoin = this.selectedValue
                // The old chip is notified before lastSelectedIndex is reset, so its highlight
                // clears and chip 0 takes it.
                notifyItemChanged(this.lastSelectedIndex)
                this.lastSelectedIndex = 0
                notifyItemChanged(0)
            }
            numList = payload.redpackNumList
            // A null list, or first yielding nothing, leaves selectedNum at 0, which the number
            // text then shows.
            selectedNum = numList?.let { ListUtils.first(it) }?:0
            binding.numberText.text = selectedNum.toString()
            countDownList = payload.countDownList
            countDown = countDownList?.let { ListUtils.first(it) }?:0
            // The countdown number is passed as a string, so 30 fills the resource as "30".
            binding.countDownText.text = ResourceUtils.getString(R.string.duration_of_show_n_seconds,countDown.toString())
        }
    }
    override fun bindItem(
        binding: ViewBinding,
        position: Int,
        item: Any,
    ) {
        binding as TabBinding
        binding.recycler.run {
            layoutManager = GridLayoutManager(context,2)
            adapter = this@TwoColumnTabDelegate.getAdapter()
            // With no item animator, selection changes redraw without a change animation.
            itemAnimator = null
            setHasFixedSize(true)
        }
        // Chip taps go to an ActionDispatcher built with code 18 and this binder.
        getAdapter().itemClickListener = ActionDispatcher(18,this)
        // Both pickers use one listener type, told apart by 0 for the count and 1 for the
        // countdown.
        ViewUtils.setClickListener(binding.numberText, listener = NumberPickerClickListener(0,binding,this))
        ViewUtils.setClickListener(binding.countDownText, listener = NumberPickerClickListener(1,binding,this))
        // Submit clicks are limited to one per interval of 1000.
        ViewUtils.setClickListener(binding.submitButton, listener = ClickDispatcher(5,this), interval = 1000)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewBinding =
        TabBinding.inflate(inflater, parent)


    final fun getAdapter() = adapter.value
}
