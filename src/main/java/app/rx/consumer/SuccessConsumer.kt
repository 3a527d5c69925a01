package app.rx.consumer

/**
 * Result side of a request whose answer nobody reads (kind 8: the block request
 * /user/blacklist/add of app.medal.IndexedSupplier): the value is dropped.
 */
class SuccessConsumer(@JvmField val kind: Int) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
    }
}
