/*
 * A function object that hands a LoginResultEntity to LoginFragment's onLoginResult; every mode, 0
 * or any other, takes that same path.
 */
package app.login2

import com.pridera.login.entity.LoginResultEntity

class LoginResultListener(
    val handler: LoginFragment,
    val mode: Int
) : (LoginResultEntity) -> Unit {

    override fun invoke(result: LoginResultEntity) {
        when (mode) {
            0 -> handler.onLoginResult(result)
            else -> handler.onLoginResult(result)
        }
    }

}
