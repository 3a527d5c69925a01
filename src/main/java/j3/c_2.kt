package j3

/** Counts the events dropped, by reason and log source (an [h_2]). */
@Suppress("ClassName")
interface c_2
