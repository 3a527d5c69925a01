package app.process

/** A session event that ActionCallback.logSession sends. */
@Suppress("ClassName")
open class C_2
