package app.util.pair

/** Three values carried together. */
data class Triple3<out A, out B, out C>(
    @JvmField val first: A,
    @JvmField val second: B,
    @JvmField val third: C
)
