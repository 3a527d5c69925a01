/*
 * Shows a draggable popup for the plant-bean game, with an animated bean, a two-column grid of
 * plant-times options, several clickable labels and a switch. setupDialog attaches the frame
 * callback, subscribes to wallet-change and plant-times events for the popup's lifetime, fills the
 * grid and wires the click listeners, then posts a wallet request. A grid tap or an
 * EventExpandBeanTimes event calls requestPlantBean, which sets requesting and selectedTimes
 * before posting a signed request to /lottery/plantBean. SvgaPlaybackCallback reads both of these
 * fields during playback, and onDismissed clears requesting.
 */
package app.room.expandbean

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.game.TitleAdapter
import app.request.setDefaultHandler
import app.adapter.BaseBindingAdapter
import app.util4.LinearBarcodeWriter
import app.binding.GoldResultBinding
import app.chat.dialog.SwitchClickListener
import app.animation.LambdaDispatcher
import app.egg.ActionCallback
import app.egg.AdapterProvider
import app.login2.NavigationClickListener
import app.medal.EventObserver as MedalEventObserver
import app.network.HttpManager
import app.collection.MapUtils
import app.response.ResponseConsumer
import app.result.ResultConsumer
import app.room.callback.RoomStateManager
import app.collection.CollectionUtils
import types.TypeHelper
import app.svga.SvgaHelper
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.ui.base.BaseDragPopup
import app.util.AppUtils
import app.util.pair.LazyHolder
import app.util.pair.Tuple2
import app.common.Logger2
import app.vap.LazyFactory
import app.view.ViewFinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.dispatch.ActionDispatcher
import com.nw.nawa.voice.business.room.game.expand_bean.entity.ExpandBeanResultEntity
import com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanTimes
import com.nw.nawa.voice.global.EventOnWalletChange
import com.nw.nawa.voice.global.EventReqMyWallet
import com.nw.nawa.voice.weight.StrokeTextView
import com.opensource.svgaplayer.SVGAImageView
import net.rentarex.HttpRequestFactory

class ExpandBeanDialog(activity: Activity) : BaseDragPopup<GoldResultBinding>(activity) {

    override fun getImplLayoutId(): Int = 2131558519

