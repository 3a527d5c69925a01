package N0

import android.widget.TextView

/** Holds the text view that app.factory.DispatchCallback's kind 6 is built for. */
@Suppress("ClassName")
class g_2(@JvmField val a: TextView?)
