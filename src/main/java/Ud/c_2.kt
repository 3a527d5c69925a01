package Ud

/** The coroutine mutex, under the name the session code imports. */
typealias c_2 = kotlinx.coroutines.sync.Mutex
