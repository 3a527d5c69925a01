package app.luckywheel

/** Told when a file the lucky wheel needs (its background music) has been downloaded. */
interface DownloadStatus {
    fun completed()
}
