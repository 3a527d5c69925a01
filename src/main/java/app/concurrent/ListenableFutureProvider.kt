package app.concurrent

import app.future.FutureResolver

/** Work whose result is given as a listenable future, through the completer it is handed. */
interface ListenableFutureProvider : FutureResolver
