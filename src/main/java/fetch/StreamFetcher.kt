package fetch

/** Fetches an animation's stream for a loader whose cache is a TaggedHandler. */
interface StreamFetcher
