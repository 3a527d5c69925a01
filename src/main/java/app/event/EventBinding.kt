package app.event

/**
 * A codeless event: its name, mapping method (1 manual, 2 inference), action type (1 click,
 * 2 selected, 3 text changed), the view path that triggers it and the parameters it carries.
 */
data class EventBinding(
    val eventName: String,
    val method: Int,
    val type: Int,
    val appVersion: String,
    val viewPath: List<EventPath>,
    val viewParameters: List<EventParameter>,
    val componentId: String,
    val pathType: String,
    val activityName: String
)
