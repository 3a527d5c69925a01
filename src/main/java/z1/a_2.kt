package z1

/** JSON string escapes: [e] holds, for each ASCII char, its escape, or null when it is written as is. */
@Suppress("ClassName")
object a_2 {
    @JvmField
    val e: Array<String?> = arrayOfNulls<String>(128).also {
        for (c in 0 until 32) it[c] = String.format("\\u%04x", c)
        it['"'.code] = "\\\""
        it['\\'.code] = "\\\\"
        it['\t'.code] = "\\t"
        it['\b'.code] = "\\b"
        it['\n'.code] = "\\n"
        it['\r'.code] = "\\r"
        it[12] = "\\f"
    }
}
