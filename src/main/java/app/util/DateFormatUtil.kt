package app.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as text: formats made from patterns, and times in milliseconds formatted with them. */
object DateFormatUtil {
    /** A format for [pattern] ("yyyy-MM-dd") in the default locale. */
    @JvmStatic fun getFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    /** The date and time format the app shows by default. */
    @JvmField val config: DateFormat = getFormat("yyyy-MM-dd HH:mm:ss")
    @JvmField val sharedConfig: DateFormat = config

    /** The time [millis] as text in [format]. */
    @JvmStatic fun format(millis: Long, format: DateFormat): String = format.format(Date(millis))
}
