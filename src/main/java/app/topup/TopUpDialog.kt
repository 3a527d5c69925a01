/*
 * Builds the drag-down popup where the user buys coins. It shows the current diamond balance, with
 * an optional tip and a balance line, above a list of coin products. Set showTip and balance
 * before setupDialog runs, because setupDialog reads them once when it fills the views.
 * setupDialog hooks the private CoinAdapter to the list and item clicks, watches the coin list
 * through RxBinder when a top activity exists, connects GPayManager and asks for fresh wallet data
 * over LiveEventBus. A chosen row's chargeProdId goes to GPayManager.pay, and the popup then
 * closes.
 */
package app.topup

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.wallet.entity.CoinEntity
import com.nw.nawa.voice.global.EventReqMyWallet
import com.nw.nawa.voice.gpay.GoodsEntity
import app.adapter.BaseBindingAdapter
import app.request.RequestExtensionsKt
import app.databinding.DialogTopUpBinding
import app.ui.base.BaseDragPopup
import app.billing.GPayManager
import app.report.ErrorReporter
import app.rx.RxBinder
import app.session.UserSession
import app.home.delegate.CoinAdapter
import app.ui.adapter.ListChangeCallback
import app.util.ResourceUtils
import app.view.ViewFinder
class TopUpDialog(activity: Activity) : BaseDragPopup<DialogTopUpBinding>(activity) {

    /**
     * Created on first use and kept for the popup's life, so the list and the click handlers share
     * one item list.
     */
    private val topUpAdapter by lazy {
        CoinAdapter()
    }

    companion object {

        /**
         * These extensions are declared inside the class, so they can reach the private
         * topUpAdapter. This one replaces the whole list with the given entities.
         */
        fun TopUpDialog.onCoinsChanged(entities: MutableList<CoinEntity?>) {
            topUpAdapter.submitList(entities)
        }

        fun TopUpDialog.onCoinClicked(
            adapter: BaseBindingAdapter?,
            view: View?,
            position: Int
        ) {
            // A position at or past the end of the list is ignored. Otherwise the row must be a
            // CoinEntity, or the cast throws.
            if (topUpAdapter.items.size > position) {
                val coinEntity: CoinEntity = topUpAdapter.items[position] as CoinEntity
                GPayManager.pay(GoodsEntity(coinEntity.chargeProdId, 0))
                dismiss()
            }
        }
    }

    var showTip = false
    var balance: Long = 0

    override fun getMaxHeight(): Int {
        // Multiplies before dividing, so nothing is lost to an early round-down. A 2400-pixel
        // screen caps the popup at 1600, and 2401 also gives 1600.
        return ResourceUtils.getScreenHeight() * 2 / 3
    }

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_top_up
    }

    override fun getViewBinding(): DialogTopUpBinding {
        val popupImplView = popupImplView
        // id of the first required view that is missing, reported in the exception below
        var id = 2131362420
        // Each lookup runs only after the one before it succeeds. The views for iv_coin and
        // top_up_view are only checked for presence and are not passed into the binding.
        if ((ViewFinder.findChildViewById(R.id.iv_coin, popupImplView) as ImageView?) != null) {
            id = 2131363269
            val rvTopUp = ViewFinder.findChildViewById(R.id.rv_top_up, popupImplView) as RecyclerView?
            if (rvTopUp != null) {
                id = 2131363469
                val tvDiamonds = ViewFinder.findChildViewById(R.id.top_up_tv_diamonds, popupImplView) as TextView?
                if (tvDiamonds != null) {
                    id = 2131363689
                    val tvBalance = ViewFinder.findChildViewById(R.id.svip_reward_tv_balance, popupImplView) as TextView?
                    if (tvBalance != null) {
                        id = 2131363773
                        if ((ViewFinder.findChildViewById(R.id.top_up_view, popupImplView) as TextView?) != null) {
                            id = 2131363832
                            val tvTip = ViewFinder.findChildViewById(R.id.tv_title, popupImplView) as TextView?
                            if (tvTip != null) {
                                // Reached only when all six views are present. The root must be a
                                // BLConstraintLayout, or the cast throws.
                                return DialogTopUpBinding(
                                    popupImplView as BLConstraintLayout,
                                    rvTopUp,
                                    tvDiamonds,
                                    tvBalance,
                                    tvTip
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = popupImplView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLogTag(): String {
        return "TopUpDialog"
    }

    override fun setupDialog() {
        super.setupDialog()

        mViewBinding?.apply {
            // The tip and the balance line are shown or hidden together. The balance line shows
            // the balance field set by the caller, while tvDiamonds below shows the live balance
            // from UserSession.
            tvTip.visibility = if (showTip) View.VISIBLE else View.GONE
            tvBalance.visibility = if (showTip) View.VISIBLE else View.GONE
            tvBalance.text = ResourceUtils.getString(R.string.top_up_popup_balance, "$balance")

            val userDiamond =
                UserSession.balance().toString()
            tvDiamonds.setText(userDiamond)

            rvTopUp.layoutManager = LinearLayoutManager(rvTopUp.context)
            rvTopUp.adapter = topUpAdapter
            // With the item animator set to null, list updates redraw at once, without change
            // animations.
            rvTopUp.itemAnimator = null
            rvTopUp.setHasFixedSize(true)
            RequestExtensionsKt.setOnItemClick(topUpAdapter, ListChangeCallback(3, this@TopUpDialog))
            val hostActivity = ErrorReporter.getTopActivity()
            if (hostActivity != null) {
                // The coin list is watched only while a top activity exists to bind it to. Without
                // one, the list stays as it is unless onCoinsChanged is called.
                RxBinder.observeCoinList(hostActivity, callback.ResultCallback(ResultDispatcher(0, this@TopUpDialog)))
            }
            GPayManager.connect(false)
            // Posted each time the popup is set up, so wallet data is asked for again on every
            // show.
            val eventReqMyWallet = EventReqMyWallet()
            LiveEventBus.get<EventReqMyWallet>(EventReqMyWallet::class.java)
                .post(eventReqMyWallet)
        }
    }
}
