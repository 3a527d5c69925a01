package widget

import android.view.View
import app.animation.GiftManager
import app.animation.LambdaDispatcher
import app.collection.MapUtils
import app.common.Logger2
import app.core.TaggedHandler
import app.dispatch.GiftPanelPresenter
import app.dispatch2.DalvoTecItemBinding
import app.lifecycle.bindLifecycle
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.task.RequestSigner
import com.nw.nawa.voice.business.gift.content.entity.SendGiftSuccessEntity
import net.rentarex.HttpRequestFactory

/**
 * A click on a view of the gift board's footer [binding]; [kind] 2 is its send button: the picked gift
 * (GiftManager.defaultGift) goes to /gift/stream/send with the picked count, the tab's gift type and the picked
 * receivers (the member the board was opened for, or the whole room, or the seated members picked in its member
 * row), and the answer goes to LambdaDispatcher kind 0 (wallet or backpack, success event, top-up on 2103).
 */
class BindingClickListener(
    private val kind: Int,
    private val binding: DalvoTecItemBinding,
    private val presenter: GiftPanelPresenter
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            2 -> sendGift()
            else -> throw IllegalStateException("BindingClickListener kind $kind")
        }
    }

    private fun sendGift() {
        val gift = GiftManager.defaultGift ?: return
        val member = RoomStateManager.selectedMember
        val receivers = when {
            member != null -> listOf(member.uid)
            RoomStateManager.muted -> emptyList()
            else -> RoomStateManager.getActiveMicMembers().map { it.uid }
        }
        val params = MapUtils.paramsOf(
            "roomUid" to RoomStateManager.roomUid(),
            "giftId" to gift.giftId,
            "giftNum" to GiftManager.defaultGiftType,
            "giftType" to GiftManager.currentGiftType,
            "targetUids" to receivers,
            "allInRoom" to RoomStateManager.muted,
            "includeSendUser" to RoomStateManager.kickEnabled
        )
        val callback = LambdaDispatcher(gift, false, 0)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/gift/stream/send")
        val request = HttpRequestFactory.post("/gift/stream/send")
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        // A code other than 200 (2103: too little gold, 8013: the receiver left) arrives as an error, which
        // TaggedHandler's send branch hands on to the callback with that code.
        bindLifecycle(request.toObservable(SendGiftSuccessEntity::class.java), presenter.host)
            .subscribe({ value: Any? -> callback.invoke(200, value, "") }, { e: Throwable -> TaggedHandler(0, callback).accept(e) })
    }
}
