package request

/** A request parameter: its name and value (null values are left out). */
data class QueryParam(@JvmField val name: String, @JvmField val value: Any?)
