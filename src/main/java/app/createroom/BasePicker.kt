package app.createroom

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** The base of the room-setting pickers: a vertical panel headed by its title. */
open class BasePicker(context: Context) : LinearLayout(context) {
    val tvTitle: TextView = TextView(context)

    init {
        orientation = VERTICAL
        addView(tvTitle)
    }
}
