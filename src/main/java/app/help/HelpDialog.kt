package app.help

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseCenterPopup
import com.nw.nawa.voice.R

/** The help popup: a title and the help text, closed with its close button. */
class HelpDialog(context: Context) : BaseCenterPopup<HelpDialog.Views>(context) {

    /** The popup's views: its root and the close button. */
    class Views(private val rootView: View, val closeButton: ImageView) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_help

    override fun getLogTag(): String = "HelpDialog"

    override fun getViewBinding(): Views {
        val root = popupImplView
        val close = root.findViewById<ImageView>(R.id.help_close)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.help_close))
        return Views(root, close)
    }

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.closeButton?.setOnClickListener { dismiss() }
    }
}
