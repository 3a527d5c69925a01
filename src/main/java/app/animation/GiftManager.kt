/*
 * Holds process-wide gift state as a singleton and issues the gift requests. loadGiftPanels sends
 * one panel request per entry of giftTypes. The GiftLoadCallback branch it creates fills
 * giftPanelCache and giftNumList, and it uses pendingRequests to call the caller back once the
 * count reaches the number of types. loadGiftInfo fetches the gift configuration, and
 * isGiftAvailable reads giftConfig to decide whether a type may show outside supported regions.
 * panelState holds the panel type tested by the isCurrentGiftType checks and their aliases.
 */
package app.animation

import app.task.RequestSigner

import androidx.collection.arrayMapOf
import androidx.lifecycle.LifecycleOwner
import callback.ResponseDispatcher
import app.animation.RoomEventHandler
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.gift.entity.GiftConfigEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.gift.entity.GiftResEntity
import app.click.DispatchWrapper
import net.rentarex.HttpRequestFactory
import app.callback.BusinessCallback
import app.network.HttpManager
import app.lifecycle.LifecycleBinder
import app.session.UserSession
import app.util.ResourceUtils
import app.common.Logger2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** 礼物相关的管理类 */
object GiftManager {
    var defaultGift: GiftEntity? = null
    var giftPanelShown = false

    @JvmField var currentGiftType = 1
    var defaultGiftType = 0

    var giftConfig: GiftConfigEntity? = null
    var giftPanelCount = 0

    // The running gift combo (count, gift and receiver), reset when a chat page closes outside a room.
    var comboCount = 0
    var comboGiftId = 0
    var comboTargetId = 0

    var giftNumList: List<*>? = null

    /**
     * Counts panel responses since the last full round; GiftLoadCallback increments it and resets
     * it to 0 once it equals giftTypes.size.
     */
    val pendingRequests = AtomicInteger(0)

    @JvmField var sortMode = 0  //排序方式，对3取余：1、2 按价格排序，其余保持原顺序


    /** 礼物列表排序以及前置选中 */
    fun sortAndSelectGifts(mGiftList: MutableList<GiftEntity>): MutableList<GiftEntity> {
        // Only the remainder matters: 4 gives 1 (cheapest first), 5 gives 2 (dearest first), and
        // 0, 3 or a negative value keeps the input order. The sorted branches return a new list,
        // while the default branch marks and returns the caller's own list. In every branch only
        // the first gift ends up selected, and an empty list selects none.
        val sortedList = when (sortMode % 3) {
            1 -> {
                val sortedGiftList = mGiftList.sortedWith(Comparator { p0, p1 ->
                    p0.goldPrice - p1.goldPrice
                })
                sortedGiftList.forEach { it.isSelect = false }
                sortedGiftList.firstOrNull().apply { this?.isSelect = true }
                sortedGiftList.toMutableList()
            }
            2 -> {
                val sortedGiftList = mGiftList.sortedWith(Comparator { p0, p1 ->
                    p1.goldPrice - p0.goldPrice
                })
                sortedGiftList.forEach { it.isSelect = false }
                sortedGiftList.firstOrNull().apply { this?.isSelect = true }
                sortedGiftList.toMutableList()
            }
            else -> {
                mGiftList.forEach { it.isSelect = false }
                mGiftList.firstOrNull().apply { this?.isSelect = true }
                mGiftList
            }
        }
        return sortedList
    }

    /**
     * Ten gift types with their titles, which are read once when the object is first used. Its
     * size is the number of panel responses GiftLoadCallback waits for before calling back.
     */
    val giftTypes: List<Pair<Int, String>> = mutableListOf(
        Pair(
            2,
            ResourceUtils.getString(R.string.gift_private_gift_title, null)
        ),
        Pair(
            28,
            ResourceUtils.getString(R.string.gift_private_lucky_gift_title, null)
        ),
        Pair(
            20,
            ResourceUtils.getString(R.string.gift_room_gift_title, null)
        ),
        Pair(
            27,
            ResourceUtils.getString(R.string.gift_room_lucky_gift_title, null)
        ),
        Pair(
            21,
            ResourceUtils.getString(R.string.gift_party_room_rose_title, null)
        ),
        Pair(
            24,
            ResourceUtils.getString(R.string.gift_party_room_encourage_title, null)
        ),
        Pair(
            26,
            ResourceUtils.getString(R.string.gift_party_room_appreciate_title, null)
        ),
        Pair(
            23,
            ResourceUtils.getString(R.string.gift_party_audio_off_title, null)
        ),
        Pair(
            22,
            ResourceUtils.getString(R.string.gift_party_audio_on_title, null)
        ),
        Pair(
            32,
            ResourceUtils.getString(R.string.gift_couple_room_gift, null)
        )
    )

