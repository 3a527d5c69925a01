package dialog

import android.app.Activity

/** What a confirm popup shows: its [message], the [items] it is about, and what confirming runs. */
class PopupBuilder(@JvmField val activity: Activity) {
    @JvmField
    var message: String? = null

    @JvmField
    var items: List<*>? = null

    @JvmField
    var onConfirm: (() -> Any?)? = null
}
