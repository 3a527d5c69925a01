package checks

/** The app's preconditions, under the name the start-up tasks use. */
typealias Require = Checks
