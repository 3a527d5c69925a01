package client

/** Holds the binder of a bound service. */
interface ServiceHolder {
    val binder: Any?
}
