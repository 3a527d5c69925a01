package com.pridera.login.entity

/**
 * The outcome of a third-party sign-in (loginType 3 Google, 4 Facebook). resultCode 0 is success,
 * -1 a failure with resultMsg, -2 a result to ignore; other codes come from the sign-in SDK.
 * The account fields are set on success only.
 */
data class LoginResultEntity(
    val resultCode: Int,
    val resultMsg: String?,
    val loginType: Int,
    val email: String? = null,
    val nickname: String? = null,
    val idTokenFB: String? = null,
    val thirdPartyId: String? = null,
    val displayName: String? = null,
    val photo: String? = null
) {
    /** The SDK token that the server checks on third-party login. */
    val third_token: String? get() = idTokenFB

    /** The nickname offered to the server for a new account. */
    val loginname: String? get() = nickname
}
