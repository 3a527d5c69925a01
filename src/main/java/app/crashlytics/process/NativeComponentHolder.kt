package app.crashlytics.process

import java.util.concurrent.atomic.AtomicReference

/** Holds the crash reporter's native component once its provider has made one. */
class NativeComponentHolder {
    @JvmField
    val component = AtomicReference<NativeComponentHolder?>()
}
