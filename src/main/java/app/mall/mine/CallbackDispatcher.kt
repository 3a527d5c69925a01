/*
 * Routes one callback entry point, accept, to many request handlers, chosen by the integer kind
 * given at construction. Each kind is either a failure case or a success case. A failure case
 * hands the Throwable, a fixed request path and target to HttpManager.handleRequestError. A
 * success case invokes target with code 200, the received value and an empty message. The same
 * object also implements OnRefreshLoadMoreListener for a list fragment. Whoever creates it must
 * pair each kind with a target of the type that kind's branch casts to.
 */
package app.mall.mine

import app.callback.BusinessCallback
import app.dispatch3.LambdaDispatcher
import app.factory.ResultCallback
import app.taltenor.ResponseCallback
import app.medal.ResultHandler
import app.net.FamilyCallback
import app.network.HttpManager
import app.room.adapter.MicRuleResultCallback
import app.room.callback.ResponseDispatcher
import app.room.panel.RoomResponseHandler
import app.dalvotec.BgResultHandler
import app.callback.RoomLockCallback
import app.voice.seat.RoomCharmCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * kind is fixed for the object's life, while target can be replaced. The type target must have
 * depends on kind: for example, kind 2 casts it to ResultCallback and kind 15 to FamilyCallback.
 */
class CallbackDispatcher(@JvmField val kind: Int, @JvmField var target: Any?) : OnRefreshLoadMoreListener,
    Qc.b_2<Any?> {

    /**
     * The no-argument form uses kind 29, which matches no listed case, so accept takes the else
     * branch and invokes target as a BgResultHandler.
     */
    constructor() : this(29, null)

    override fun accept(
        t: Any?
    ) {
        // Failure branches cast t to Throwable and target to a nullable type, so a null target
        // passes the cast but a non-Throwable t throws ClassCastException. Success branches cast
        // target to a non-null type, so target must be set before accept runs.
        when (this.kind) {
            1 -> {
                // Each failure branch passes its own request path, which identifies the call that
                // failed; for example, kind 1 reports /room/stream/getMemeList.
                HttpManager.handleRequestError("/room/stream/getMemeList", t as Throwable, this.target as BusinessCallback?)
            }

            2 -> {
                HttpManager.handleRequestError("/room/bg/buyBg", t as Throwable, this.target as ResultCallback?)
            }

            3 -> {
                (this.target as ResponseDispatcher).invoke(200, t, "")
            }

            4 -> {
                HttpManager.handleRequestError("room/stream/sendBulletScreen", t as Throwable, this.target as ResponseCallback?)
            }

            5 -> {
                (this.target as ResponseDispatcher).invoke(200, t, "")
            }

            6 -> {
                HttpManager.handleRequestError("/room/live/member/unjoin", t as Throwable, this.target as ResultCallback?)
            }

            7 -> {
                (this.target as LambdaDispatcher).invoke(200, t, "")
            }

            8 -> {
                HttpManager.handleRequestError("/room/stream/mic/invitemic", t as Throwable, this.target as RoomCharmCallback?)
            }

            // Kinds 9, 11 and 13 share this success handling, as do 20 with 23 and 22 with 25
            // below, so editing one branch changes every kind in its group.
            9, 11, 13 -> {
                (this.target as BusinessCallback).invoke(200, t, "")
            }

            10 -> {
                HttpManager.handleRequestError("/room/stream/kickMember", t as Throwable, this.target as BusinessCallback?)
            }

            12 -> {
                HttpManager.handleRequestError("/room/stream/mic/list", t as Throwable, this.target as ResponseCallback?)
            }

            14 -> {
                HttpManager.handleRequestError("/room/event/findRoomEventId", t as Throwable, this.target as BusinessCallback?)
            }

            15 -> {
                (this.target as FamilyCallback).invoke(200, t, "")
            }

            16 -> {
                HttpManager.handleRequestError("/room/bg/getPayBgRecord", t as Throwable, this.target as ResponseCallback?)
            }

            17 -> {
                HttpManager.handleRequestError("/room/stream/queryRoomMemberInfo", t as Throwable, this.target as RoomResponseHandler?)
            }

            18 -> {
                (this.target as ResultHandler).invoke(200, t, "")
            }

            19 -> {
                HttpManager.handleRequestError("/room/stream/updateRoomTheme", t as Throwable, this.target as ResponseDispatcher?)
            }

            20, 23 -> {
                (this.target as ResponseCallback).invoke(200, t, "")
            }

            21 -> {
                HttpManager.handleRequestError("/room/stream/page/roomOperRecord", t as Throwable, this.target as ResponseCallback?)
            }

            22, 25 -> {
                (this.target as LambdaDispatcher).invoke(200, t, "")
            }

            24 -> {
                HttpManager.handleRequestError("/room/theme/getMicConfig", t as Throwable, this.target as MicRuleResultCallback?)
            }

            26 -> {
                HttpManager.handleRequestError("/room/stream/mic/upMic", t as Throwable, this.target as RoomCharmCallback?)
            }

            27 -> {
                HttpManager.handleRequestError("/room/stream/updateRoomPwd", t as Throwable, this.target as RoomLockCallback?)
            }

            else -> {
                (this.target as BgResultHandler).invoke(200, t, "")
            }
        }
    }

    /**
     * Both event handlers require target to be a MallMineFragment. onRefresh passes true to loadList and onLoadMore
     * passes false.
     */
    override fun onRefresh(event: RefreshLayout) {
        MallMineFragment.loadList(this.target as MallMineFragment, true)
    }

    override fun onLoadMore(event: RefreshLayout) {
        MallMineFragment.loadList(this.target as MallMineFragment, false)
    }
}
