/*
 * Builds, signs and sends the VIP and shop-prop requests, then hands each response to success and
 * error consumers bound to the caller's lifecycle. Every request method follows the same order:
 * build a params map, sign it with the common params under the key "sn", encode it into the
 * request's "data" field, and subscribe. isSwitchOn reads the keyed values in switchValues.
 * requestPropList keeps its page counter in pageNo between calls. Because the counter starts at 1,
 * a first call without forceRefresh asks for page 2.
 */
package vip

import app.lifecycle.LifecycleBinder
import app.task.RequestSigner

import androidx.lifecycle.LifecycleOwner
import app.callback.CallbackInterface
import callback.ResultCallback
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.vip.entity.VipBuyEntity
import app.network.HttpManager
import app.quanofen.PageLoadCallback
import app.params.ParamsFactory
import request.PostRequest
import notice.chat.NoticeResponseHandler
import subscriber.ListResultConsumer
import subscriber.ResultConsumer
import app.common.Logger2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object VipApi {
    /**
     * Keyed switch values. isSwitchOn counts only the value 1 as on, so a stored 0 or any other
     * number reads as off.
     */
    @JvmField val switchValues = LinkedHashMap<String, Int>()
    /**
     * Page counter shared by every requestPropList call, whatever its propType.
     */
    var pageNo = 1

    // 未配置的开关默认视为开启
    fun isSwitchOn(key: String): Boolean = switchValues.getOrDefault(key, 1) == 1

    @OptIn(ExperimentalStdlibApi::class)
    fun requestBannerSwitch(lifecycleOwner: LifecycleOwner, callback: (() -> Unit)?) {
        val resultHandler = app.factory.ResultCallback(callback, 14)
        val params = ParamsFactory.create(0, false)
        // Signing runs before encodeParams, so anything it adds to params ends up inside the
        // encoded "data" field.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/banner/switch/getSwitchByUidAndType")
        val request = xe.i_2.c("/user/banner/switch/getSwitchByUidAndType")
        request.b()
        val data = HttpManager.encodeParams(params)
        request.d.a(data, "data")
        // typeOf needs the opt-in above. Its javaType keeps the generic String-to-Int map type, so
        // the response is parsed as a map and not as a raw type.
        LifecycleBinder.bind(request.e(typeOf<MutableMap<String, Int>>().javaType), lifecycleOwner)
            .t(ResultConsumer(25, resultHandler), ResultConsumer(17, resultHandler))
    }

    fun requestVipList(lifecycleOwner: LifecycleOwner, callback: (Any?) -> Any?) {
        val resultHandler = NoticeResponseHandler(ResultCallback(callback), 14)
        val params = ParamsFactory.create(0, false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/vip/list")
        val request = xe.i_2.c("/user/vip/list")
        request.b()
        val data = HttpManager.encodeParams(params)
        request.d.a(data, "data")
        // The response is parsed as a List of VipBuyEntity. Both consumers share resultHandler,
        // which wraps the caller's callback.
        RequestSigner.request(VipBuyEntity::class.java, List::class.java, false, request, lifecycleOwner)
            .t(ResultConsumer(29, resultHandler), ResultConsumer(20, resultHandler))
    }

    fun requestPropList(lifecycleOwner: LifecycleOwner, propType: String, forceRefresh: Boolean, callback: (List<*>?, Boolean) -> Any?) {
        // 刷新时从第一页开始，否则加载下一页
        if (forceRefresh) {
            pageNo = 1
        } else {
            pageNo++
        }

        // Worked example: a forced call sends pageNo 1, and the next two unforced calls send 2 and
        // then 3. Each call asks for 20 items.
        val params = V.i_2.b(
            Pair("propType", propType),
            Pair("pageNo", pageNo),
            Pair("pageSize", 20)
        )
        val pageCallback = PageLoadCallback(callback, 4)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/shop/prop/user/list")
        val request = xe.i_2.c("/shop/prop/user/list")
        request.b()
        val data = HttpManager.encodeParams(params)
        request.d.a(data, "data")
        val observable = RequestSigner.request(ShopEntity::class.java, List::class.java, false, request, lifecycleOwner)
        val onSuccess = ListResultConsumer(26, pageCallback)
        // The error side gets the same pageCallback as the success side. A failure therefore
        // reaches the caller through HttpManager.handleRequestError, tagged with the prop-list
        // path.
        val onError = ShopPropErrorCallback()
        onError.callback = pageCallback
        observable.t(onSuccess, onError)
    }

    @JvmStatic
    fun givePropToUser(lifecycleOwner: LifecycleOwner, targetUid: Int, propType: String, itemId: Int, day: Int, callback: Function3<*, *, *, *>) {
        // targetUid, propType, itemId and day go into the signed params. The response body is
        // parsed as plain Any, and the one callback is wrapped for both the success and the error
        // consumer.
        val params = V.i_2.b(
            Pair("targetUid", targetUid),
            Pair("propType", propType),
            Pair("itemId", itemId),
            Pair("day", day)
        )
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/shop/prop/give")
        PostRequest.toObservable(xe.i_2.d("/shop/prop/give"), params, Any::class.java, false, lifecycleOwner)
            .t(ResultConsumer(11, callback), ResultConsumer(9, callback))
    }
}
