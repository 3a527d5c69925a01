package app.text

import app.event.dispatch.AppHelper

/** A count in short form (1.2K, 3.45M), as the room cards show degrees. */
fun formatCompactNumber(value: Number): String = AppHelper.formatCompactNumber(value.toDouble())
