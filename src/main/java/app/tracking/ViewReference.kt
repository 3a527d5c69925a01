/*
 * Holds a view weakly beside its map key; getView returns null once the view is collected.
 */
package app.tracking

import android.view.View
import java.lang.ref.WeakReference

class ViewReference(view: View, @JvmField val viewMapKey: String) {
    @JvmField
    val viewRef: WeakReference<View> = WeakReference(view)

    fun getView(): View? {
        return viewRef?.get()
    }
}
