package im.nim

import android.util.Log
import app.taltenor.AppInitFactory
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

/** The app's IM (NetEase) login. */
object NimManager {
    private const val TAG = "NimManager"

    // The IM's observers (AppInitFactory kinds 28 and 27, and the sent messages' status), registered once, before the first IM login.
    // GUESS: no code here makes an observe call; its makers of the observers sit in AppInitFactory, beside no other caller.
    init {
        val observe = NIMClient.getService(MsgServiceObserve::class.java)
        observe.observeReceiveMessage(AppInitFactory(28).invoke() as Observer<List<IMMessage>>, true)
        observe.observeRecentContact(AppInitFactory(27).invoke() as Observer<List<RecentContact>>, true)
        observe.observeMsgStatus(NimEventObserver(5) as Observer<IMMessage>, true)
    }

    /** True while the IM account is logged in. */
    @JvmStatic
    fun isLoggedIn(): Boolean = NIMClient.getStatus() == StatusCode.LOGINED

    /** Logs the IM account in with its token; the result is only logged. */
    @JvmStatic
    fun login(account: String, token: String) {
        NIMClient.getService(AuthService::class.java).login(LoginInfo(account, token))
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(result: LoginInfo) {
                    Log.i(TAG, "im login ok account=${result.account}")
                }

                override fun onFailed(code: Int) {
                    Log.e(TAG, "im login failed code=$code")
                }

                override fun onException(exception: Throwable) {
                    Log.e(TAG, "im login error", exception)
                }
            })
    }

    @JvmStatic
    fun logout() {
        NIMClient.getService(AuthService::class.java).logout()
    }
}
