package app.handler

/** Makes sure a cache folder exists, under the name the deferred tasks import. */
typealias CacheDirTask = AttentionCallback
