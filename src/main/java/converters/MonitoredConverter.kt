package converters

import app.transfer.Converter
import app.transfer.TransferMonitor

/** A converter that reports the bytes it reads to [monitor] (set by HttpCallHandler when progress is asked for). */
interface MonitoredConverter : Converter {
    var monitor: TransferMonitor?
}
