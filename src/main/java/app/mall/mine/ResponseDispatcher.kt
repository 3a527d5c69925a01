/*
 * Serves as the refresh and load-more listener for MallSecondFragment and as a dispatcher that
 * routes a value by kind. onRefresh and onLoadMore call loadMallList with true and false, so a
 * pull resets the page counter and a load-more advances it. accept branches on kind: success
 * branches forward the value with code 200 and an empty message. Error branches cast it to
 * Throwable and pass it, with a fixed request path, to HttpManager.handleRequestError.
 * fromCharacteristics builds an instance of kind 28 from camera characteristics on API 33 and
 * above.
 */
package app.mall.mine

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import app.callback.BusinessCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.room.control.ResultToastCallback
import app.dispatch3.LambdaDispatcher
import app.factory.ResultCallback
import app.net.FamilyCallback
import app.taltenor.ResponseCallback
import app.medal.ResultHandler
import app.network.HttpManager
import notice.chat.NoticeResponseHandler
import app.room.panel.RoomResponseHandler
import app.dalvotec.BgResultHandler

// The kind selects what the target holds and how a value handed to it is dispatched.
class ResponseDispatcher(
    val kind: Int,
    val target: Any?,
) : OnRefreshLoadMoreListener, Qc.b_2<Any?> {

    companion object {
        @JvmStatic
        fun fromCharacteristics(characteristics: s.j): ResponseDispatcher {
            // DynamicRangeProfiles and its characteristics key exist only from API 33, so the
            // lookup is skipped on older releases.
            val sdkInt = Build.VERSION.SDK_INT
            var result: ResponseDispatcher? = null
            if (sdkInt >= 33) {
                val profiles = characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    I4.b_2.h(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33
                    )
                    // Kind 28 wraps the camera's dynamic range profiles.
                    result = ResponseDispatcher(28, t.c_2(profiles))
                }
            }
            // When the API level is below 33 or no profiles are reported, result is still null and
            // the fallback is returned.
            return result ?: t.d_2.a
        }
    }

    override fun accept(value: Any?) {
        // Kinds 1, 2, 25, 26 and the even kinds 4 to 22 pass value on as a result with code 200
        // and an empty message. Odd kinds 3 to 23, kind 24 and every kind not listed cast value to
        // Throwable, so these need an exception. The target must be of the type its branch casts
        // to, or a ClassCastException is thrown.
        when (kind) {
            1 -> (target as ResponseCallback).invoke(200, value, "")
            2 -> (target as ResponseCallback).invoke(200, value, "")
            // Each error branch passes its own fixed path, along with the target cast to the
            // handler type that branch expects.
            3 -> HttpManager.handleRequestError("/room/stream/start", value as Throwable, target as app.room.callback.ResponseDispatcher)
            4 -> (target as BusinessCallback).invoke(200, value, "")
            5 -> HttpManager.handleRequestError("/room/stream/get", value as Throwable, target as app.room.callback.ResponseDispatcher)
            6 -> (target as app.room.callback.ResponseDispatcher).invoke(200, value, "")
            7 -> HttpManager.handleRequestError("/room/stream/mic/handle/apply", value as Throwable, target as LambdaDispatcher)
            8 -> (target as RoomResponseHandler).invoke(200, value, "")
            9 -> HttpManager.handleRequestError("/room/stream/mic/kickmic", value as Throwable, target as BusinessCallback)
            10 -> (target as BusinessCallback).invoke(200, value, "")
            11 -> HttpManager.handleRequestError("/room/stream/mic/lockpos", value as Throwable, target as BusinessCallback)
            12 -> (target as ResponseCallback).invoke(200, value, "")
            13 -> HttpManager.handleRequestError("/room/stream/getRoomToken", value as Throwable, target as BusinessCallback)
            14 -> (target as BusinessCallback).invoke(200, value, "")
            15 -> HttpManager.handleRequestError("/room/bg/listByUid", value as Throwable, target as FamilyCallback)
            16 -> (target as ResponseCallback).invoke(200, value, "")
            17 -> HttpManager.handleRequestError("/room/stream/getMemberRoleCount", value as Throwable, target as ResultHandler)
            18 -> (target as ResultCallback).invoke(200, value, "")
            19 -> HttpManager.handleRequestError("/room/stream/queryRoomOnlineMembers", value as Throwable, target as ResponseCallback)
            20 -> (target as ResponseCallback).invoke(200, value, "")
            21 -> HttpManager.handleRequestError("/room/stream/checkSendMsg", value as Throwable, target as LambdaDispatcher)
            22 -> (target as NoticeResponseHandler).invoke(200, value, "")
            23 -> HttpManager.handleRequestError("/room/live/member/mission/list", value as Throwable, target as ResponseCallback)
            24 -> HttpManager.handleRequestError("/room/live/member/gather", value as Throwable, target as LambdaDispatcher)
            // Kind 25 calls onResult rather than invoke on its target.
            25 -> (target as ResultToastCallback).onResult(200, value, "")
            26 -> (target as LambdaDispatcher).invoke(200, value, "")
            else -> HttpManager.handleRequestError("/room/bg/buyDalvoTec", value as Throwable, target as BgResultHandler)
        }
    }

    /**
     * Pull-to-refresh loads with refresh true, resetting the sub page counter to 1. target must be
     * a MallSecondFragment, whatever the kind.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        MallSecondFragment.loadMallList(target as MallSecondFragment, true)
    }

    /**
     * Load more passes refresh false, so the sub page counter advances and the next page is
     * requested.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        MallSecondFragment.loadMallList(target as MallSecondFragment, false)
    }
}
