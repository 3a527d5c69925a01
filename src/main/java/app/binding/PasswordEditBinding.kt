package app.binding

/** The phone sign-in page's password input and its show/hide eye. */
typealias PasswordEditBinding = FragmentPhoneLoginBinding
