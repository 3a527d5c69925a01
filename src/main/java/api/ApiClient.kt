package api

import services.ServiceClient

/** Client of the remote API service, holding the proxy that calls go through. */
class ApiClient(private val proxy: ApiServiceProxy) : ServiceClient {
    override fun remoteService(): Any? = proxy
}
