package http

/** The result handler of a request, by kind (the same class as api.callback.SwitchCallback). */
typealias ResponseCallback = api.callback.SwitchCallback
