package app.transport.json

import org.json.JSONObject

/** The JSON body of a request to the collection server. */
class JsonRequestBody(@JvmField val json: JSONObject)
