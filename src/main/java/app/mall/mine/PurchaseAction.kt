/*
 * Runs the two steps of buying a mall item for a MallSecondFragment. Action 0 posts a purchase
 * request to the endpoint matching the fragment's fatherPage, sending the id read from the shared
 * Ref.IntRef. Its success handler is a new PurchaseAction with action 1 sharing the same holder,
 * and failure goes to LazyFactory(11). Any other action requests a wallet reload, shows a success
 * toast and, except for floating screens, puts the bought item to use. The holder must be filled
 * before invoke runs, since the id is read at call time.
 */
package app.mall.mine

import app.api.ApiCallback
import app.api.CameraSessionCallback
import callback.Callback
import app.common.Logger2
import app.util.ToastUtils
import im.nim.LazyFactory
import app.request.RequestHelper
import subscriber.ResultConsumer
import app.network.HttpManager
import app.collection.MapUtils
import app.task.RequestSigner
import app.ui2.CallbackAdapter
import app.ui2.ResultCallback
import app.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.global.EventReqMyWallet
import kotlin.jvm.internal.Ref
import net.rentarex.HttpRequestFactory

/**
 * Implements Callback so one class can serve both as the buy dialog's handler and as
 * ResultCallback's success handler.
 */
class PurchaseAction(private val fragment: MallSecondFragment, private val idHolder: Ref.IntRef, private val action: Int) : Callback {
    override fun invoke() {
        when (action) {
            0 -> {
                val lifecycleOwner = fragment.viewLifecycleOwner
                val fatherPage: Int = fragment.fatherPage
                // Read now rather than at construction. A value of -1 comes from a click on a page
                // type the click listener did not match.
                val itemId = idHolder.element
                // Success continues in this class with action 1 and the same holder, so the id
                // reaches the use step.
                val onSuccess = PurchaseAction(fragment, idHolder, 1)
                val onFailure = LazyFactory(11)
                // Branches differ only in endpoint, id key and the codes passed to ResultCallback
                // and the subscribers. fatherPage 4 or any value outside 0–3, 5 and 6 sends
                // nothing and calls neither handler.
                when (fatherPage) {
                    0 -> {
                        // Example: fatherPage 0 with id 42 posts carId=42, together with the
                        // common params and sn, to /giftCar/purse.
                        val params = MapUtils.paramsOf("carId" to itemId)
                        val callback = ResultCallback(onSuccess, onFailure, 5)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/giftCar/purse")
                        // The body is parsed as Any and not read here. Only whether the request
                        // succeeds decides which handler of the callback runs, and the request is
                        // tied to the view lifecycle owner.
                        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/giftCar/purse"), params, Any::class.java, false, lifecycleOwner)
                            .subscribe(CameraSessionCallback(9, callback), CallbackAdapter(0, callback))
                    }
                    1 -> {
                        val params = MapUtils.paramsOf("headwearId" to itemId)
                        val callback = ResultCallback(onSuccess, onFailure, 0)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/headwear/purse")
                        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/headwear/purse"), params, Any::class.java, false, lifecycleOwner)
                            .subscribe(ApiCallback(11, callback), CameraSessionCallback(10, callback))
                    }
                    2 -> {
                        val params = MapUtils.paramsOf("chatBubbleId" to itemId)
                        val callback = ResultCallback(onSuccess, onFailure, 1)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/chatBubble/purse")
                        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/chatBubble/purse"), params, Any::class.java, false, lifecycleOwner)
                            .subscribe(CallbackAdapter(1, callback), ApiCallback(12, callback))
                    }
                    3 -> {
                        val params = MapUtils.paramsOf("soundWaveId" to itemId)
                        val callback = ResultCallback(onSuccess, onFailure, 2)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/soundWave/purse")
                        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/soundWave/purse"), params, Any::class.java, false, lifecycleOwner)
                            .subscribe(CameraSessionCallback(11, callback), CallbackAdapter(2, callback))
                    }
                    5 -> {
                        val params = MapUtils.paramsOf("floatingScreenId" to itemId)
                        val callback = ResultCallback(onSuccess, onFailure, 3)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/floatingScreen/purse")
                        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/floatingScreen/purse"), params, Any::class.java, false, lifecycleOwner)
                            .subscribe(ApiCallback(13, callback), CameraSessionCallback(8, callback))
                    }
                    6 -> {
                        val params = MapUtils.paramsOf("entranceEffectId" to itemId)
                        val callback = ResultCallback(onSuccess, onFailure, 4)
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/entranceEffect/purse")
                        app.text.CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/entranceEffect/purse"), params, Any::class.java, false, lifecycleOwner)
                            .subscribe(ResultConsumer(29, callback), ApiCallback(10, callback))
                    }
                }
            }
            else -> {
                // Action 1 is reached only as the success handler, so the wallet reload and toast
                // follow a completed purchase.
                val getMyWallet = EventReqMyWallet()
                LiveEventBus.get(EventReqMyWallet::class.java).post(getMyWallet)
                ToastUtils.show(R.string.mall_purchase_success)
                // floating screens are not put on right after buying
                if (fragment.fatherPage != 5) {
                    val itemId = idHolder.element
                    // Gets the page type and the bought id so the item of that type is put to use,
                    // with LazyFactory(13) as its callback. The view lifecycle owner is read again
                    // here, so the fragment must still have a view.
                    AppUtils.useCosmeticItem(fragment.viewLifecycleOwner, fragment.fatherPage, itemId, LazyFactory(13))
                }
            }
        }
    }
}
