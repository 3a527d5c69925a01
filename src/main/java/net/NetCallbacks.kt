package net

import handler.DefaultNetHandler

/** The handler told about failed network calls; set at startup. */
object NetCallbacks {
    @JvmStatic
    @Volatile
    var handler: DefaultNetHandler? = null
}
