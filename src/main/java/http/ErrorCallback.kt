package http

/** The failure handler of a request, by kind (the same class as api.callback.CallbackDispatcher). */
typealias ErrorCallback = api.callback.CallbackDispatcher
