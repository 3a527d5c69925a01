package app.config

/** Settings of the share page; shareHint is the line shown while the share list loads. */
object ShareConfig {
    @JvmStatic
    var shareHint: String = ""
}
