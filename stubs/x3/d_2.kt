package x3

import com.google.android.gms.common.api.Status

/** Stand-in for Play services' API failure under its compiled name: [a] is its status. */
@Suppress("ClassName")
open class d_2(@JvmField val a: Status) : Exception("${a.statusCode}: ${a.statusMessage ?: ""}")
