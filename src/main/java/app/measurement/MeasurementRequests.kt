package app.measurement

import android.net.Uri
import android.view.InputEvent

/** A request to delete measurement data for the given origins and domains. */
class MeasurementRequest(val origins: List<Uri> = emptyList(), val domains: List<Uri> = emptyList())

/** A request to register attribution sources. */
class SourceRequest(val registrationUris: List<Uri>, val inputEvent: InputEvent? = null)

/** A request to register a trigger. */
class TriggerRequest(val registrationUri: Uri)
