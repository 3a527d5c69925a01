package app.binding

/** A page with a password input and its show/hide eye (the forgotten-password page). */
typealias PasswordInputBinding = ForgetPasswordBinding
