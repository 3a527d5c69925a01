/*
 * Drives a two-page room content pager and sends the requests that fill it. Construction
 * subscribes two event-bus observers tied to the fragment's lifecycle. loadRoomData sends three
 * signed HTTP requests and two helper fetches, and each delivers to its own callback or consumer
 * with no ordering between responses. Each signed request follows the same order: prepare the HTTP
 * layer, merge the common parameters, sign the merged map into "sn", log, build and prepare the
 * request, attach the encoded parameters, then bind the observable to the fragment before
 * subscribing.
 */
package app.room.background2

import androidx.viewpager2.widget.ViewPager2
import app.callback.BusinessCallback
import app.click.DispatchWrapper
import app.collection.MapUtils
import app.common.Logger2
import app.consume.ResponseConsumer
import app.factories.WalletPagerAdapter
import app.failure.FailureConsumer
import app.util4.LinearBarcodeWriter
import app.luckywheel.AppConfig
import app.net.CallbackAdapter
import app.network.HttpManager
import app.pag.FighterBoxHelper
import app.pag.FighterResponseHandler
import app.result.ResultErrorAction
import app.result.ResultSuccessAction
import app.room.callback.RoomStateManager
import app.room.event.VoiceRoomFragment
import app.lifecycle.LifecycleBinder
import app.task.ActionRunnable
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.fighter.entity.FighterPlanEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoChangeStart
import com.nw.nawa.voice.business.room.public_chat.event.EventReqJoinLuckyWheel
import com.nw.nawa.voice.business.room.room_activity.RoomSmallActivityEntity
import com.nw.nawa.voice.business.room.room_content.entity.RoomContentTabEntity
import net.rentarex.HttpRequestFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RoomContentPanel(
    @JvmField val viewPager: ViewPager2,
    @JvmField val lifecycleOwner: VoiceRoomFragment
) {

    /**
     * Fixed list of two tab entities built with 0 and 1, exposed unchanged through pages.
     */
    val tabs = arrayListOf(
        RoomContentTabEntity(0),
        RoomContentTabEntity(1)
    )

    /**
     * The adapter is built only when adapter or pageAdapter() is first read; because generics are
     * erased, a wrong type from this unchecked cast would only fail where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapterLazy: Lazy<WalletPagerAdapter> = lazy(PagerProviderAction(this, 0)) as Lazy<WalletPagerAdapter>

    var currentPage = 1
    @JvmField var scrolling = false
    var offset = 0f

    /** Where the last touch went down on the game list while the first page showed. */
    var downRawX = 0f

    /**
     * All three helpers are built with the panel; pageCallback hands out refreshTicker, not
     * pageChangeListener.
     */
    @JvmField val pageChangeListener = BackgroundTask(0)
    val refreshTicker = PagerPageListener(this)
    val refreshTask = ActionRunnable(10, this)

    /**
     * Both subscriptions use the same observer class, told apart by 0 and 1, and are tied to the
     * fragment's lifecycle rather than removed by this class.
     */
    init {
        LiveEventBus.get(
            EventReqJoinLuckyWheel::class.java,
        ).observe(
            lifecycleOwner,
            WheelEventObserver(
                this, 0
            ),
        )
        LiveEventBus.get(
            EventLudoChangeStart::class.java,
        ).observe(
            lifecycleOwner,
            WheelEventObserver(
                this, 1
            ),
        )
    }

    /**
     * The opt-in covers typeOf(...).javaType, which passes each response's full generic type, such
     * as MutableList<ValnoToInfo>, to toObservable.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun loadRoomData() {
        // Cleared before the box request is sent, so nothing from an earlier load stays in the
        // cache while the request is pending.
        FighterBoxHelper.boxItemCache.clear()

        // Fighter box info (POST, signed with the common parameters)
        val fighterParams = MapUtils.paramsOf(
            Pair("roomUid", RoomStateManager.getRoomOwnerUid())
        )
        val fighterHandler = FighterResponseHandler(lifecycleOwner, 0)
        HttpManager.prepare(false)
        // Read once here and merged into all three parameter maps, although prepare is called
        // again before each later request.
        val commonParams = HttpManager.commonParams
        fighterParams.putAll(commonParams)
        // Kotlin evaluates sign(fighterParams) before storing the result, so the signature covers
        // roomUid and the common parameters but not sn itself.
        fighterParams["sn"] = HttpManager.sign(fighterParams)
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/fighter/queryRoomBoxInfo")
        val fighterRequest = HttpRequestFactory.postJson("/room/fighter/queryRoomBoxInfo")
        fighterRequest.prepare()
        // The POST adds the encoded parameters directly, whereas the two GET requests below attach
        // them under one parameter named data.
        fighterRequest.addAll(HttpManager.encodeParams(fighterParams))
        // Success goes to ResponseConsumer and failure to FailureConsumer, and both share
        // fighterHandler.
        LifecycleBinder.bind(
            fighterRequest.toObservable(typeOf<FighterPlanEntity>().javaType),
            lifecycleOwner
        ).subscribe(ResponseConsumer(15, fighterHandler), FailureConsumer(21, fighterHandler))

        // Room activities (GET, parameters sent as "data")
        val activityParams = MapUtils.paramsOf(
            Pair("type", 2)
        )
        val activityCallback = BusinessCallback(0)
        HttpManager.prepare(false)
        activityParams.putAll(commonParams)
        activityParams["sn"] = HttpManager.sign(activityParams)
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/activity/query")
        val activityRequest = HttpRequestFactory.get("/activity/query")
        activityRequest.prepare()
        activityRequest.param.add(HttpManager.encodeParams(activityParams), "data")
        LifecycleBinder.bind(
            activityRequest.toObservable(typeOf<MutableList<RoomSmallActivityEntity>>().javaType),
            lifecycleOwner
        ).subscribe(DispatchWrapper(1, activityCallback), CallbackAdapter(3, activityCallback))

        // Requests are sent one after another without waiting, so this game list and the other
        // results can arrive in any order.
        LinearBarcodeWriter.fetchH5GameList(lifecycleOwner, callback.ResultCallback(EventHandlerFunction(0)))

        // Red packet list (GET, parameters sent as "data")
        val params = MapUtils.paramsOf(
            Pair("roomUid", RoomStateManager.getRoomOwnerUid())
        )
        val redPackCallback = BusinessCallback(17)
        HttpManager.prepare(false)
        params.putAll(commonParams)
        params["sn"] = HttpManager.sign(params)
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/redpacket/redPackList")
        val redPackRequest = HttpRequestFactory.get("/redpacket/redPackList")
        redPackRequest.prepare()
        redPackRequest.param.add(HttpManager.encodeParams(params), "data")
        LifecycleBinder.bind(
            redPackRequest.toObservable(typeOf<MutableList<ValnoToInfo>>().javaType),
            lifecycleOwner
        ).subscribe(ResultSuccessAction(21, redPackCallback), ResultErrorAction(20, redPackCallback))

        // Like the game list fetch, its result goes to an EventHandlerFunction, here built with 1;
        // the third argument is null.
        AppConfig.fetchGameDetail(
            lifecycleOwner, callback.ResultCallback(EventHandlerFunction(1)), null
        )
    }

    val adapter: WalletPagerAdapter get() = adapterLazy.value

    // The names the room page reads these by.
    val fragment: VoiceRoomFragment get() = lifecycleOwner
    val pager: ViewPager2 get() = viewPager
    val pages: List<RoomContentTabEntity> get() = tabs
    val pageCallback: ViewPager2.OnPageChangeCallback get() = refreshTicker
    fun pageAdapter(): WalletPagerAdapter = adapter

    /** 1, or -1 in right-to-left layouts: the direction a swipe between the pages goes. */
    var direction = 1
}
