package profile

/** A request's result callback: (code, data, message), code 200 on success. */
fun interface ResultCallback : (Any?, Any?, Any?) -> Any?
