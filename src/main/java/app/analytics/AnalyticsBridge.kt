package app.analytics

/**
 * The measurement SDK as the crash reporter's analytics bridge reaches it: [sdk] holds the
 * measurement client that events are logged on.
 */
class AnalyticsBridge(@JvmField val sdk: Sdk) {
    /** The measurement SDK; [client] is its service client (a measurement i0_2). */
    class Sdk(@JvmField val client: Any)
}
