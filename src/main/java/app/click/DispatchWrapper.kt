/*
 * Adapts one target object to several callback interfaces, with the integer type fixed at
 * construction choosing which cast and which call each callback makes. accept either reports
 * success to the target as invoke(200, v, "") or, for error types, passes the Throwable and an
 * endpoint path to HttpManager.handleRequestError. The inset, draw, refresh, toString and activity
 * result callbacks each cast target to one class, so a mismatched type and target fails with a
 * cast exception when the callback fires. The drawer constructor sets type 6 and then fills target
 * through createDrawer.
 */
package app.click

import android.app.Activity
import android.graphics.Canvas
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.o0_2
import app.animation.GiftLoadCallback
import app.animation.LambdaDispatcher
import app.callback.BusinessCallback
import app.medal.ResultHandler
import app.network.HttpManager
import app.factory.ProfileResultCallback
import app.factory.ResultCallback
import app.list.events.VisitorFragment
import app.profile.edit.AlbumSaveCallback
import app.theme2.RoundedShadowStyle
import app.ui.dialog.RelationGiftSelectDialog
import notice.chat.NoticeResponseHandler
import Qc.b_2
import com.google.flatbuffers.FlexBuffers
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import drawer.BaseDrawer
import drawer.Drawer
import drawer.DefaultDrawer
import drawer.StyledDrawer

/**
 * type never changes after construction, but target is a var so that createDrawer can replace it.
 */
class DispatchWrapper(@JvmField val type: Int, @JvmField var target: Any?) : OnApplyWindowInsetsListener,
    b_2<Any?>, ActivityResultCallback<ActivityResult>, OnRefreshLoadMoreListener, Drawer {

    /**
     * Builds type 2 with a null target, so any callback that casts target fails until target is
     * assigned.
     */
    constructor() : this(2, null)

    /**
     * Starts with no target; createDrawer then sets it, so draw works as soon as construction
     * returns.
     */
    constructor(indicatorOptions: RoundedShadowStyle) : this(6, null) {
        createDrawer(indicatorOptions)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (target as InsetBar).run {
            // Only the bottom, left and right insets are copied; the top inset is ignored.
            // applyInsets runs after all three are set.
            bottomInset = insets.systemWindowInsetBottom
            leftInset = insets.systemWindowInsetLeft
            rightInset = insets.systemWindowInsetRight
            applyInsets()
            // The insets come back unchanged, so none of them are consumed here.
            return insets
        }
    }

    override fun accept(v: Any?) {
        // The error branches cast v to Throwable, so those types must only receive errors. For
        // example, type 10 with an exception is reported under "/change/gold", while type 9 with
        // any value calls invoke(200, v, ""). Any type not listed, such as 2 or 6, falls to the
        // AlbumSaveCallback branch.
        when (type) {
            10 -> HttpManager.handleRequestError("/change/gold", (v as Throwable), target as ResultHandler)
            1 -> (target as BusinessCallback).invoke(200, v, "")
            5 -> (target as app.chat.ResultHandler).invoke(200, v, "")
            7 -> (target as NoticeResponseHandler).invoke(200, v, "")
            9 -> (target as ResultHandler).invoke(200, v, "")
            12 -> (target as ResultHandler).invoke(200, v, "")
            13 -> HttpManager.handleRequestError("/relation/getPanelTopRelation", (v as Throwable), target as ResultHandler)
            14 -> (target as ResultHandler).invoke(200, v, "")
            15 -> HttpManager.handleRequestError("/luckypool/getPoolGold", v as Throwable, target as ResultHandler)
            16 -> (target as ResultHandler).invoke(200, v, "")
            17 -> HttpManager.handleRequestError("/relation/getPanelTopSpecialRelation", (v as Throwable), target as ResultHandler)
            18 -> (target as ResultHandler).invoke(200, v, "")
            19 -> HttpManager.handleRequestError("/user/getGiftInfo", (v as Throwable), target as BusinessCallback)
            20 -> (target as ResultHandler).invoke(200, v, "")
            21 -> HttpManager.handleRequestError("/room/gift/panel", (v as Throwable), target as GiftLoadCallback)
            22 -> (target as LambdaDispatcher).invoke(200, v, "")
            25 -> (target as GiftLoadCallback).invoke(200, v, "")
            26 -> HttpManager.handleRequestError("/relation/listSpecialRelationTop3", (v as Throwable), target as ResultHandler)
            27 -> (target as ProfileResultCallback).invoke(200, v, "")
            28 -> HttpManager.handleRequestError("/user/updateUserSpaceBg", (v as Throwable), target as ResultCallback)
            else -> (target as AlbumSaveCallback).invoke(200, v, "")
        }
    }

    /**
     * target must already be a BaseDrawer.
     */
    override fun draw(canvas: Canvas?) {
        (target as BaseDrawer).draw(canvas)
    }

    fun createDrawer(indicatorOptions: RoundedShadowStyle) {
        // For example, shadowOffsetY 2 gives StyledDrawer variant 0, 4 gives variant 1, and 3 or
        // any other value gives DefaultDrawer.
        target = when (indicatorOptions.shadowOffsetY) {
            2 -> StyledDrawer(indicatorOptions, 0)
            4 -> StyledDrawer(indicatorOptions, 1)
            else -> DefaultDrawer(indicatorOptions)
        }
    }

    fun getFrame(index: Int): FlexBuffers.Key {
        // Indexes at or past size give the library's empty key instead of reading the buffer.
        return (target as FlexBuffers.KeyVector).get(index)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (type) {
            // A refresh passes true and loading more passes false. Type 4 targets the visitor
            // list and every other type targets the relation dialog.
            4 -> (target as VisitorFragment).loadVisitors(true)
            else -> (target as RelationGiftSelectDialog).requestRelations(true)
        }
    }

    /**
     * Mirrors onRefresh with false, using the same type split.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (type) {
            4 -> (target as VisitorFragment).loadVisitors(false)
            else -> (target as RelationGiftSelectDialog).requestRelations(false)
        }
    }

    override fun toString(): String {
        when (type) {
            // Renders the keys as "[a, b]" with no separator after the last one. A size of 0
            // yields "[]".
            23 -> return (target as FlexBuffers.KeyVector).toString()
            else -> return super.toString()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        (target as ProxyBillingActivityV2).apply {
            val TAG = "ProxyBillingActivityV2"
            val data = result.data
            // The response code is read from the result's intent data. It is sent with the extras
            // before the result code is checked, and only when d is not null.
            val billingResponseCode = o0_2.c(data, TAG).responseCode
            d?.send(billingResponseCode, data?.extras)
            // A log line is written when either code is not OK. For example, RESULT_OK with a
            // non-OK billing code still logs.
            if (result.resultCode != Activity.RESULT_OK || billingResponseCode != BillingClient.BillingResponseCode.OK) {
                o0_2.f("ProxyBillingActivityV2", "External offer dialog finished with resultCode: ${result.resultCode} and billing's responseCode: $billingResponseCode")
            }
            // The activity finishes on every path, after the code has been forwarded.
            finish()
        }
    }

}
