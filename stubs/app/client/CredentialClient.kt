// Stand-in for the Credential Manager client of Google sign-in (Google sign-in is not available
// here): it only remembers the activity it was made for.
package app.client

import android.app.Activity

class CredentialClient(val kind: Int, val activity: Activity)
