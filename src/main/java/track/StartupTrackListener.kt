package track

/** Told once every startup task has finished. */
interface StartupTrackListener
