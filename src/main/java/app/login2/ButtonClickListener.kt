/*
 * Handles taps on the phone login screen, choosing the action by the clickType fixed at
 * construction. 0 goes back, 1 opens phone registration in login mode, 2 opens password recovery,
 * 3 submits the phone login, and any other value opens the country picker. The submit path checks
 * the inputs and shows loading, then posts signed parameters with the hashed password to
 * /oauth2/token, with the response stream bound to the fragment's lifecycle.
 */
package app.login2

import android.view.View
import app.country.ActionHolder
import app.actions.ButtonAction
import app.task.RequestSigner
import api.callback.CallbackDispatcher
import app.crypto.PasswordHasher
import app.net.ActionCallback
import app.chat.ResultHandler
import app.lifecycle.LifecycleBinder
import net.rentarex.HttpRequestFactory
import app.network.HttpManager
import app.collection.MapUtils
import app.common.Logger2
import app.util.ToastUtils
import com.nw.nawa.voice.business.login.bean.LoginEntity
import kotlin.reflect.typeOf
import com.nw.nawa.voice.R

class ButtonClickListener(val presenter : PhoneLoginFragment, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType) {
            0 -> {
                presenter.popBack()
            }
            1->{

                val fragment = RegisterPhoneFragment()
                fragment.isLogin = true
                presenter.navigateTo(fragment)

            }
            2 ->{
                presenter.navigateTo(ForgetPasswordFragment())
            }
            3 -> {
                // Without a binding the tap does nothing; the checks run in order, so an empty
                // phone is reported before an empty password.
                if (presenter.binding != null) {
                    if (presenter.phone.isEmpty()) {
                        ToastUtils.show(R.string.login_input_phone)
                    } else if (presenter.password.isEmpty()) {
                        ToastUtils.show(R.string.login_input_password)
                    } else {
                        presenter.showLoading(true)
                        val countryCode = presenter.countryCode
                        val password = presenter.password
                        val phone = presenter.phone
                        val action = ButtonAction(5, presenter)
                        val params = MapUtils.paramsOf(
                            Pair("globalRoaming", countryCode),
                            Pair("password", PasswordHasher.hash(password)),
                            Pair("phone", phone)
                        )
                        val handler = ResultHandler(15, action, presenter)
                        // HttpManager.prepare runs before RequestSigner.sign, which is given
                        // HttpManager.commonParams together with the parameters and the key "sn".
                        HttpManager.prepare(false)
                        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                        Logger2.i(4, "HttpManager", "请求POST=/oauth2/token")
                        val request = HttpRequestFactory.post("/oauth2/token")
                        request.prepare()
                        request.addAll(HttpManager.buildParams(params))
                        // Success goes to CallbackDispatcher and errors to ActionCallback, both
                        // wrapping the same ResultHandler.
                        LifecycleBinder.bind(request.toObservable(LoginEntity::class.java), presenter)
                            .subscribe(CallbackDispatcher(27, handler), ActionCallback(6, handler))
                    }
                }
            }

            else -> {
                // The binding is read once into a local, so the value checked for null is the one
                // handed to the callback.
                val binding = presenter.binding
                if (binding != null) {
                    ActionHolder.showCountryPicker(false, PhoneLoginCountryCallback(binding, presenter))
                }

            }
        }
    }

}
