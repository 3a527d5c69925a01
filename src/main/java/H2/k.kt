package H2

import java.io.File

/** Told of a file once it is ready (app.medal.MultiCallback.a), under its compiled name. */
@Suppress("ClassName")
fun interface k {
    fun a(file: File)
}
