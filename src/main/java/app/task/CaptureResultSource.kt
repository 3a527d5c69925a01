package app.task

import android.hardware.camera2.CaptureResult
import androidx.camera.core.impl.CameraCaptureMetaData
import app.exif.ExifDataBuilder

/** A camera capture result as the capture pipeline reads it: its states, time, tags and Exif. */
interface CaptureResultSource {
    fun getCaptureTags(): CaptureTags
    fun getAeState(): CameraCaptureMetaData.AeState
    fun getAwbState(): CameraCaptureMetaData.AwbState
    fun getAfState(): CameraCaptureMetaData.AfState
    fun getFlashState(): Int
    fun getTimestamp(): Long
    fun getCaptureResult(): CaptureResult

    /** Writes the attributes common to every result (none); implementations add their own after it. */
    fun populateExifData(builder: ExifDataBuilder?) {
    }
}
