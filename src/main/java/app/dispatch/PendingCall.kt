package app.dispatch

import androidx.core.util.Consumer

/** A value waiting to be handed, through [Converter], to its [sink] (ActionRunnable kind 25). */
class PendingCall(@JvmField val sink: Consumer<Any?>, @JvmField val payload: Any?)
