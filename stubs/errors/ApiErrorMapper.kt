// Stand-in for Play services' status-to-exception mapper (Google sign-in is not available here):
// a failed call's Status becomes the exception its caller sees.
package errors

import app.gmsapi.GoogleApiException
import com.google.android.gms.common.api.Status

class ApiErrorMapper(@JvmField val kind: Int) {
    fun map(status: Status): Exception = GoogleApiException(status)
}
