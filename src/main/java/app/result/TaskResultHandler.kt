package app.result

/** The source of a task whose outcome is set from another task: [signal] holds it. */
open class TaskResultHandler(@JvmField val signal: CompletionSignal = CompletionSignal())
