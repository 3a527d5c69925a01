// Stand-in for the Firebase/Google Play measurement service (com.google.android.gms, not
// available here): the service entry that holds the measurement engine.
package com.google.android.gms.measurement.internal

import measurement.MeasurementEngine

class AppMeasurementDynamiteService(@JvmField val d: MeasurementEngine)
