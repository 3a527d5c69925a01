/*
 * Shows the exchange screen: a diamond balance read from the user's wallet, an amount field, a
 * back control and a confirm control. inflateBinding checks the required views one by one and
 * builds the binding. onInit then sets the two click handlers, and onViewCreated fills the
 * balance, schedules a delayed task on the amount field and attaches the kind 0 EditTextWatcher.
 * That watcher writes the cleaned input into amount and shows it. The confirm handler receives
 * both the binding and this fragment.
 */
package app.ui.tabs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ExchangeBinding
import app.click.ClickDispatcher
import app.util.ResourceUtils
import app.dialogs.ClickHandler
import app.session.UserSession
import app.task.SwitchTask
import app.ui.base.BindingFragment
import app.view.ViewHelper
import app.view.ViewFinder
import app.tracking.ViewUtils
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class ExchangeFragment : BindingFragment<ExchangeBinding>() {

    override fun getLogTag(): String = "ExchangeF"

    /**
     * Trimmed text of the amount field, kept by the kind 0 watcher; it is reset to "" when the
     * input is a lone "0".
     */
    var amount = ""

    /**
     * The layout is inflated with no parent and is not attached. When a lookup returns null, the
     * nesting falls through to the throw, which reports the resource name of the id assigned last.
     * Four views are looked up only to confirm they exist and are not passed to ExchangeBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(2131558639, null, false)
        var id = 2131362132
        val etAmount = ViewFinder.findChildViewById(R.id.et_amount, view) as BLEditText?
        if (etAmount != null) {
            id = 2131362329
            val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
            if (ivBack != null) {
                id = 2131362376
                if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                    id = 2131363470
                    val tvDiamond = ViewFinder.findChildViewById(R.id.tv_diamond, view) as TextView?
                    if (tvDiamond != null) {
                        id = 2131363499
                        val tvExchangeAmount = ViewFinder.findChildViewById(R.id.tv_amount, view) as BLTextView?
                        if (tvExchangeAmount != null) {
                            id = 2131363539
                            val tvConfirm = ViewFinder.findChildViewById(R.id.tv_exchange, view) as BLTextView?
                            if (tvConfirm != null) {
                                id = 2131363781
                                if ((ViewFinder.findChildViewById(R.id.tv_exchange_rate, view) as TextView?) != null) {
                                    id = 2131363831
                                    if ((ViewFinder.findChildViewById(R.id.tv_exchange_submit, view) as TextView?) != null) {
                                        id = 2131363832
                                        val tvTitle = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                                        if (tvTitle != null) {
                                            id = 2131363957
                                            if ((ViewFinder.findChildViewById(R.id.view_exchange_line, view) as BLView?) != null) {
                                                return ExchangeBinding(
                                                    view as ConstraintLayout, etAmount, ivBack, tvDiamond,
                                                    tvExchangeAmount, tvConfirm, tvTitle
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Nothing is set while binding is null; the confirm handler gets the binding as well as this
     * fragment.
     */
    override fun onInit() {
        binding?.let {
            ViewUtils.setClickListener(it.ivBack, null, ClickHandler(13, this), 3)
            ViewUtils.setClickListener(it.tvConfirm, null, ClickDispatcher(4, it, this), 3)
        }
    }

    /** Redraws the diamond balance from the wallet after an exchange. */
    fun refreshData() {
        binding?.let {
            // With no wallet the text is left as it was; a null diamondNum shows as "0".
            UserSession.getWallet()?.let { wallet ->
                it.tvDiamond.text = ResourceUtils.getString(R.string.exchange_diamond_balance, (wallet.diamondNum ?: "0").toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            val etMsg = it.etAmount
            ViewHelper.mirrorForRtl(it.ivBack)
            adjustTopMargin(it.tvTitle, 10f)
            UserSession.getWallet()?.let { wallet ->
                it.tvDiamond.text =
                    ResourceUtils.getString(
                        2131951741,
                        (wallet.diamondNum ?: "0").toString(),
                    )
            }

            // Posted on the field itself, so it runs through the field's message queue 500 ms
            // after setup.
            etMsg.postDelayed(SwitchTask(6, this, it), 500)
            // Kind 0 with this fragment as target and the binding as view, which matches the casts
            // in the watcher's first branch.
            etMsg.addTextChangedListener(EditTextWatcher(0, this, it))
        }
    }
}
