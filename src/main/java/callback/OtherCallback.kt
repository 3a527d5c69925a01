package callback

/**
 * The second callback handed in with an [ErrorCallback] when a failure handler is built
 * (app.topup.ResultDispatcher); the handler keeps none of it.
 */
interface OtherCallback
