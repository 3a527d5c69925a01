/*
 * Sends the red packet list, detail and send requests, each built the same way: a parameter map,
 * HttpManager.prepare(false), signing into the map under "sn", and a log call. The two GET
 * requests encode the whole map into one "data" parameter and parse the reply with
 * ValnoToHistoryEntity and List, while the POST hands the map to
 * CommonUtils.subscribeWithLifecycle. Every request is bound to the given LifecycleOwner and its
 * result is passed on through callback wrappers.
 */
package app.valnoto

import androidx.lifecycle.LifecycleOwner
import app.function.BinaryOperation
import app.callback.CallbackInterface
import callback.ResultCallback
import app.collection.MapUtils
import app.factory.ErrorConsumer
import notice.chat.NoticeResponseHandler
import app.text.CommonUtils
import app.net.CallbackAdapter
import app.quanofen.PageLoadCallback
import app.room.callback.RoomStateManager
import app.subscribe.OnSubscribe
import app.task.RequestSigner
import app.network.HttpManager
import app.factory.UploadCallback
import app.common.Logger2
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo
import net.rentarex.HttpRequestFactory

/**
 * valnoToList lives in this singleton for the whole process and is shared by every caller.
 */
object ValnoToApi {

    //获取红包列表

    fun fetchList(
        owner: LifecycleOwner,
        type: Int,
        onActionResult: ResultCallback
    ) {

        // roomUid is read from RoomStateManager at call time, so the list is for whichever room is
        // current.
        val params = MapUtils.paramsOf(
            "type" to type,
            "roomUid" to RoomStateManager.roomUid()
        )
        val callback = NoticeResponseHandler(onActionResult, 10)

        HttpManager.prepare(false)
        // Signing runs on the finished map and before encoding, so anything sign writes into
        // params is part of the encoded data.
        RequestSigner.sign(params, RequestSigner.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/redpacket/list")
        val request = HttpRequestFactory.get("/redpacket/list")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")

        RequestSigner.request(ValnoToHistoryEntity::class.java,
            List::class.java, false, request, owner
        ).subscribe(
            CallbackAdapter(19, callback), OnSubscribe(12, callback)
        )
    }


    fun fetchDetail(
        owner: LifecycleOwner,
        idValue: String?,
        pageNum: Int,
        onActionResult: BinaryOperation
    ) {

        // pageSize is fixed at 20 per request; pageNum is sent as given.
        val params = MapUtils.paramsOf(
            "redPacketId" to idValue,
            "pageNo" to pageNum,
            "pageSize" to 20
        )
        val callback = PageLoadCallback(onActionResult, 2)

        HttpManager.prepare(false)
        RequestSigner.sign(params, RequestSigner.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/redpacket/detail")
        val request = HttpRequestFactory.get("/redpacket/detail")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")

        RequestSigner.request(ValnoToHistoryEntity::class.java,
            List::class.java, false, request, owner
        ).subscribe(
            OnSubscribe(11, callback), ErrorConsumer(callback as (Any?, Any?, Any?) -> Any?, 20)
        )
    }


    fun sendRedPacket(
        owner: LifecycleOwner,
        priceType: Int,
        priceValue: Int,
        totalBag: Int,
        deadline: Int,
        packId: Int,
        onActionResult: CallbackInterface
    ) {


        // gold and giftId are added only when non-zero, so 0 means omitted: priceValue 0 with
        // packId 5 sends giftId 5 and no gold.
        val params = MapUtils.paramsOf(
            "type" to priceType,
            "num" to totalBag,
            "countDownTime" to deadline,
            "roomUid" to RoomStateManager.roomUid()
        )

        if (priceValue!=0) {
            params.put("gold", priceValue)
        }

        if (packId != 0) {
            params.put("giftId", packId)
        }

        HttpManager.prepare(false)
        RequestSigner.sign(params, RequestSigner.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/redpacket/sendRedPack")

        // The reply type is Any, so it is not mapped to an entity; the same onActionResult is
        // wrapped for both the success and the error consumer.
        CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/redpacket/sendRedPack"), params,
            Any::class.java, false, owner
        ).subscribe(
            UploadCallback(onActionResult, 8), ErrorConsumer(onActionResult, 5)
        )
    }


    /**
     * ValnoToEventObserver adds entries to this list and removes them, matching on redPacketId.
     */
    @JvmField
    val valnoToList = ArrayList<ValnoToInfo>()
}
