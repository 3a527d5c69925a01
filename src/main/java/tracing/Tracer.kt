package tracing

/** The one tracer of encrypted requests; HttpCallHandler only asks for [instance]. */
class Tracer private constructor() {
    companion object {
        @JvmField
        val instance = Tracer()
    }
}
