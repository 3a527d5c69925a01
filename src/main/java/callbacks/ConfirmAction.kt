package callbacks

/** What a confirm popup runs when the user confirms. */
typealias ConfirmAction = () -> Any?
