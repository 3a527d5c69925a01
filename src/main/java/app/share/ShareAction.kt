package app.share

/** A step of the web share screen, by kind (the same class as ActionInvoker). */
typealias ShareAction = ActionInvoker
