/*
 * Handles clicks on the set-password screen, taking one of two paths by the action code given at
 * construction. With action 0 it reads both password fields from the owning fragment and shows a
 * toast at the first failed check. Only when both fields are filled and equal does it show loading
 * and post them to /user/setPwd, signed with the common parameters, with results handled by a
 * ResultHandler tied to the fragment's view lifecycle. Any other code shows loading, stores false
 * under IS_SHOW_SET_PSW and refreshes the current user's info.
 */
package app.login2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.chat.ResultHandler
import app.net.CallbackAdapter
import app.egg.ActionCallback
import app.network.HttpManager
import app.collection.MapUtils
import prefs.PreferenceStore
import app.request.RequestHelper
import app.session.UserSession
import app.task.RequestSigner
import app.util.pair.Tuple2
import app.common.Logger2
import app.util.ToastUtils
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import net.rentarex.HttpRequestFactory

/**
 * owner supplies the password fields, the loading indicator and the view lifecycle; action 0
 * selects the submit path and every other value the refresh path.
 */
class SetPasswordClickListener(
    val owner: SetPasswordFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val password = owner.password
                val confirmPassword = owner.confirmPassword

                // The checks run in order. An empty password is reported before an empty
                // confirmation, and a mismatch only when both are filled; for example "abc" and
                // "abd" reach the third toast.
                when {
                    password.isEmpty() -> ToastUtils.show(2131952494)
                    confirmPassword.isEmpty() -> ToastUtils.show(2131952495)
                    password != confirmPassword -> ToastUtils.show(2131952929)
                    else -> {
                        owner.showLoading(true)
                        val lifecycleOwner: LifecycleOwner = owner.viewLifecycleOwner
                        val callback = ReloadAction(owner, 1)
                        val commonParams = HttpManager.commonParams
                        val params = MapUtils.paramsOf(
                            Tuple2("password", owner.password),
                            Tuple2("confirmPwd", owner.confirmPassword)
                        )
                        val handler = ResultHandler(13, lifecycleOwner, callback)
                        // prepare and sign run before the request is built, so params already
                        // holds the common parameters and the signature when it is posted.
                        HttpManager.prepare(false)
                        // Adds the common parameters and the "sn" signature
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/user/setPwd")
                        app.text.CommonUtils.subscribeWithLifecycle(
                            HttpRequestFactory.post("/user/setPwd"),
                            params,
                            Any::class.java,
                            false,
                            lifecycleOwner
                        ).subscribe(CallbackAdapter(6, handler), MultiCallback(0, handler))
                    }
                }
            }
            else -> {
                owner.showLoading(true)
                val currentUser: UserInfoEntity? = UserSession.currentUser
                val preferenceStore = PreferenceStore.prefs
                // The flag is written before the refresh starts, so it is false even if the
                // refresh later fails.
                PreferenceStore.put(false, "IS_SHOW_SET_PSW")

                val lifecycleOwner: LifecycleOwner = owner.viewLifecycleOwner
                val callback = ReloadAction(owner, 0)
                UserSession.refreshUserInfo(
                    lifecycleOwner,
                    ActionCallback(5, callback)
                )
            }
        }
    }
}
