/*
 * Like ApiCallback, one object serves several callback roles chosen by id, with target cast to
 * whatever each role needs. accept sends request failures to HttpManager.handleRequestError with a
 * request path, and sends successes to a callback with code 200. onRefresh and onLoadMore reload
 * rooms on a LudoDialog, and apply sets the expanded typeface on a CollapsingTextHelper. As a
 * D.c_2 it ignores success. On failure it drains the session's pending entries, calls into the
 * session and its repository, and then removes the session from the repository's set.
 */
package app.api

import A.W_2
import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import app.chat.ResultHandler
import app.taltenor.ResponseCallback
import app.network.HttpManager
import app.ui.listener.LudoDialog
import app.ui2.AltResultCallback
import app.ui2.ResultCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import notice.chat.NoticeResponseHandler
import app.room2.s0
import java.util.LinkedHashSet
import java.util.Objects

/**
 * Both properties are val, which lets the bare casts in onRefresh and onLoadMore smart-cast target
 * for the call on the next line. The secondary constructor always uses id 28 and stores the compat
 * wrapper as target.
 */
class CameraSessionCallback(val id: Int, val target: Any?) :
    Qc.b_2<Any?>,
    D.c_2<Void?>,
    com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener,
    com.google.android.material.resources.CancelableFontCallback.ApplyFont {

    // Wraps the camera device in the implementation matching the platform level.
    constructor(cameraDevice: CameraDevice, executor: Handler) :
            this(
                28,
                androidx.camera.camera2.internal.compat.CameraDeviceCompat.toCameraDeviceCompat(cameraDevice, executor)
            )

    override fun apply(typeface: Typeface?) {
        val holder = target as com.google.android.material.internal.CollapsingTextHelper
        // Only the expanded typeface changes here, the counterpart of ApiCallback.apply, which
        // sets the collapsed one.
        holder.setExpandedTypeface(typeface)
    }

    override fun onRefresh(source: RefreshLayout) {
        // onRefresh reloads rooms with true and onLoadMore with false. Both require target to be a LudoDialog.
        target as LudoDialog
        target.loadRooms(true)
    }

    override fun onLoadMore(source: RefreshLayout) {
        target as LudoDialog
        target.loadRooms(false)
    }

    /**
     * Success needs no work; only the failure path in n releases state.
     */
    override fun onSuccess(result: Void?) {

    }

    override fun n(throwable: Throwable) {
        val session = target as s0
        // The entries are drained and the list reset under the lock on session.p, so holders of
        // that lock never see a half-cleared list. A null list is skipped.
        synchronized(session.p) {
            // Each entry must be a W_2 and has b() called on it in list order. clear then empties
            // that same list instead of replacing it.
            session.q?.forEach { (it as W_2).b() }
            session.q?.clear()
        }
        // These calls run after the session.p lock is released, so session.u.i() and
        // repository.h(session) are called without holding it.
        session.u.i()
        val repository = session.b
        repository.h(session)
        // Removal from the set takes repository.c, and f must be a LinkedHashSet. Removing a
        // session that is already absent leaves the set unchanged, so a second failure for the
        // same session changes nothing here.
        synchronized(repository.c) {
            (repository.f as LinkedHashSet<Any?>).remove(session)
        }
    }

    // The id selects the request: failures report the request path, results are passed on with code 200.
    override fun accept(t: Any?) {
        // Even ids from 0 to 22, except 12, report failures, and so do 7 and 17; the other listed
        // ids deliver data. Any other id takes the success path with a ResponseCallback target,
        // for example 23, or the 28 set by the secondary constructor.
        when (id) {
            0 -> HttpManager.handleRequestError(
                "/discoverPage/entranceInfo",
                t as Throwable,
                target as ResponseCallback
            )

            // Success branches pass t through unchanged, with an empty message.
            1 -> (target as ResultHandler).invoke(200, t, "")
            2 -> HttpManager.handleRequestError(
                "/turntable/closeGame",
                t as Throwable,
                target as ResponseCallback
            )

            3 -> (target as NoticeResponseHandler).invoke(200, t, "")
            4 -> HttpManager.handleRequestError(
                "/turntable/gameDetail",
                t as Throwable,
                target as ResultHandler
            )

            5 -> (target as ResultHandler).invoke(200, t, "")
            6 -> HttpManager.handleRequestError(
                "/turntable/startGame",
                t as Throwable,
                target as ResponseCallback
            )

            7 -> HttpManager.handleRequestError(
                "/search/family",
                t as Throwable,
                target as ResponseCallback
            )

            8 -> HttpManager.handleRequestError(
                "/floatingScreen/purse",
                t as Throwable,
                target as ResultCallback
            )

            9 -> (target as ResultCallback).invoke(200, t, "")
            10 -> HttpManager.handleRequestError(
                "/headwear/purse",
                t as Throwable,
                target as ResultCallback
            )

            11 -> (target as ResultCallback).invoke(200, t, "")
            12 -> (target as ResponseCallback).invoke(200, t, "")
            13 -> (target as AltResultCallback).invoke(200, t, "")
            14 -> HttpManager.handleRequestError(
                "/giftCar/give",
                t as Throwable,
                target as AltResultCallback
            )

            15 -> (target as AltResultCallback).invoke(200, t, "")
            16 -> HttpManager.handleRequestError(
                "/soundWave/give",
                t as Throwable,
                target as AltResultCallback
            )

            17 -> HttpManager.handleRequestError(
                "/chargeprod/list",
                t as Throwable,
                target as NoticeResponseHandler
            )

            18 -> HttpManager.handleRequestError(
                "/entranceEffect/use",
                t as Throwable,
                target as app.factory.ResultCallback
            )

            19 -> (target as app.factory.ResultCallback).invoke(200, t, "")
            20 -> HttpManager.handleRequestError(
                "/chatBubble/use",
                t as Throwable,
                target as app.factory.ResultCallback
            )

            21 -> (target as app.factory.ResultCallback).invoke(200, t, "")
            22 -> HttpManager.handleRequestError(
                "/ludo/game/room/list",
                t as Throwable,
                target as ResponseCallback
            )

            else -> (target as ResponseCallback).invoke(200, t, "")
        }
    }

}
