package j3

/** Work done under the event store's guard; [e] runs it. */
@Suppress("ClassName")
fun interface f_2 {
    fun e(): Any?
}
