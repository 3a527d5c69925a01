package app.task

/** The camera can't do what was asked in its current state (not active, or a newer request won). */
class CameraStateException(message: String) : Exception(message)