    /**
     * Looks up each required child view in turn and builds the binding only when all thirteen are
     * found. id always holds the id currently being looked up, so the first null lookup stops the
     * chain and the exception below names that view's resource; the views after it are not
     * checked.
     */
    override fun getViewBinding(): GoldResultBinding {
        val rootView = getPopupImplView()
        var id = 2131361917
        val svgaBean = ViewFinder.findChildViewById(2131361917, rootView) as SVGAImageView?
        if (svgaBean != null) {
            id = 2131361948
            val tvAction = ViewFinder.findChildViewById(2131361948, rootView) as TextView?
            if (tvAction != null) {
                id = 2131361950
                val ivClose = ViewFinder.findChildViewById(2131361950, rootView) as ImageView?
                if (ivClose != null) {
                    id = 2131361952
                    val stvAction = ViewFinder.findChildViewById(2131361952, rootView) as StrokeTextView?
                    if (stvAction != null) {
                        id = 2131361953
                        val tvLink = ViewFinder.findChildViewById(2131361953, rootView) as TextView?
                        if (tvLink != null) {
                            id = 2131361954
                            val tvMenu = ViewFinder.findChildViewById(2131361954, rootView) as TextView?
                            if (tvMenu != null) {
                                id = 2131361955
                                val stvMenu = ViewFinder.findChildViewById(2131361955, rootView) as StrokeTextView?
                                if (stvMenu != null) {
                                    id = 2131361956
                                    val tvEntry = ViewFinder.findChildViewById(2131361956, rootView) as TextView?
                                    if (tvEntry != null) {
                                        id = 2131361972
                                        val cbSwitch = ViewFinder.findChildViewById(2131361972, rootView) as CheckBox?
                                        if (cbSwitch != null) {
                                            id = 2131363267
                                            val rvPlantTimes = ViewFinder.findChildViewById(2131363267, rootView) as RecyclerView?
                                            if (rvPlantTimes != null) {
                                                id = 2131363499
                                                val tvInfo = ViewFinder.findChildViewById(2131363499, rootView) as TextView?
                                                if (tvInfo != null) {
                                                    id = 2131363937
                                                    val viewTop = ViewFinder.findChildViewById(2131363937, rootView)
                                                    if (viewTop != null) {
                                                        id = 2131363938
                                                        val viewBottom = ViewFinder.findChildViewById(2131363938, rootView)
                                                        if (viewBottom != null) {
                                                            return GoldResultBinding(
                                                                rootView as ConstraintLayout, svgaBean,
                                                                tvAction, ivClose, stvAction, tvLink, tvMenu,
                                                                stvMenu, tvEntry, cbSwitch, rvPlantTimes,
                                                                tvInfo, viewTop, viewBottom
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLogTag(): String = "ExpandBeanDialog"

    // Set while a plant request and its animation are in progress
    var requesting = false

    // Selected plant-bean times key
    var selectedTimes: String = "50"

    /**
     * Every use goes through getPlantTimesAdapter, which reads value from this holder and casts it
     * to TitleAdapter.
     */
    val plantTimesAdapterHolder: LazyHolder = LazyFactory.create(AdapterProvider(10))

    override fun setupDialog() {
        super.setupDialog()
        // Each section below rereads mViewBinding and skips its work when it is null. The wallet
        // request at the end is posted regardless.
        val binding = mViewBinding
        if (binding != null) {
            val svgaBean = binding.svgaBean
            // The callback gets both the binding and this dialog, so on each frame it can read
            // requesting and selectedTimes and change the animation's loops.
            svgaBean.setCallback(SvgaPlaybackCallback(binding, this))
            SvgaHelper.loadAnimation(
                svgaBean,
                "https://cdn.media.example/assert/svga/expand_bean.svga",
                null,
                null,
                12
            )
        }

        val binding1 = mViewBinding
        if (binding1 != null) {
            // Both observers use this popup as their lifecycle owner. The times observer is
            // EventObserver kind 0, which casts its binding back to this dialog and calls
            // requestPlantBean with fromUser = false.
            val walletObserver = MedalEventObserver<EventOnWalletChange>(29, binding1)
            LiveEventBus.get(EventOnWalletChange::class.java)
                .observe(this, walletObserver)
            val timesObserver = EventObserver(0, this) as Observer<EventExpandBeanTimes>
            LiveEventBus.get(EventExpandBeanTimes::class.java)
                .observe(this, timesObserver as Observer<EventExpandBeanTimes>)
        }

        val binding2 = mViewBinding
        if (binding2 != null) {
            val rvPlantTimes = binding2.rvPlantTimes
            // Two columns for four options lay out as two rows, in list order: 50 and 100 above, 1
            // and 10 below.
            rvPlantTimes.layoutManager = GridLayoutManager(rvPlantTimes.context, 2)
            rvPlantTimes.adapter = getPlantTimesAdapter()
            rvPlantTimes.itemAnimator = null
            rvPlantTimes.setHasFixedSize(true)
            // The click handler is set before the list is submitted, so the options are clickable
            // as soon as they appear.
            getPlantTimesAdapter().setDefaultHandler(ActionDispatcher(9, this))
            getPlantTimesAdapter().submitList(CollectionUtils.asList(arrayOf("50", "100", "1", "10")))
        }

        val binding3 = mViewBinding
        if (binding3 != null) {
            val cbSwitch: CompoundButton = binding3.cbSwitch
            ViewUtils.setClickListener(binding3.viewTop, null, NavigationClickListener(1), 3)
            ViewUtils.setClickListener(binding3.ivClose, null, SwitchClickListener(26, this), 3)
            ViewUtils.setClickListener(binding3.tvMenu, null, NavigationClickListener(2), 3)
            ViewUtils.setClickListener(binding3.tvEntry, null, NavigationClickListener(3), 3)
            ViewUtils.setClickListener(binding3.stvMenu, null, NavigationClickListener(4), 3)
            ViewUtils.setClickListener(binding3.stvAction, null, NavigationClickListener(5), 3)
            ViewUtils.setClickListener(binding3.tvAction, null, NavigationClickListener(6), 3)
            ViewUtils.setClickListener(binding3.tvLink, null, NavigationClickListener(7), 3)
            // The switch starts from LinearBarcodeWriter.enabled and reports changes to
            // SettingCheckListener.
            cbSwitch.isChecked = LinearBarcodeWriter.enabled
            cbSwitch.setOnCheckedChangeListener(SettingCheckListener())
        }
        // The wallet request is posted last, after the wallet-change observer above is registered.
        val wallet = EventReqMyWallet()
        LiveEventBus.get(EventReqMyWallet::class.java).post(wallet)
    }

    override fun onDismissed() {
        val binding = mViewBinding
        // Resets the animation view and clears requesting, so the next plant request is not
        // blocked by one left over from before the dismissal.
        SvgaHelper.reset(binding?.svgaBean, 6)
        requesting = false
        super.onDismissed()
    }

    /**
     * Returns at once when the room owner uid is 0 or a request is still running. Otherwise
     * requesting is set first, so any tap or event that arrives before it is cleared is dropped.
     */
    fun requestPlantBean(times: String, fromUser: Boolean) {
        if (RoomStateManager.getRoomOwnerUid() == 0 || requesting) return
        requesting = true
        selectedTimes = times
        val callback = ActionCallback(6, this)
        // Maps the times key to a rule name. An unknown key such as "5" falls back to "one", while
        // selectedTimes still keeps "5".
        val lotteryRule = when (times) { "50" -> "fifty"; "100" -> "hundred"; "1" -> "one"; "10" -> "ten"; else -> "one" }
        val commonParams = HttpManager.commonParams
        val params = MapUtils.paramsOf(
            Tuple2("roomUid", RoomStateManager.getRoomOwnerUid()),
            Tuple2("lotteryRule", lotteryRule)
        )
        // fromUser travels in the dispatcher that both the success and the failure consumer
        // receive.
        val dispatcher = LambdaDispatcher(fromUser, callback, 7)
        HttpManager.prepare(false)
        // Adds the common parameters and the "sn" signature
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/lottery/plantBean")
        val request = HttpRequestFactory.post("/lottery/plantBean")
        // The signed params are encoded and added to the request after prepare.
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        // The observable is bound to this dialog's destruction before it is subscribed.
        AppUtils.bindToDestroy(
            request.toObservable(TypeHelper.typeOf(ExpandBeanResultEntity::class, false)),
            this
        ).subscribe(ResultConsumer(23, dispatcher), ResponseConsumer(3, dispatcher))
    }

    private fun getPlantTimesAdapter(): TitleAdapter = plantTimesAdapterHolder.value as TitleAdapter

    companion object {
        @JvmStatic
        fun onPlantTimeItemClick(dialog: ExpandBeanDialog, adapter: BaseBindingAdapter?, view: View, position: Int) {
            // position indexes the adapter's current list. A null item is ignored; otherwise the
            // tap starts a request with fromUser = true.
            val item = dialog.getPlantTimesAdapter().getItem(position) as String?
            if (item != null) {
                dialog.requestPlantBean(item, fromUser = true)
            }
        }
    }
}
