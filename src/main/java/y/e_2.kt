package y

/** A camera state's error: its [code] and the [cause] that led to it. */
@Suppress("ClassName")
class e_2(@JvmField val code: Int, @JvmField val cause: Throwable?)
