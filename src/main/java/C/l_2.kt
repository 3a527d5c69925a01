package C

import java.util.concurrent.Executor

/** The executor a camera availability listener is told on. */
@Suppress("ClassName")
fun interface l_2 : Executor
