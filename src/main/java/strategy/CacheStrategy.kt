package strategy

/**
 * How a request uses the cache: 1 network only, 2 cache only, 3 cache else network, 4 network
 * then cache, 5 network else cache.
 */
class CacheStrategy(@JvmField val mode: Int, @JvmField var cacheKey: String? = null)
