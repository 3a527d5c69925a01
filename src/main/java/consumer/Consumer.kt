package consumer

/** Takes a stream's values; [accept] with two arguments makes a call on a bound service. */
interface Consumer : Qc.b_2<Any?> {
    fun accept(request: Any?, callback: Any?)
}
