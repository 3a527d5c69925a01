package app.room2

import android.graphics.Rect
import android.hardware.camera2.TotalCaptureResult
import capture.RequestOptionsBuilder
import future.ResultCompleter

/**
 * A camera zoom by crop region: told each finished capture, it sets the zoom ratio, reports the
 * crop and adds it to the next capture requests.
 */
interface CaptureResultListener {
    fun onCaptureCompleted(result: TotalCaptureResult)
    fun getMaxZoom(): Float
    fun getMinZoom(): Float
    fun setZoomRatio(zoom: Float, callback: ResultCompleter)
    fun getCropRegion(): Rect
    fun reset()
    fun applyCropRegion(builder: RequestOptionsBuilder)
}
