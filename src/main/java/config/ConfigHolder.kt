/*
 * Holds a name, path and payload; getPayload throws NullPointerException while payload is null.
 */
package config

import app.svga3.ShapeTransform

class ConfigHolder {
    var name: String? = null
    var path: String? = null
    @JvmField
    var payload: ShapeTransform? = null

    fun getPayload(): ShapeTransform {
        return payload ?: throw NullPointerException()
    }
}
