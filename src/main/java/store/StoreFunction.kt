package store

/** A step run on a value (for example a query on an open database); returns its result. */
fun interface StoreFunction {
    fun apply(value: Any?): Any?
}
