package app.callback

/** Takes the values of a stream (its successes or its failure), under the name the popup helper uses. */
typealias Consumer<T> = Qc.b_2<T>
