/*
 * Shows the delete account confirmation page. createBinding checks the required views and builds
 * the binding from the root, back button, confirm button and divider; otherwise it throws with the
 * missing view's name. initViews makes back pop the stack and routes the confirm button to
 * NavigationClickListener(8). onViewCreated also starts a CountdownTimer(10000L) when none is
 * running. On every view creation it points the timer's listener at the current binding.
 */
package app.settings

import app.login2.NavigationClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BindingFragment
import click.throttleClick
import app.ui2.CallbackAdapter
import databinding.FragmentDeleteAccountBinding
import app.timer.CountdownTimer
import viewstyle.applyBackButtonStyle
import app.view.ViewFinder
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class DeleteAccountFragment: BindingFragment<FragmentDeleteAccountBinding>() {
    /**
     * Lives on the fragment, not the view, so it survives view recreation. It is created in
     * onViewCreated on first need and cleared only in onDestroy.
     */
    var countdownTimer : CountdownTimer?= null

    override fun getLogTag() = "DeleteAccountF"

    override fun createBinding(inflater: LayoutInflater): FragmentDeleteAccountBinding {
        val view = inflater.inflate(2131558637, null, false)
        var id = 2131362329
        val backMine = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (backMine != null) {
            id = 2131362376
            if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                id = 2131363505
                val btSubmit = ViewFinder.findChildViewById(R.id.tv_confirm, view) as TextView?
                if (btSubmit != null) {
                    id = 2131363832
                    if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                        id = 2131363966
                        val lineView = ViewFinder.findChildViewById(R.id.view_line, view) as View?
                        if (lineView != null) {
                            return FragmentDeleteAccountBinding(view as ConstraintLayout, backMine, btSubmit, lineView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        binding?.let { binding ->
            binding.backMine.throttleClick {
                activity?.supportFragmentManager?.popBackStack()
            }
            binding.btSubmit.throttleClick(block = NavigationClickListener(8))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            val backMine = binding.backMine
            backMine.applyBackButtonStyle()
            addStatusBarTopMargin(backMine, 10f)
        }

        val timer = countdownTimer
        // The timer starts only when none exists or the existing one is not running. Returning to
        // the page mid-countdown therefore continues it instead of restarting it.
        if (timer == null || !timer.isRunning) {
            binding?.let { binding ->
                if (countdownTimer == null) {
                    countdownTimer = CountdownTimer(10000L).apply {
                        listener = CallbackAdapter(18, binding)
                    }
                }
                countdownTimer?.start()
            }
        }
        // The listener always targets the current view's binding.
        binding?.let { binding ->
            countdownTimer?.listener = CallbackAdapter(18, binding)
        }
    }

    override fun onDestroy() {
        // Stopping must come before nulling: once the field is null, nothing here can reach the
        // timer to stop it.
        countdownTimer?.stop()
        countdownTimer = null
        super.onDestroy()
    }
}
