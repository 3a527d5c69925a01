package time

import java.text.SimpleDateFormat

/** Date formats kept per thread and pattern (SimpleDateFormat is not thread safe). */
object DateFormats {
    @JvmField
    val cache: ThreadLocal<HashMap<String, SimpleDateFormat?>> = object : ThreadLocal<HashMap<String, SimpleDateFormat?>>() {
        override fun initialValue(): HashMap<String, SimpleDateFormat?> = HashMap()
    }
}
