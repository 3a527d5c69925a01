package app.collection

/** A map of values fetched in the background, by key (user infos by account, lists by id). */
open class BackgroundMap<K, V> : HashMap<K, V>()
