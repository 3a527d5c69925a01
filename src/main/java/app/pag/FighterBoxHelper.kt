/*
 * Holds process-wide state and requests for room boxes: a per-level cache of box items, the queue
 * of pending box-open messages, the last fighter plan and a pending-open flag, all plain mutable
 * fields with no synchronization. FighterResponseHandler rebuilds openQueue, resets pendingOpen,
 * stores lastPlan and calls loadBoxItem to preload. Each request method builds a parameter map
 * with the room owner's uid, signs it into "sn", logs the path and posts it, then hands the reply
 * to callback objects.
 */
package app.pag

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.LifecycleOwner
import app.bridge.DeepSeekBridge
import app.common.Logger2
import app.factory.GalleryMapper
import app.network.HttpManager
import net.rentarex.HttpRequestFactory
import app.room.callback.RoomStateManager
import app.dalvotec.TaggedDelegate
import app.rx.MappingBridge
import app.task.RequestSigner
import app.text.CommonUtils
import app.topup.ResultDispatcher
import app.util.AppUtils
import com.nw.nawa.voice.business.room.fighter.entity.FighterItemEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterOpenMsgEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterPlanEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeEntity
import kotlin.math.min
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object FighterBoxHelper {
    /**
     * FighterResponseHandler resets this to false each time it rebuilds openQueue from a new plan.
     */
    @JvmField
    var pendingOpen = false

    @JvmField
    var lastPlan: FighterPlanEntity? = null

    /**
     * FighterResponseHandler fills this in boxList order and clears it on every successful plan
     * reply.
     */
    @JvmField
    val openQueue = ArrayList<FighterOpenMsgEntity>()

    // box等级 -> box item缓存
    @JvmField
    val boxItemCache = ArrayMap<Int, FighterItemEntity>(0)

    @JvmStatic
    fun loadBoxItem(owner: LifecycleOwner, level: Int, callback: ResultDispatcher?) {
        // Levels above 7 share the level-7 cache slot and request, e.g. 9 becomes 7; smaller
        // values pass through unchanged.
        val l = min(7, level)
        val cache = boxItemCache[l]
        if (cache != null) {
            // A cached entry is returned only when it has data for its state. With openFlag set,
            // isFighterChange must be false and rankList non-empty; without it, prizeList must be
            // non-empty. Any other case, or a cache miss, falls through to the request.
            if (cache.openFlag) {
                if (!cache.isFighterChange) {
                    val list = cache.rankList
                    if (!list.isNullOrEmpty()) {
                        // callback may be null when the call is only a preload, as
                        // FighterResponseHandler makes it.
                        callback?.invoke(cache)
                        return
                    }
                }
            } else {
                val list = cache.prizeList
                if (!list.isNullOrEmpty()) {
                    callback?.invoke(cache)
                    return
                }
            }
        }

        val ownerUid = RoomStateManager.getRoomOwnerUid()
        val paramMap = arrayMapOf(
            Pair("roomUid", ownerUid),
            Pair("boxLevel", l),
        )
        // One GalleryMapper holding the clamped level is shared by the success and failure
        // handlers.
        val mappingBridge = GalleryMapper(
            l,
            1,
            callback,
        )
        HttpManager.prepare(false)
        RequestSigner.sign(paramMap, HttpManager.commonParams, paramMap, "sn")
        Logger2.log(4, "HttpManager", "请求POST=/room/fighter/queryRoomBoxItem")
        CommonUtils.execute(
            HttpRequestFactory.post("/room/fighter/queryRoomBoxItem"),
            paramMap,
            FighterItemEntity::class.java,
            false,
            owner
        )
            .subscribe(
                MappingBridge(
                    21,
                    mappingBridge
                ),
                DeepSeekBridge(
                    14,
                    mappingBridge
                )
            )
    }

    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun queryBoxReward(owner: LifecycleOwner, level: Int, boxDate: String, all: Boolean) {
        // receiveFlag carries all, and the same value tells PrizeResponseHandler whether to post
        // EventReleaseFighter.
        val paramMap = arrayMapOf(
            Pair(
                "roomUid",
                RoomStateManager.getRoomOwnerUid()
            ),
            Pair("boxLevel", level),
            Pair("boxDate", boxDate),
            Pair("receiveFlag", all)
        )
        val prizeCallback = PrizeResponseHandler(all)
        HttpManager.prepare(false)
        RequestSigner.sign(paramMap, HttpManager.commonParams, paramMap, "sn")
        Logger2.log(4, "HttpManager", "请求POST=/room/fighter/queryBoxReward")
        val request = HttpRequestFactory.post("/room/fighter/queryBoxReward")
        request.prepare()
        request.addAll(
            HttpManager.encodeParams(
                paramMap
            )
        )
        // The reply is requested as a list of FighterPrizeEntity, and both subscriber wrappers
        // wrap the same PrizeResponseHandler.
        AppUtils.bindToDestroy(
            request.toObservable(
                typeOf<MutableList<FighterPrizeEntity>>().javaType
            ),
            owner
        ).subscribe(
            TaggedDelegate(
                20,
                prizeCallback
            ),
            MappingBridge(
                22,
                prizeCallback
            )
        )
    }
}
