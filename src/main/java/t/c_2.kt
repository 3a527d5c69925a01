package t

import android.hardware.camera2.params.DynamicRangeProfiles

/** The dynamic range profiles a camera reports (API 33 and higher), under their compiled name. */
class c_2(@JvmField val profiles: DynamicRangeProfiles)
