package continuation

/** The coroutine types of the Kotlin library, under the names the coroutine classes import. */
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
typealias ContinuationInterceptor = kotlin.coroutines.ContinuationInterceptor
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
