/*
 * One class serves many unrelated callback roles, chosen by mode and by the type stored in target.
 * These roles are request results and errors through accept, SVGA parse completion, refresh and
 * load-more for two family list fragments, blocking gift takes from a queue, and a Factory that
 * builds a SchemaManager. Each entry point casts target to the type it expects, so an instance
 * must only be used through the entry point its target fits. A mismatch fails with
 * ClassCastException, and a null target fails with NullPointerException.
 */
package app.login2

import android.content.Context
import app.binding.apply.StateListener
import app.callback.BusinessCallback
import app.chat.ResultHandler
import app.family.ui.FamilyKickMemberListFragment
import app.family.ui.FamilyShareFragment
import app.common.Logger2
import app.taltenor.ResponseCallback
import app.main.AnniversaryCelebrateCallback
import app.main.MainActivityResultCallback
import app.main.ThemeAndVersionHandler
import app.network.HttpManager
import app.pag.FighterResponseHandler
import app.quanofen.PageLoadCallback
import app.reward.GiftItem
import app.ui2.ResultCallback
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import javax.inject.Provider
import notice.chat.NoticeResponseHandler

// The behaviour is picked by [mode]; [target] holds the object that mode works on.
class MultiCallback : Qc.b_2<Any?>, Factory<Any>, OnRefreshLoadMoreListener, SVGAParser.ParseCompletion,
    StateListener {

    val mode: Int
    var target: Any? = null

    /**
     * Leaves target null and sets mode 15, which accept sends to its else branch.
     */
    constructor() {
        this.mode = 15
    }

    constructor(mode: Int, handler: Any) {
        this.mode = mode
        this.target = handler
    }

    /**
     * Modes 0, 4, 6, 8, 10, 12, 22, 24, 26 and 28 take value as a Throwable and pass it to
     * HttpManager.handleRequestError, together with a fixed endpoint path and the cast target. All
     * other modes, including unlisted ones such as 2 or 15, treat value as a result and call the
     * target with code 200, the value and an empty message.
     */
    override fun accept(value: Any?) {
        when (mode) {
            0 -> {
                val throwable = value as Throwable
                HttpManager.handleRequestError("/user/setPwd", throwable, (target as ResultHandler?)!!)
            }

            // This is the success side used by AccountApi.thirdLogin with its ResultHandler.
            1 -> {
                (target as ResultHandler?)!!.invoke(200, value, "")
            }

            3 -> {
                (target as ResponseCallback?)!!.invoke(200, value, "")
            }

            4 -> {
                val throwable = value as Throwable
                HttpManager.handleRequestError("/config/configure", throwable, (target as BusinessCallback?)!!)
            }

            5 -> {
                (target as MainActivityResultCallback?)!!.invoke(200, value, "")
            }

            6 -> {
                val throwable = value as Throwable
                HttpManager.handleRequestError("/hd/reward/getReward", throwable, (target as AnniversaryCelebrateCallback?)!!)
            }

            7 -> {
                (target as FighterResponseHandler?)!!.invoke(200, value, "")
            }

            8 -> {
                val throwable = value as Throwable
                HttpManager.handleRequestError("/hd/first-anniversary/getFireworksReward", throwable, (target as BusinessCallback?)!!
                )
            }

            9 -> {
                (target as BusinessCallback?)!!.invoke(200, value, "")
            }

            10 -> {
                val throwable = value as Throwable
                HttpManager.handleRequestError("/version/check", throwable, (target as ThemeAndVersionHandler?)!!)
            }

            // Mode 11 also casts value to List, so a result that is not a list fails here before
            // the callback runs.
            11 -> {
                (target as PageLoadCallback?)!!.invoke(200, value as List<*>?, "")
            }

            12 -> {
                val throwable = value as Throwable
                HttpManager.handleRequestError("/redpacket/list", throwable, (target as NoticeResponseHandler?)!!)
            }

            13 -> {
                (target as ResultHandler?)!!.invoke(200, value, "")
            }

            21 -> {
                (target as ResponseCallback?)!!.invoke(200, value, "")
            }

            22 -> {
                val throwable = value as Throwable
                HttpManager.handleRequestError("/discoverPage/bannerList", throwable, (target as ResponseCallback?)!!)
            }

            23 -> {
                (target as ResponseCallback?)!!.invoke(200, value, "")
            }

            24 -> {
                val throwable = value as Throwable
                HttpManager.handleRequestError("/room/event/subscriptionEvent", throwable, (target as ResultHandler?)!!)
            }

            25 -> {
                (target as ResponseCallback?)!!.invoke(200, value, "")
            }

            26 -> {
                val throwable = value as Throwable
                HttpManager.handleRequestError("/turntable/config", throwable, (target as NoticeResponseHandler?)!!)
            }

            27 -> {
                (target as ResultHandler?)!!.invoke(200, value, "")
            }

            28 -> {
                val throwable = value as Throwable
                HttpManager.handleRequestError("/turntable/playGame", throwable, (target as ResultHandler?)!!)
            }

            else -> {
                (target as ResultCallback?)!!.invoke(200, value, "")
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * target must be a WeakReference to the image view, so the view can still be collected while
     * parsing runs. If the view has been collected, the result is dropped. Otherwise the show
     * runnable is posted to the view, which runs it on the UI thread.
     */
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val reference = target as WeakReference<SVGAImageView>?
        val imageView = reference!!.get()
        if (imageView != null) {
            imageView.post(fd.SvgaShowRunnable(8, imageView, videoItem, false))
        }
    }

    override fun onPageScrolled(position: Int, offset: Float) {

    }

    override fun onPageSelected(position: Int) {

    }

    /**
     * LinkedBlockingQueue.take blocks the calling thread until a gift is queued, then removes it.
     * The logged size is counted after the removal, so with three gifts queued the log reads take
     * size:2.
     */
    fun takeGift(): GiftItem {
        val queue = target as LinkedBlockingQueue<GiftItem>
        val entity = queue.take()
        Logger2.log(3, "GiftBasket", "take size:" + queue.size)
        return entity
    }

    /**
     * On every call, gets a Context from the Provider held in target and builds a SchemaManager
     * for the named event database at the current schema version.
     */
    override fun get(): Any {
        val context = (target as Provider<*>).get() as Context
        return SchemaManager_Factory.newInstance(context, "com.google.android.datatransport.events", EventStoreModule_SchemaVersionFactory.schemaVersion())
    }

    override fun onError() {

    }

    /**
     * Mode 16 drives FamilyKickMemberListFragment and any other mode drives FamilyShareFragment; onRefresh
     * passes true to the loader and onLoadMore passes false.
     */
    override fun onRefresh(layout: RefreshLayout) {
        when (mode) {
            16 -> {
                val handler = target as FamilyKickMemberListFragment?
                handler!!.loadPage(true)
            }

            else -> {
                val fragment = target as FamilyShareFragment?
                FamilyShareFragment.loadShareUsers(fragment!!, true)
            }
        }
    }

    override fun onLoadMore(layout: RefreshLayout) {
        when (mode) {
            16 -> {
                val handler = target as FamilyKickMemberListFragment?
                handler!!.loadPage(false)
            }

            else -> {
                val fragment = target as FamilyShareFragment?
                FamilyShareFragment.loadShareUsers(fragment!!, false)
            }
        }
    }

}
