package j3

/** One metadata entry of a stored event: its name ([a]) and value ([b]). */
@Suppress("ClassName")
class g_2(@JvmField val a: String, @JvmField val b: String) {
    override fun equals(other: Any?) = other is g_2 && other.a == a && other.b == b

    override fun hashCode() = a.hashCode() * 31 + b.hashCode()
}
