package app.camera2

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap

/** A camera's characteristics, as the metering session (EntranceEffectPlayer kind 0) reads them. */
class CameraCharacteristicsWrapper(@JvmField val characteristics: CameraCharacteristics) {
    /** The camera's output formats and sizes; every camera device reports one. */
    fun getStreamConfigMap(): StreamConfigurationMap =
        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
}
