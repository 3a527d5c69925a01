/*
 * Handles clicks on the phone screen, by index. Index 0 pops the fragment, 1 submits phone and SMS
 * code, 2 opens the country picker, and any other index sends an SMS code. Submission posts signed
 * parameters to /account/phone/login in login mode or /account/bindPhone otherwise, with the
 * observable bound to the fragment's lifecycle. Every network outcome lands in a
 * LoginResultCallback whose index matches the request kind.
 */
package app.login2

import android.view.View
import app.net.CallbackAdapter
import app.net.ActionCallback
import app.common.Logger2
import app.util.ToastUtils
import app.country.ActionHolder
import api.callback.CallbackDispatcher
import net.rentarex.HttpRequestFactory
import app.network.HttpManager
import app.lifecycle.LifecycleBinder
import app.task.RequestSigner
import app.collection.MapUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity

class RegisterPhoneClickListener(
    val fragment: RegisterPhoneFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.pop()
            // Validation runs before showLoading, so an empty phone or code only toasts and
            // returns without a spinner left to dismiss. Nothing runs at all when the binding is
            // null.
            1 -> fragment.binding?.run {
                if (fragment.phone.isEmpty()) {
                    ToastUtils.show(R.string.input_phone_num)
                    return
                }
                if (fragment.smsCode.isEmpty()) {
                    ToastUtils.show(R.string.input_sms_code)
                    return
                }
                fragment.showLoading(true)
                if (fragment.isLogin) {
                    val callback = LoginResultCallback(fragment, 0)
                    // Login and bind send the same three fields; only their order in the map
                    // differs.
                    val params = MapUtils.paramsOf(
                        "phone" to fragment.phone,
                        "globalRoaming" to fragment.countryCode,
                        "smsCode" to fragment.smsCode
                    )
                    // The steps run in this order: HttpManager is prepared, params are signed with
                    // the common params under "sn", and only then does buildParams read params
                    // into the request.
                    HttpManager.prepare(false)
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/account/phone/login")
                    val request = HttpRequestFactory.post("/account/phone/login")
                    request.prepare()
                    request.addAll(HttpManager.buildParams(params))
                    // Login results are parsed as LoginEntity, which branch 0 of
                    // LoginResultCallback needs. Bind results are parsed as Any, because only the
                    // code and msg are used there.
                    LifecycleBinder.bind(request.toObservable(LoginEntity::class.java), fragment)
                        .subscribe(CallbackAdapter(5, callback), CallbackDispatcher(28, callback))
                } else {
                    val callback = LoginResultCallback(fragment, 1)
                    val params = MapUtils.paramsOf(
                        "globalRoaming" to fragment.countryCode,
                        "phone" to fragment.phone,
                        "smsCode" to fragment.smsCode
                    )
                    HttpManager.prepare(false)
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/account/bindPhone")
                    val request = HttpRequestFactory.post("/account/bindPhone")
                    request.prepare()
                    request.addAll(HttpManager.buildParams(params))
                    LifecycleBinder.bind(request.toObservable(Any::class.java), fragment)
                        .subscribe(CallbackDispatcher(29, callback), ActionCallback(7, callback))
                }
            }
            2 -> fragment.binding?.apply {
                ActionHolder.showCountrySelectDialog(false, RegisterPhoneCountryCallback(this, fragment))
            }
            else -> {
                if (fragment.phone.isEmpty()) {
                    ToastUtils.show(R.string.input_phone_num)
                    return
                }
                // While the countdown from an earlier successful send is running, extra taps are
                // ignored before any loading is shown.
                if (fragment.countdownTimer?.isRunning == true)
                    return
                fragment.showLoading(true)
                // The SMS type sent is 1 in login mode and 2 otherwise.
                AccountApi.sendSmsCode(
                    fragment, fragment.countryCode, fragment.phone, if (fragment.isLogin) 1 else 2,
                    LoginResultCallback(fragment, 2)
                )
            }
        }
    }
}
