package app.dispatch

import android.view.View
import app.animation.GiftManager
import app.binding.GiftLoadingBinding
import app.holder.PanelBindingHolder
import com.nw.nawa.voice.business.gift.content.entity.GiftPagePayloadEntity
import com.nw.nawa.voice.business.gift.content.entity.GiftTabEntity

/**
 * The SwitchAction that ClickDispatcher kind 2 hands to ResultHandler kind 16 (which casts it to
 * SwitchAction and runs it once the backpack list is cached under tab 25). Kind 0: the page's
 * loading view goes away and the backpack tab of the presenter's panel gets the new list, as
 * ResultHandler kind 2 does for the other tabs. It is a subclass so that SwitchAction itself does
 * not need the gift panel classes.
 */
class GiftListCallback(kind: Int, presenter: GiftPanelPresenter, holder: PanelBindingHolder) :
    SwitchAction(kind, presenter, holder) {

    override fun invoke(): Any? {
        if (kind != 0) return super.invoke()
        val presenter = first as GiftPanelPresenter
        ((second as PanelBindingHolder).binding as GiftLoadingBinding).loadingView.visibility = View.GONE
        val index = presenter.getPanel().items.indexOfFirst { (it as GiftTabEntity).tabId == 25 }
        if (index > -1) {
            presenter.getPanel().notifyItemChanged(
                index, GiftPagePayloadEntity(updateType = 2, newGiftList = GiftManager.giftPanelCache[25])
            )
        }
        return Unit
    }
}
