/*
 * One class stands in for many unrelated callbacks: the integer kind picks the behaviour and
 * target holds the object it acts on, typed Any? and cast inside each method. accept reports a
 * result either as a success, invoke(200, value, ""), or as a Throwable passed to
 * HttpManager.handleRequestError with its request path. onRefresh and onLoadMore turn pull
 * gestures into list reloads, and the ProfileInstaller callbacks log and set the receiver's result
 * code. A kind paired with the wrong target type fails only when a method runs, with a
 * ClassCastException.
 */
package app.home

import android.app.Service
import android.content.Context
import android.util.Log
import android.view.View
import app.adapter.BaseBindingAdapter
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.global.EventEnterRoom
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.chat.ResultHandler
import app.chat.dialog.GatherMemberDialog
import app.dispatch3.LambdaDispatcher
import app.factory.GalleryMapper
import app.factory.ResultCallback
import app.home2.HomeNewFragment
import app.home3.CountryHomeFragment
import app.network.HttpManager
import app.room.callback.VoiceRoomManager
import app.room.ui3.RoomManagerListFragment
import api.callback.SwitchCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.home.event.EventReqUpdateTopNewUser
import app.pag.FighterResponseHandler
import notice.chat.NoticeResponseHandler
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet

class ActionDispatcher(val kind: Int, val target: Any?) : OnRefreshLoadMoreListener, Qc.b_2<Any?>, Y3.V_2, b1.c_2,
    ProfileInstaller.DiagnosticsCallback, BaseBindingAdapter.OnItemClickListener {

    /**
     * Room clicks of the home lists (kinds 12 and 13: the new-user and the country list), as the
     * hot list handles them: a room card enters its room.
     */
    override fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        // The cast allows a null item; only uiType 1, 2 or 4 counts as a room card, and any other
        // type, or null, does nothing.
        val item = adapter.getItem(position) as HomeUIEntity?
        if (item != null && (item.uiType == 1 || item.uiType == 2 || item.uiType == 4)) {
            // The room id is the card's uid, or 0 when homeData is null.
            LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(item.homeData?.uid ?: 0))
        }
    }

    /**
     * Needs a Service target: passes it to Y3.k0_2.d with two nulls, hands the resulting i to
     * Y3.k0_2.i, and returns that same object.
     */
    fun a(): Y3.P_2 {
        return Y3.k0_2.d(target as Service, null, null).i.also {
            Y3.k0_2.i(it)
        }
    }

    /**
     * Success kinds report status 200 with an empty message; error kinds cast value to Throwable,
     * so they must only receive failures, and the path tells handleRequestError which request
     * failed.
     */
    override fun accept(value: Any?) {
        // Any kind not listed, such as 3, 8 or 11, lands in the last branch and is treated as a
        // NoticeResponseHandler target.
        when (kind) {
            1 -> {
                (target as ResultCallback).invoke(200, value, "")
            }
            2 -> {
                // Example: kind 2 given an IOException reports it for /clubm/agreeInvite through
                // the LambdaDispatcher target.
                HttpManager.handleRequestError("/clubm/agreeInvite", value as Throwable, target as LambdaDispatcher)
            }
            4 -> {
                (target as LambdaDispatcher).invoke(200, value, "")
            }
            5 -> {
                HttpManager.handleRequestError("/allrank/getNewUserHistoryRank", value as Throwable, target as LambdaDispatcher)
            }
            6 -> {
                (target as LambdaDispatcher).invoke(200, value, "")
            }
            7 -> {
                HttpManager.handleRequestError("/hd/activity/queryActPrizeList", value as Throwable, target as LambdaDispatcher)
            }
            13 -> {
                (target as LambdaDispatcher).invoke(200, value, "")
            }
            14 -> {
                HttpManager.handleRequestError("/room/fighter/queryRoomBoxItem", value as Throwable, target as GalleryMapper)
            }
            15 -> {
                (target as FighterResponseHandler).invoke(200, value, "")
            }
            16 -> {
                (target as LambdaDispatcher).invoke(200, value, "")
            }
            17 -> {
                HttpManager.handleRequestError("/fans/searchFansList", value as Throwable, target as LambdaDispatcher)
            }
            20 -> {
                (target as ResultHandler).invoke(200, value, "")
            }
            // Fully qualified because a different LambdaDispatcher is already imported.
            23 -> {
                (target as app.animation.LambdaDispatcher).invoke(200, value, "")
            }
            24 -> {
                HttpManager.handleRequestError("/lottery/myAchieve", value as Throwable, target as SwitchCallback)
            }
            25 -> {
                (target as SwitchCallback).invoke(200, value, "")
            }
            26 -> {
                HttpManager.handleRequestError("/lottery/rewardList", value as Throwable, target as SwitchCallback)
            }
            27 -> {
                (target as SwitchCallback).invoke(200, value, "")
            }
            28 -> {
                HttpManager.handleRequestError("/egg/recordList", value as Throwable, target as SwitchCallback)
            }
            else -> {
                (target as NoticeResponseHandler).invoke(200, value, "")
            }
        }
    }

    override fun c(name: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<String, String>?) {
        (target as Y3.s1_2).w(name, status, error, body, headers)
    }

    /**
     * Builds a new P8.c_2 on every call from the Context held in the target's a field.
     */
    override fun get(): Any? {
        return ((target as T3.b_2).a as Context).let { context ->
            P8.c_2(context, h2.b_2(4), h2.a_2(4), 21)
        }
    }

    /**
     * code and data are ignored; every diagnostic logs the same debug line.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) = logDiagnostic()

    override fun onResultReceived(code: Int, data: Any?) = handleResult(code, data)

    fun logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps code to its constant name; codes outside the table, such as 9, log an empty message.
     */
    fun handleResult(code: Int, data: Any?) {
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log as errors with data cast to Throwable?, so data must be a Throwable
        // or null for them: code 7 with an IOException logs RESULT_IO_EXCEPTION and its stack
        // trace, while code 2 logs only a debug line. The code is then set as the receiver's
        // broadcast result code.
        if (code == 7 || code == 8 || code == 6) Log.e("ProfileInstaller", msg, data as Throwable?) else Log.d("ProfileInstaller", msg)
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            0 -> {
                (target as HomeTabFragment).loadTab(true)
            }
            // Only a refresh of this kind also posts EventReqUpdateTopNewUser; load-more reloads
            // the rooms alone.
            3 -> {
                (target as HomeNewFragment).loadHomeRooms(true)
                LiveEventBus.get(EventReqUpdateTopNewUser::class.java).post(EventReqUpdateTopNewUser())
            }
            8 -> {
                (target as GatherMemberDialog).loadMembers(true)
            }
            // The request is tied to the fragment's view lifecycle and asks for members of role
            // MANAGER in pages of target.pageSize; the callback gets the same true flag.
            11 -> {
                target as RoomManagerListFragment
                VoiceRoomManager.listRoomMemberByRole(target.viewLifecycleOwner, true, "MANAGER", target.pageSize, app.animation.LambdaDispatcher(target, true, 6))
            }
            else -> {
                (target as CountryHomeFragment).loadRegionRoomList(true)
            }
        }
    }

    /**
     * Load-more callback: the same targets as onRefresh, called with refresh = false.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (kind) {
            0 -> {
                (target as HomeTabFragment).loadTab(false)
            }
            3 -> {
                (target as HomeNewFragment).loadHomeRooms(false)
            }
            8 -> {
                (target as GatherMemberDialog).loadMembers(false)
            }
            11 -> {
                target as RoomManagerListFragment
                VoiceRoomManager.listRoomMemberByRole(target.viewLifecycleOwner, false, "MANAGER", target.pageSize, app.animation.LambdaDispatcher(target, false, 6))
            }
            else -> {
                (target as CountryHomeFragment).loadRegionRoomList(false)
            }
        }
    }

    /**
     * Kind 21 with a read-only copy of batch.a, so later changes to batch.a don't reach this
     * target; the HashMap copy keeps no entry order.
     */
    constructor(batch: Q1.u_2) : this(21, Collections.unmodifiableMap(HashMap(batch.a)))

    /**
     * Kind 18 with a new empty LinkedHashSet, which keeps insertion order and drops duplicates.
     */
    constructor() : this(18, LinkedHashSet<Any?>())
}
