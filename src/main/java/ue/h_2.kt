package ue

/** One upload progress report under its compiled name: [done] of [total] bytes of the body sent. */
class h_2(@JvmField val done: Long, @JvmField val total: Long) {
    /** The share sent so far, in percent (0 when the total is unknown). */
    fun a(): Int = if (total > 0) (done * 100 / total).toInt() else 0
}
