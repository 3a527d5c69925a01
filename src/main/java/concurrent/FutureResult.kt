package concurrent

import java.util.concurrent.Future

/** The result of an asynchronous step, as a future. */
interface FutureResult<T> : Future<T>
