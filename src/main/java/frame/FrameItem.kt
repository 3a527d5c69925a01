package frame

import org.json.JSONObject

/** One frame of a frame list read from JSON; frames are kept by their "index". */
class FrameItem(json: JSONObject) {
    @JvmField
    val index: Int = json.optInt("index")
}
