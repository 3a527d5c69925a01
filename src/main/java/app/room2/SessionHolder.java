package app.room2;

import android.hardware.camera2.CameraCaptureSession;

/** The capture session a camera has open (null when none). */
public final class SessionHolder {
    public CameraCaptureSession session;

    /** Forgets the session without closing it. */
    public void reset() {
        session = null;
    }
}
