package app.process

/** Takes an error that no stream could deliver (the app-wide handler AppUtils.reportError hands it to). */
fun interface ErrorConsumer {
    fun accept(error: Throwable)
}
