/*
 * Shows a draggable top-up popup that lists charge products and starts a GPayManager payment for
 * the tapped one. setupDialog wires the close button and list, then loads products through the top
 * activity as a HostActivity. It also calls GPayManager.connect(false). A tap pays first and then
 * closes the popup.
 */
package app.popup2

import adapterext.setOnItemClick
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.GPayManager
import app.binding.MallTopUpDialogBinding
import app.home.delegate.CoinAdapter
import app.ui.base.BaseDragPopup
import click.setSafeClick
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.gpay.GoodsEntity
import com.nw.nawa.voice.business.wallet.entity.CoinEntity
import host.HostActivity
import rxext.loadChargeProductList
import app.view.ViewHelper
import app.util.ResourceUtils
import app.view.ViewFinder
import util.ActivityStack
/**
 * 充值弹窗。
 */
class MallTopUpDialog(activity: HostActivity) : BaseDragPopup<MallTopUpDialogBinding>(activity) {
    private val topUpAdapter by lazy(LazyThreadSafetyMode.NONE) { CoinAdapter() }

    /**
     * A missing view throws with the resource name of the first id not found; the text view is
     * checked but not kept.
     */
    override fun getViewBinding(): MallTopUpDialogBinding {
        val popupImplView = popupImplView
        var id = 2131362329
        val closeIv = ViewFinder.findChildViewById(2131362329, popupImplView) as ImageView?
        if (closeIv != null) {
            id = 2131363269
            val topUpRv = ViewFinder.findChildViewById(2131363269, popupImplView) as RecyclerView?
            if (topUpRv != null) {
                id = 2131363832
                if (ViewFinder.findChildViewById(2131363832, popupImplView) as TextView? != null) {
                    return MallTopUpDialogBinding(popupImplView as BLConstraintLayout, closeIv, topUpRv)
                }
            }
        }
        val resourceName = popupImplView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getImplLayoutId(): Int = R.layout.mall_top_up_dialog

    override fun getLogTag(): String = "MallTopUpDialog"

    /**
     * Caps the height at 60% of the screen; for example, a 2000 px screen gives 1200.
     */
    override fun getMaxHeight(): Int = (ResourceUtils.getScreenHeight() * .6f).toInt()

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.run {
            ViewHelper.addPressEffect(closeIv)
            closeIv.setSafeClick { dismissPopup() }
            topUpRv.run {
                layoutManager = LinearLayoutManager(context)
                adapter = topUpAdapter
                itemAnimator = null
                setHasFixedSize(true)
            }
            topUpAdapter.setOnItemClick { _, _, position ->
                if (topUpAdapter.items.size > position) {
                    val entity = topUpAdapter.items[position] as CoinEntity
                    GPayManager.pay(GoodsEntity(entity.chargeProdId, 0))
                    dismissPopup()
                }
            }
            // With no top activity, the product list is never requested and the list stays empty.
            val host = ActivityStack.topActivity() as HostActivity?
            if (host != null) {
                loadChargeProductList(host) {
                    topUpAdapter.submitList(it)
                }
            }
            // connect runs on every setup, whether or not products were requested.
            GPayManager.connect(false)
        }
    }

    companion object {
        const val defaultTab = 0
    }
}
