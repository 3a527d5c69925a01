package app.pool

import app.task.BackendResponse
import app.ui.holder.BackendRequest

/** Sends a batch of logged events to the collection server and answers with the server's reply. */
interface BackendService {
    fun sendRequest(request: BackendRequest): BackendResponse
}
