package i5

/**
 * A JSON encoder's settings: [a] the object encoders and [b] the value encoders by class, [c] the
 * fallback encoder, [d] whether null values are left out.
 */
@Suppress("ClassName")
class d_2(
    @JvmField val a: Map<Class<*>, (Any, e_2) -> Unit> = emptyMap(),
    @JvmField val b: Map<Class<*>, (Any, e_2) -> Unit> = emptyMap(),
    @JvmField val c: ((Any, e_2) -> Unit)? = null,
    @JvmField val d: Boolean = false,
)