    /**
     * Panel gifts keyed by gift type; GiftLoadCallback and GiftUpdateLambda replace an entry when
     * fresh data arrives.
     */
    @JvmField val giftPanelCache = ConcurrentHashMap<Int, List<GiftEntity>>()
    /** 礼物面板显示类型 */
    var panelState = 2
    @JvmStatic fun isCurrentGiftType27(): Boolean = panelState == 27
    @JvmStatic fun isCurrentGiftType20(): Boolean = panelState == 20

    // The same checks under the names the gift board and the send dialog call: the first of each
    // pair is type 20, as GiftLevelPanel pairs isCurrentGiftType20 with isCurrentGiftType27.
    @JvmStatic fun isCurrentGiftAvailable(): Boolean = isCurrentGiftType20()
    @JvmStatic fun isRestricted(): Boolean = isCurrentGiftType20()
    @JvmStatic fun isLimited(): Boolean = isCurrentGiftType27()

    /** The CP relation the gift board shows (GiftLevelHandler sets it); 0 for none. */
    var relationId = 0

    // Cached counts the gift board reads before requesting them (a positive one skips the
    // request); nothing writes them yet.
    var specialRelationCount = 0
    var levelCount = 0

    /** isGiftAvailable under the name the socket events call. */
    @JvmStatic fun isEnabled(uid: Int, giftType: Int): Boolean = isGiftAvailable(uid, giftType)

    // 校验礼物是否支持显示
    fun isGiftAvailable(country: Int, giftType: Int): Boolean {
        // A supported region always allows the gift. Otherwise the config must both enable
        // showGiftCountry and list the type, so a null giftConfig or a null type list gives false.
        return if (UserSession.isSupportedRegion(country)) {
            true
        } else if (giftConfig?.showGiftCountry == true && giftConfig?.giftTypeList?.contains(giftType) == true
        ) {
            true
        } else {
            false
        }
    }

    /**
     * 用来加载礼物配置信息
     */
    fun loadGiftInfo(lifecycleOwner: LifecycleOwner) {
        // The response's data field is parsed into GiftConfigEntity and handed to handlers
        // wrapping BusinessCallback 3, with the subscription bound to lifecycleOwner.
        val listener = BusinessCallback(3)
        val singParams = arrayMapOf<String, Any?>()
        HttpManager.prepare(false)
        RequestSigner.sign(singParams, HttpManager.commonParams, singParams, "sn")
        Logger2.log(4, "HttpManager", "请求GET=/user/getGiftInfo")
        val request = HttpRequestFactory.get("/user/getGiftInfo")
        request.prepare()
        val data = HttpManager.encodeParams(singParams)
        LifecycleBinder.bind(
            request.toObservable(
                RequestSigner.createParser(request.param, "data", data, GiftConfigEntity::class.java, false)
            ),
            lifecycleOwner
        ).subscribe(ResponseDispatcher(22, listener), DispatchWrapper(19, listener))

    }

    /**
     * 用来加载礼物面板数据, 服务器返回顺序不一定固定，因此全部返回后再进行请求结果处理
     */
    @JvmStatic fun loadGiftPanels(lifecycleOwner: LifecycleOwner, giftStatus: EventBusToggleListener) {
        // Each type gets its own GiftLoadCallback carrying that type, while all of them share
        // pendingRequests. giftStatus serves as the one completion callback for the whole round.
        giftTypes.forEach { p ->
            val giftType = p.first
            val params = arrayMapOf<String, Any?>("giftType" to giftType)
            val callback = GiftLoadCallback(giftType, giftStatus, 0)
            HttpManager.prepare(false)
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "请求GET=/room/gift/panel")
            val request = HttpRequestFactory.get("/room/gift/panel")
            request.prepare()
            val data = HttpManager.encodeParams(params)
            LifecycleBinder.bind(
                request.toObservable(
                    RequestSigner.createParser(request.param, "data", data, GiftResEntity::class.java, false)
                ),
                lifecycleOwner
            ).subscribe(RoomEventHandler(24, callback), ResponseDispatcher(23, callback))
        }
    }
}
