// Stand-in for the measurement library's internal snapshot (firebase/gms measurement, not
// available here): the bytes of a snapshot, kept as given.
package com.google.android.gms.internal.measurement;

public final class MeasurementSnapshot {
    public final byte[] data;

    public MeasurementSnapshot(byte[] data) {
        this.data = data == null ? new byte[0] : data.clone();
    }
}
