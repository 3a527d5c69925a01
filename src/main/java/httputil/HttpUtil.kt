package httputil

/** Shared HTTP values. */
object HttpUtil {
    @JvmField
    val EMPTY_BYTES = ByteArray(0)
}
