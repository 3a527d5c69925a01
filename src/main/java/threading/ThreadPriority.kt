package threading

/** The thread priority (android.os.Process values) a startup task runs its create at. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ThreadPriority(val priority: Int)
