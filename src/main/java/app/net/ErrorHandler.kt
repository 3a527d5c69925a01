package app.net

import Qc.b_2
import app.network.HttpManager

/**
 * Error consumer of a request: reports the failure of path to HttpManager, which hands it on to
 * target. Kind 1 carries its path; kind 18 is the medal detail request (/medal/getOne).
 */
class ErrorHandler(private val kind: Int, private val path: String?, private val target: Any?) : b_2<Throwable> {

    constructor(kind: Int, target: Any?) : this(kind, null, target)

    override fun accept(value: Throwable) {
        val requestPath = path ?: when (kind) {
            18 -> "/medal/getOne"
            else -> ""
        }
        HttpManager.handleRequestError(requestPath, value, target)
    }
}
