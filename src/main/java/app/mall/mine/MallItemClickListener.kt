/*
 * Handles clicks on a mall item page of a MallSecondFragment, picking the action from the kind
 * code given at construction. Kinds 0, 1, 2 and any unknown kind read the fragment's shopEntity at
 * click time and do nothing when it is null, while kind 3 falls back to a level reward web page.
 * The buy kind shows a dialog and hands the chosen item id to PurchaseAction through a shared
 * Ref.IntRef.
 */
package app.mall.mine

import android.view.View
import app.valnoto.history.ActionDispatcher
import databinding.MallSecondBinding
import app.util.ResourceUtils
import app.util2.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.global.EventOpenLink
import com.nw.nawa.voice.global.EventOpenNewWeb
import kotlin.jvm.internal.Ref

/**
 * Kinds above 3 or below 0 take the else branch and, like kind 2, post an open-link event with the
 * item's skipUri.
 */
class MallItemClickListener(private val fragment: MallSecondFragment, private val kind: Int) : View.OnClickListener {

    /**
     * Always builds a kind 3 listener, and the binding argument is not kept.
     */
    constructor(fragment: MallSecondFragment, binding: MallSecondBinding) : this(fragment, 3)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The entity is read on each click, so the listener follows whichever item the
                // fragment holds at that moment.
                val item = fragment.shopEntity ?: return
                fragment.detailHolder = util.AppUtils.createDialog { ActionDispatcher(9, fragment, item).invoke(it) }
            }
            1 -> {
                val item = fragment.shopEntity ?: return
                // PurchaseAction reads idHolder.element when invoked. It starts at -1 and stays so
                // when fatherPage matches no branch below.
                val idHolder = Ref.IntRef()
                idHolder.element = -1
                var name: String?
                val hintResId: Int
                // Example: fatherPage 2 takes chatBubbleId and chatBubbleName with the chat bubble
                // hint, while 4 has no branch and falls to else.
                when (fragment.fatherPage) {
                    0 -> {
                        val data = item
                        idHolder.element = data.carId
                        name = data.carName
                        hintResId = R.string.mall_hint_car
                    }
                    1 -> {
                        val data = item
                        idHolder.element = data.headwearId
                        name = data.headwearName
                        hintResId = R.string.mall_hint_headwear
                    }
                    2 -> {
                        val data = item
                        idHolder.element = data.chatBubbleId
                        name = data.chatBubbleName
                        hintResId = R.string.mall_hint_chat_bubble
                    }
                    3 -> {
                        val data = item
                        idHolder.element = data.soundWaveId
                        name = data.soundWaveName
                        hintResId = R.string.mall_hint_sound_wave
                    }
                    5 -> {
                        val data = item
                        idHolder.element = data.floatingScreenId
                        name = data.floatingScreenName
                        hintResId = R.string.mall_hint_floating_screen
                    }
                    6 -> {
                        val data = item
                        idHolder.element = data.id
                        name = data.name
                        hintResId = R.string.mall_hint_entrance_effect
                    }
                    else -> {
                        // Unknown pages still open the buy dialog, with an empty name, the car
                        // hint and id -1.
                        name = ""
                        hintResId = R.string.mall_hint_car
                    }
                }
                // The hint is formatted with the name, and PurchaseAction with action 0 is the
                // step that posts the purchase.
                AppUtils.showShopBuyDialog(
                    ResourceUtils.getString(hintResId, name), name, item,
                    PurchaseAction(fragment, idHolder, 0)
                )
            }
            2 -> {
                val item = fragment.shopEntity ?: return
                LiveEventBus.get(EventOpenLink::class.java).post(EventOpenLink(item.skipUri))
            }
            3 -> {
                val item = fragment.shopEntity
                if (item == null) {
                    // Unlike the other kinds, a missing item does not end the click here.
                    LiveEventBus.get(EventOpenNewWeb::class.java).post(EventOpenNewWeb("#/levelReward"))
                } else {
                    LiveEventBus.get(EventOpenLink::class.java).post(EventOpenLink(item.skipUri))
                }
            }
            else -> {
                val item = fragment.shopEntity ?: return
                LiveEventBus.get(EventOpenLink::class.java).post(EventOpenLink(item.skipUri))
            }
        }
    }
}
