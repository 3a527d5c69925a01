// Stand-in for the Facebook SDK's LoginClient.Request (Facebook sign-in is not available here):
// the parameters of one login attempt.
package app.fblogin

import android.os.Parcel
import android.os.Parcelable

class LoginRequest(
    val permissions: Set<String>,
    val applicationId: String,
    val authId: String,
    val nonce: String,
    val codeVerifier: String,
    val codeChallenge: String,
    val codeChallengeMethod: Int
) : Parcelable {
    /** 1 NATIVE_WITH_FALLBACK, as CommonUtils.toLoginBehaviorName names it. */
    var loginBehavior: Int = 1
    /** 2 FRIENDS, as CommonUtils.toAudienceName names it. */
    var defaultAudience: Int = 2
    /** 0 none, 1 Facebook, 2 Instagram. */
    var targetApp: Int = 1
    var isReauthorize: Boolean = false
    var pageId: String? = null
    var resetState: Boolean = false
    var isFamilyLogin: Boolean = false
    var skipDeduplication: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(permissions.toList())
        dest.writeString(applicationId)
        dest.writeString(authId)
        dest.writeString(nonce)
        dest.writeString(codeVerifier)
        dest.writeString(codeChallenge)
        dest.writeInt(codeChallengeMethod)
        dest.writeInt(loginBehavior)
        dest.writeInt(defaultAudience)
        dest.writeInt(targetApp)
        dest.writeInt(if (isReauthorize) 1 else 0)
        dest.writeString(pageId)
        dest.writeInt(if (resetState) 1 else 0)
        dest.writeInt(if (isFamilyLogin) 1 else 0)
        dest.writeInt(if (skipDeduplication) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(source: Parcel): LoginRequest {
            val permissions = ArrayList<String>().also { source.readStringList(it) }
            val request = LoginRequest(
                permissions.toSet(), source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "", source.readInt()
            )
            request.loginBehavior = source.readInt()
            request.defaultAudience = source.readInt()
            request.targetApp = source.readInt()
            request.isReauthorize = source.readInt() == 1
            request.pageId = source.readString()
            request.resetState = source.readInt() == 1
            request.isFamilyLogin = source.readInt() == 1
            request.skipDeduplication = source.readInt() == 1
            return request
        }

        override fun newArray(size: Int): Array<LoginRequest?> = arrayOfNulls(size)
    }
}
