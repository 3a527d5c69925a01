package persist

import java.io.File

/** The folder the crash reporter keeps its files in (its cached settings among them). */
class FileStore(@JvmField val baseDir: File)
