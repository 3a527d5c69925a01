package services

/** A client bound to a remote service; [remoteService] is that service's proxy. */
interface ServiceClient {
    fun remoteService(): Any?
}
