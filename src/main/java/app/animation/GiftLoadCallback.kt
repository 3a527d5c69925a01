/*
 * Routes a request result (code, data, message) to one of four handlers chosen by ipIdentify: 0
 * for gift panel loads, 1 for gift version checks, 2 for bill lists and any other value for album
 * updates. Each branch casts the captured loadCallBackIP to the type its caller passed. code must
 * be an Int and message a non-null String, or the casts throw. Branch 0 shares GiftManager's
 * pendingRequests counter across all panel requests.
 */
package app.animation

import com.nw.nawa.voice.business.bill.entity.BillEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.gift.entity.GiftResEntity
import com.nw.nawa.voice.business.profile.entity.AlbumEntity
import app.gift2.GiftVersionSaver
import app.image.ImageLoader
import panel.BillLoadCallback
import app.medal.ResultHandler
import app.profile.edit.EditUserInfoFragment
import uiutil.UiUtils
import app.common.Logger2
import app.util.ToastUtils
import java.util.ArrayList

/** 礼物列表等请求结果回调 */
class GiftLoadCallback private constructor(
    private val ipIdentify: Int,
    private val giftType: Int,
    private val loadCallBackIP: Any?,
) : (Any?, Any?, Any?) -> Any {

    constructor(giftType: Int, loadCallBackIP: Function<*>?, ipIdentify: Int) :
        this(ipIdentify, giftType, loadCallBackIP as Any?)

    /**
     * Always selects the album branch; here giftType carries the album item position passed to
     * replaceItem.
     */
    constructor(fragment: EditUserInfoFragment, giftType: Int) : this(3, giftType, fragment)

    override fun invoke(code: Any?, data: Any?, message: Any?): Any {
        when (ipIdentify) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callBack = loadCallBackIP as (() -> Any?)?
                code as Int
                val giftResEntity = data as GiftResEntity?
                message as String
                // The count happens before the data check, so a null or empty result still counts
                // toward the total. After the last of GiftManager.giftTypes arrives (ten types, so
                // on the tenth call) the callback runs once and the counter returns to 0.
                GiftManager.pendingRequests.incrementAndGet()
                if (giftResEntity != null) {
                    val giftPanelList = giftResEntity.giftPanelList
                    if (!giftPanelList.isNullOrEmpty()) {
                        GiftManager.giftPanelCache[giftType] = giftPanelList
                        giftPanelList.forEach {
                            ImageLoader.loadImage(it.giftUrl)
                        }
                        // 存储礼物版本
                        GiftVersionSaver.lazyInstance.value.queryAll(
                            GiftActionLambda(giftResEntity, giftType, 0)
                        )
                        GiftManager.giftNumList = giftResEntity.giftNumList
                    }
                }
                if (GiftManager.pendingRequests.get() == GiftManager.giftTypes.size) {
                    callBack?.invoke()
                    GiftManager.pendingRequests.getAndSet(0)
                }
                return Unit
            }
            1 -> {
                val callBack = loadCallBackIP as ResultHandler
                val intValue = code as Int
                val giftResult = data as GiftResEntity?
                message as String

                if (intValue == 200) {
                    // A 200 result with a version hands off to GiftUpdateLambda, which reports to
                    // callBack only when the stored version differs. A 200 result without a
                    // version reports nothing.
                    if (giftResult != null && !giftResult.giftVersion.isNullOrEmpty()) {
                        Logger2.log(3, "GiftDataManager",
                            "请求结果：giftType=$giftType , giftVersion=${giftResult.giftVersion}")
                        GiftVersionSaver.lazyInstance.value.queryAll(
                            GiftUpdateLambda(giftResult, giftType, callBack)
                        )
                    }
                } else {
                    callBack.invoke(-1, giftType, ArrayList<GiftEntity>())
                }

                return Unit
            }
            2 -> {
                val callBack = loadCallBackIP as BillLoadCallback
                code as Int
                val list = data as List<*>?
                message as String
                val billEntity = list?.lastOrNull() as BillEntity?
                val id = billEntity?.id ?: 0L
                when (giftType) {
                    1 -> UiUtils.savedTime1 = id
                    2 -> UiUtils.savedTime2 = id
                    3 -> UiUtils.savedTime3 = id
                }
                callBack.invoke(list ?: ArrayList<BillEntity>())
                return Unit
            }
            else -> {
                val callBack = loadCallBackIP as EditUserInfoFragment
                val intValue = code as Int
                val msg = message as String
                if (intValue == 200) {
                    callBack.adapter.replaceItem(giftType, AlbumEntity())
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
                return Unit
            }
        }
    }
}
