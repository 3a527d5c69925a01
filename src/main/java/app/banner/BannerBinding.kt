package app.banner

import java.io.File

/** The folder where a session's saved values are kept, one file per name. */
class BannerBinding(@JvmField val dir: File) {
    /** The file that holds [name] for [session]. */
    fun file(session: String, name: String): File = File(File(dir, session).apply { mkdirs() }, name)
}
