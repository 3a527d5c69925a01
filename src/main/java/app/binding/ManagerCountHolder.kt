package app.binding

import android.widget.TextView

/** A view holder that shows the room's super and normal manager counts. */
interface ManagerCountHolder {
    val superManagerText: TextView
    val normalManagerText: TextView
}
