package app.dispatch

/** Turns a pending call's payload into the value its sink takes; no caller asks for a change, so it passes through. */
object Converter {
    @JvmStatic fun convert(payload: Any?): Any? = payload
}
