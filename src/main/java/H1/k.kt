package H1

import app.common.Logger2

/** Logging under its compiled names; hands on to Logger2. */
object k {
    @JvmStatic fun i(priority: Int, tag: String?, message: Any?) = Logger2.log(priority, tag, message)
    @JvmStatic fun c(error: Any?) = Logger2.error(error)
}
