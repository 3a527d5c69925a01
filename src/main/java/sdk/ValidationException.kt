package sdk

/** An app event or parameter name that the social SDK refuses. */
class ValidationException(message: String?) : RuntimeException(message)
