package app.events

/** An event whose listed parameters are deprecated and dropped before the event is sent. */
class DeprecatedEventRule {
    var eventName: String = ""
    var deprecatedParams: MutableList<String> = mutableListOf()
}
