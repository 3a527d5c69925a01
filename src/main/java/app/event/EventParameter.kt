package app.event

import org.json.JSONObject

/** A parameter of a codeless event: a fixed value, or the text of the view at its path. */
class EventParameter(component: JSONObject) {
    val name: String = component.getString("name")
    val value: String = component.optString("value")
    val path: List<EventPath>
    val pathType: String = component.optString("path_type", "absolute")

    init {
        val list = ArrayList<EventPath>()
        val array = component.optJSONArray("path")
        if (array != null) {
            for (i in 0 until array.length()) list.add(EventPath(array.getJSONObject(i)))
        }
        path = list
    }
}
