package recorder

import app.instrument.InstrumentHelper
import com.netease.nimlib.sdk.media.record.AudioRecorder

/** The voice-message recorder in use (one for the app), kept by InstrumentHelper. */
object AudioRecorderHolder {
    @JvmStatic
    var recorder: AudioRecorder?
        get() = InstrumentHelper.audioRecorder
        set(value) {
            InstrumentHelper.audioRecorder = value
        }
}
