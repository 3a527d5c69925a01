// Stand-in for Play services' ApiException (Google sign-in is not available here).
package app.gmsapi

import com.google.android.gms.common.api.Status

class GoogleApiException(val status: Status) : Exception("${status.statusCode}: ${status.statusMessage ?: ""}")
