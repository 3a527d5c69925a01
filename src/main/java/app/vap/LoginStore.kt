package app.vap

/** What a deep link asked for before sign-in finished: a room to enter or a page to open. */
open class LoginStore {
    /**
     * Subscribes to this as a stream of results: values go to onNext, a failure to onError; closing
     * the returned handle stops it. A store that is no stream emits nothing.
     */
    open fun subscribe(onNext: (Any?) -> Unit, onError: (Throwable) -> Unit): java.io.Closeable = java.io.Closeable { }

    /** Subscribes [observer]: its onNext takes the values, its onError the failure. */
    fun subscribe(observer: app.rx.Subscription): java.io.Closeable = subscribe({ observer.onNext.accept(it) }, { observer.onError.accept(it) })

    /** Answers an animation's text slot [resource] through [callback]; a store that has none answers null. */
    open fun fetchText(resource: app.resource.SettingsFetcher, callback: app.fetch.FetchCallback) = callback.invoke(null)

    /** Answers an animation's image slot [resource] through [callback]; a store that has none answers null. */
    open fun fetchImage(resource: app.resource.SettingsFetcher, callback: app.fetch.FetchCallback) = callback.invoke(null)

    companion object {
        /** The room a deep link asked to enter, 0 for none. */
        @JvmField var pendingRoomId: Int = 0

        /** The web page a deep link asked to open, "" for none. */
        @JvmField var pendingUrl: String = ""

        /** The key a start-up task is known by: its class's full name. */
        @JvmStatic fun getClassKey(type: Class<*>): String = type.name

        /** The credential exception for a public-key DOM error type; MismatchException when the type is not one. */
        @JvmStatic fun createDomException(type: String, message: String?): androidx.credentials.exceptions.GetCredentialException =
            parsing.DomExceptionParser.createFrom(type, message)
    }
}
