/*
 * Item-click counterpart of CodelessOnClickListener for AdapterView targets: it runs the earlier
 * listener, then logs the event when both weakly held views survive.
 */
package app.tracking

import android.view.View
import android.widget.AdapterView
import java.lang.ref.WeakReference
import app.event.EventBinding
class CodelessOnItemClickListener : AdapterView.OnItemClickListener {
    @JvmField
    var existingOnItemClickListener: AdapterView.OnItemClickListener? = null
    @JvmField
    var eventBinding: EventBinding? = null
    @JvmField
    var isEnabled = false
    @JvmField
    var rootViewRef: WeakReference<View>? = null
    @JvmField
    var targetViewRef: WeakReference<AdapterView<*>>? = null

    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long
    ) {
        // There is no CrashTracker guard here, so exceptions from the wrapped listener, the !!
        // dereferences or logging reach the caller.
        existingOnItemClickListener?.onItemClick(adapterView, view, position, id)

        val externalRootView = rootViewRef!!.get()
        val externalTargetView = targetViewRef!!.get()
        if (externalRootView != null && externalTargetView != null) {
            CodelessEventHandler.logEvent(eventBinding!!, externalRootView, externalTargetView)
        }
    }
}
