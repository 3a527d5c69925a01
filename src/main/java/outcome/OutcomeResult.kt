package outcome

/** The result an operation hands to its OutcomeCallback. */
interface OutcomeResult
