/*
 * Binds the wallet header item: balance text, visibility of the replace-charge entry, an
 * underlined support link, a three-column grid of charge products, a subscription to
 * EventOnWalletChange, and two GET requests for banners and charge products. Each bind removes the
 * observer registered by the previous bind before adding a new one, with the fragment as lifecycle
 * owner. Both requests follow the same sequence: build params, call HttpManager.prepare, pass
 * params with the common params and "sn" to RequestSigner.sign, build the GET, add the encoded
 * params as "data", bind the observable to the fragment's lifecycle, and subscribe a success
 * consumer and an error consumer. Each request is skipped while lifecycleOwner.isViewDetached()
 * returns true.
 */
package app.home.delegate

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.RequestAction
import app.collection.MapUtils
import app.core.CallbackConsumer
import app.core.ResultCallback
import app.adapter.AdapterDelegate
import app.dialogs.ClickHandler
import app.dialogs.NavClickListener
import app.medal.EventObserver
import app.medal.ResultHandler
import app.network.HttpManager
import kotlin.reflect.KTypeProjection
import types.TypeHelper
import app.request.setDefaultHandler
import app.rx.DispatchConsumer
import app.session.UserSession
import app.common.Logger2
import app.task.RequestSigner
import app.topup.ItemFactory
import app.tracking.ViewUtils
import app.ui.adapter.ListChangeCallback
import app.ui.tabs.WalletFragment
import app.view.ViewHelper
import app.util.pair.Tuple2
import app.vap.LazyFactory
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.home.entity.HomeBannerEntity
import com.nw.nawa.voice.business.wallet.entity.CoinEntity
import com.nw.nawa.voice.business.wallet.entity.WalletTabEntity
import com.nw.nawa.voice.global.EventOnWalletChange
import kotlin.jvm.internal.u_2
import net.rentarex.HttpRequestFactory
import app.lifecycle.LifecycleBinder

/**
 * lifecycleOwner is both the LiveEventBus observer owner and the lifecycle the request observables
 * are bound to, and its detached state gates each request.
 */
class WalletTabDelegate(val lifecycleOwner: WalletFragment) : AdapterDelegate {
    val walletAdapter = LazyFactory.create(ItemFactory(17))
    /**
     * chargeAdapter's value is cast to CoinAdapter wherever it is used, so ItemFactory(18) must
     * produce a CoinAdapter.
     */
    val chargeAdapter = LazyFactory.create(ItemFactory(18))

    /**
     * Keeps the last observer registered, so the next bind can remove it; it is null before the
     * first bind.
     */
    private var walletObserver: EventObserver<EventOnWalletChange>? = null

    override fun createViewHolder(context: Context?, parent: ViewGroup?): RecyclerView.ViewHolder {
        // parent!! throws NullPointerException if the adapter passes a null parent, and context is
        // not read.
        return BannerHeaderViewHolder(parent!!)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        holder as BannerHeaderViewHolder
        // A null item skips all binding and leaves the holder's views as they were.
        if (item != null) {
            val binding = holder.binding
            // Each binding field is cast to a concrete view type, so a type change in the layout
            // throws ClassCastException here.
            val iconRefresh = binding.holder as ImageView
            val rvServices = binding.flag as RecyclerView
            val tvSupport = binding.binding as TextView
            val llCharge: View = binding.queue as LinearLayout

            ViewHelper.setup(iconRefresh)
            (binding.header as TextView).text = UserSession.balance().toString()
            val userInfo = UserSession.currentUser
            // The entry is shown only when a user is present and isReplaceCharge is true; a null
            // currentUser hides it.
            llCharge.visibility = if (userInfo != null && userInfo.isReplaceCharge) View.VISIBLE else View.GONE
            val paint = tvSupport.paint
            // Assigning flags clears every other paint flag, so anti-aliasing has to be set again
            // on the next line.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true  //抗锯齿

            // 充币
            val layoutManager2 = GridLayoutManager(rvServices.context, 3)
            // Three columns: for example, 7 products fill rows of 3, 3 and 1. Removing the item
            // animator stops change animations, and fixed size tells RecyclerView that adapter
            // changes do not resize it.
            rvServices.setLayoutManager(layoutManager2)
            rvServices.setAdapter(chargeAdapter.value as CoinAdapter)
            rvServices.setItemAnimator(null)
            rvServices.setHasFixedSize(true)

            // Both click targets are set through ViewUtils with handler objects, and the charge
            // handler receives this delegate.
            ViewUtils.setClickListener(llCharge, null, ClickHandler(15, this), 3)
            ViewUtils.setClickListener(tvSupport, null, NavClickListener(8), 3)

            // A new observer is built per bind around the current binding, so wallet events update
            // the views of the latest bind.
            val observer = EventObserver<EventOnWalletChange>(3, binding)
            // The old observer must be removed first, otherwise every rebind would add another
            // active observer on the same event.
            walletObserver?.let { LiveEventBus.get(EventOnWalletChange::class.java).removeObserver(it) }
            walletObserver = observer
            LiveEventBus.get(EventOnWalletChange::class.java).observe(lifecycleOwner, observer)

            (chargeAdapter.value as CoinAdapter).setDefaultHandler(ListChangeCallback(6, this))

            // The banner request is built only while the fragment's view is attached; its result
            // goes to a RequestAction that holds the binding and this delegate.
            if (!lifecycleOwner.isViewDetached()) {
                val bannerAction = RequestAction(1, binding, this)
                val params = MapUtils.paramsOf(Tuple2("bannerType", 4))
                HttpManager.prepare(false)
                // params is passed both as the map to sign and as a target map, together with
                // HttpManager.commonParams and the key "sn".
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/bannerByType")
                val request = HttpRequestFactory.get("/index/bannerByType")
                request.prepare()
                val data = HttpManager.encodeParams(params)
                // The encoded params are sent as a single "data" parameter, not as separate query
                // fields.
                request.param.add(data, "data")
                // LifecycleBinder.bind ties the observable to lifecycleOwner before it is
                // subscribed, with success and error routed to the banner action.
                LifecycleBinder.bind(
                    request.toObservable(
                        TypeHelper.toJavaType(u_2.b(u_2.c(KTypeProjection.invariant(u_2.f(HomeBannerEntity::class.java)))), false)
                    ),
                    lifecycleOwner
                ).subscribe(CallbackConsumer(13, bannerAction), ResultCallback(12, bannerAction))
            }

            // This is checked again, so the charge product request is also skipped if the view is
            // detached.
            if (!lifecycleOwner.isViewDetached()) {
                val chargeHandler = ResultHandler(4, this)
                val params = MapUtils.paramsOf(Tuple2("channelType", 7))
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/chargeprod/list")
                val request = HttpRequestFactory.get("/chargeprod/list")
                request.prepare()
                val data = HttpManager.encodeParams(params)
                request.param.add(data, "data")
                // The charge list result goes to a DispatchConsumer and errors go to a
                // CallbackConsumer, both wrapping the same ResultHandler for this delegate.
                LifecycleBinder.bind(
                    request.toObservable(
                        TypeHelper.toJavaType(u_2.b(u_2.c(KTypeProjection.invariant(u_2.f(CoinEntity::class.java)))), false)
                    ),
                    lifecycleOwner
                ).subscribe(DispatchConsumer(9, chargeHandler), CallbackConsumer(14, chargeHandler))
            }
        }
    }
}
