package app.picker

import android.widget.TextView

/** A picker and the label [textView] that shows its current choice. */
open class BasePicker(@JvmField val textView: TextView)
