// Stand-in for Play services' ConnectionResult (Play services are not available here): the
// outcome of connecting to a Play services API, as an error code.
package com.google.android.gms.common;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
