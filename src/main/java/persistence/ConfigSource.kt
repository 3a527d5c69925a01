package persistence

/** A store whose events are cleaned up and resubmitted. */
interface ConfigSource
