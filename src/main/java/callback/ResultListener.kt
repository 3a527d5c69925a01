package callback

/** Listener handed to a merged callback (kind 11) that keeps it as its target. */
interface ResultListener
