package web

/** Paths of the app's web pages (the part after the web host, as in "#/roomShare"). */
object WebPaths {
    /** The web app's start page. */
    @JvmField
    val defaultPage = "#/"
}
