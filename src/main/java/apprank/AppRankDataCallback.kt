package apprank

/** Takes the app-rank data a request hands back: a map of flags or a list of names. */
interface AppRankDataCallback {
    operator fun invoke(data: Any?)
}
