package app.util2

import app.network.HttpManager
import java.text.DateFormat
import java.util.Date

/** This time in milliseconds as [format] writes it. */
fun Long.format(format: DateFormat): String = format.format(Date(this))

/** The absolute address of this path on the app's server (addresses starting with http stay). */
fun String.resolveUrl(): String = HttpManager.resolveUrl(this)
