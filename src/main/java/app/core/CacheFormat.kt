package app.core

/** How a downloaded animation is stored in the network cache, with its file extension. */
enum class CacheFormat(@JvmField val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz"),
}
