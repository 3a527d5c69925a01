package persistence

/** A store that the drop counters are read from. */
interface ConfigLoader
