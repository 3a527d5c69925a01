package checks

/** The app's preconditions, under the name the sign-in helper uses. */
typealias Guard = Checks
