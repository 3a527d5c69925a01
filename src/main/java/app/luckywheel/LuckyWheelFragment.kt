package app.luckywheel

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseCenterPopup
import app.ui.listener.SimpleListBinding
import com.nw.nawa.voice.R

/** The lucky wheel entry popup: it tells whether a wheel is running and closes on a tap. */
class LuckyWheelFragment(context: Context) : BaseCenterPopup<SimpleListBinding>(context) {
    /** Whether a lucky wheel game has started in the room. */
    var start = false

    override fun getImplLayoutId(): Int = R.layout.dialog_s2_list

    override fun getViewBinding(): SimpleListBinding = SimpleListBinding.bind(popupImplView)

    override fun getLogTag(): String = "LuckyWheelFragment"

    override fun setupDialog() {
        super.setupDialog()
        val b = mViewBinding as SimpleListBinding? ?: return
        b.titleText.setText(R.string.s2_lucky_wheel)
        b.closeButton.setOnClickListener { handleClick() }
    }

    /** Closes the popup. */
    fun handleClick() = dismiss()
}
