// Stand-in for the Facebook SDK's LoggingBehavior (Facebook is not available here): the kinds of
// SDK log messages.
package u2

enum class LogBehavior {
    REQUESTS,
    APP_EVENTS,
    DEVELOPER_ERRORS
}
