package medal

import android.view.View
import androidx.lifecycle.Observer
import app.binding.ChatInputBinding

/**
 * Bus events that change a screen's views, by kind:
 * 18: a new family application shows the apply dot of the group chat's bar (binding: ChatInputBinding).
 */
class BindingEventHandler(private val kind: Int, private val binding: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            18 -> (binding as ChatInputBinding).applyButton.visibility = View.VISIBLE
        }
    }
}
