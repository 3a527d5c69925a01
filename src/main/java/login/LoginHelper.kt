package login

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo

/** Signs the user in to the IM service with the app's uid and token (again after the network came back). */
object LoginHelper {
    @JvmStatic
    fun login(account: String, token: String?) {
        if (account.isEmpty() || account == "0" || token.isNullOrEmpty()) return
        NIMClient.getService(AuthService::class.java).login(LoginInfo(account, token))
    }
}
