package qualifiers

/** Names one of the app's executors when it is looked up by type (D). */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExecutorQualifierD
