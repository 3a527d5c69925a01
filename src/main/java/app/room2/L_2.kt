package app.room2

import java.util.concurrent.Executor

/** A camera control and the executor ([c]) its work runs on. */
@Suppress("ClassName")
class L_2(@JvmField val c: Executor)
