/*
 * Runs the gift tab: a TabBinding whose recycler shows gift choices in a four-column grid, with
 * number, countdown and submit controls below it. bindItem attaches the shared GiftItemDelegate to
 * the grid and installs click handlers that receive this binder. updatePayload takes a
 * ValnoToConfigEntity, refills the gifts and resets each selection to the first entry of its list.
 * The selection fields are public, most as @JvmField, so code outside this class can read and
 * change them.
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
 * 红包礼物的tab，四列礼物选项
 */
class FourColumnTabDelegate(
    val callback: ValnoToDialog,
) : BaseItemBinder() {
    /**
     * getAdapter reads this one instance, so every bind of the tab shares the same list and
     * selection state.
     */
    private val adapter = LazyFactory.create{GiftItemDelegate()}

    var selectedGiftId = 0
    @JvmField var selectedNum = 0
    @JvmField var countDown = 0
    @JvmField var numList: List<Int>? = null
    @JvmField var countDownList: List<Int>? = null
    override fun updatePayload(
        binding: ViewBinding,
        item: Any,
        payload: Any,
    ) {
        binding as TabBinding
        item as ValnoToTabEntity
        // Any other payload type is ignored and leaves the current state as it is.
        if (payload is ValnoToConfigEntity) {
            val giftList = payload.giftList
            getAdapter().submitList(giftList)
            // If the list is null, or first yields nothing, the selected id falls back to 0.
            selectedGiftId = giftList?.let { ListUtils.first(it)?.giftId }?:0
            // The old row is notified before lastSelectedIndex is overwritten, so its check clears
            // and row 0 gets it.
            with(getAdapter()){
                this.selectedGiftId = this@FourColumnTabDelegate.selectedGiftId
                notifyItemChanged(this.lastSelectedIndex)
                this.lastSelectedIndex = 0
                notifyItemChanged(0)
            }
            numList = payload.redpackNumList
            // For example, numList [5, 10, 20] gives selectedNum 5 and the text "5".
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
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@FourColumnTabDelegate.getAdapter()
            // With no item animator, notifyItemChanged redraws a selection change without a change
            // animation.
            itemAnimator = null
            setHasFixedSize(true)
        }
        // Gift taps go to an ActionDispatcher built with code 19 and this binder.
        getAdapter().itemClickListener = ActionDispatcher(19,this)
        // Both pickers use one listener type, told apart by 0 for the count and 1 for the
        // countdown.
        ViewUtils.setClickListener(binding.numberText, listener = NumberPickerTapListener(0,binding,this))
        ViewUtils.setClickListener(binding.countDownText, listener = NumberPickerTapListener(1,binding,this))
        // Submit clicks are limited to one per interval of 1000.
        ViewUtils.setClickListener(binding.submitButton, listener = ClickDispatcher(6,this), interval = 1000)

    }
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewBinding = TabBinding.inflate(inflater, parent)

    final fun getAdapter() = adapter.value
}
