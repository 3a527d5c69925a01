package measurement;

import android.os.Bundle;

/** Told each measurement event: its time, parameters, origin and name. */
public interface MeasurementEventListener {
    void onEvent(long timestamp, Bundle params, String origin, String eventName);
}
