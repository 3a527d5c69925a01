package caches

/** Things already made, by their key. */
class CacheTable : HashMap<Any?, Any?>()
