package common

import android.util.Log

/** The position of a log priority (android.util.Log.VERBOSE .. ERROR) among the priorities. */
object EnumOrdinals {
    @JvmStatic
    fun ordinalOf(priority: Int): Int = priority - Log.VERBOSE
}
