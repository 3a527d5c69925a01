package parsing

/** A credential error type that does not match the kind of error it was read as. */
class MismatchException : Exception()
