package pending

/** Callbacks waiting for the outcome of a request, by the request's key; guard with [lock]. */
object PendingRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val map: HashMap<String, ArrayList<Any?>> = HashMap()
}
