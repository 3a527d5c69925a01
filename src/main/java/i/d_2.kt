package i

/** A camera capture session: [a] closes it, [l] releases it and tells when that is done. */
@Suppress("ClassName")
open class d_2 {
    @Volatile
    @JvmField
    var closed = false

    open fun a() {
        closed = true
    }

    open fun l(): H4.b_2 {
        a()
        return D.m_2.c
    }
}
