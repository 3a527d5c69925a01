/*
 * Sends the account requests of the sign-in flow: a token check, a password reset, an SMS code
 * request and a third-party sign-in. Each method runs in the same order: call HttpManager.prepare,
 * build the params map, pass it to RequestSigner.sign with HttpManager.commonParams, log the path,
 * then post it to HttpManager.resolveUrl(path) through CommonUtils.subscribeWithLifecycle, bound
 * to the given owner. The caller's callback is wrapped in one or two handler objects that go along
 * with the request. Only thirdLogin asks for a LoginEntity response; the others pass
 * Any::class.java.
 */
package app.login2

import androidx.collection.arrayMapOf
import androidx.lifecycle.LifecycleOwner
import app.dispatch.SwitchAction
import app.animation.LambdaDispatcher
import app.chat.ResultHandler
import app.crypto.PasswordHasher
import api.callback.CallbackDispatcher
import app.factory.UploadCallback
import app.factory.RouteCallback
import app.common.Logger2
import app.network.HttpManager
import app.owner.OwnerTracker
import app.params.ParamsFactory
import app.net.ActionCallback
import app.net.CallbackAdapter
import app.task.RequestSigner
import com.pridera.login.entity.LoginResultEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity

object AccountApi {

    /**
     * Unlike the other methods, this one registers owner with OwnerTracker first, passes true to
     * prepare and starts from ParamsFactory.create instead of a literal map. autoRegister goes
     * into the LambdaDispatcher together with the callback, not into the request params.
     */
    @JvmStatic
    fun validateToken(
        owner: LifecycleOwner,
        autoRegister: Boolean,
        callback: Function1<*, *>
    ) {
        OwnerTracker.track(owner)
        HttpManager.prepare(true)
        val handler = LambdaDispatcher(callback, autoRegister, 9)
        val params = ParamsFactory.create(0, false)
        // sign gets params as both its first and third argument, and it runs only after every
        // field is in place and before the post.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/oauth2/validateToken")
        app.text.CommonUtils.subscribeWithLifecycle(net.rentarex.HttpRequestFactory.post(HttpManager.resolveUrl("/oauth2/validateToken")), params, Any::class.java, false, owner)
            .t(CallbackAdapter(3, handler), CallbackDispatcher(26, handler))
    }

    @JvmStatic
    fun resetPassword(
        owner: LifecycleOwner,
        globalRoaming: String,
        newPwd: String,
        phone: String,
        smsCode: String,
        callback: Function3<*, *, *, *>,
    ) {
        // newPwd goes into the map only through PasswordHasher.encode, so the plain text is never
        // put in the request params.
        val params = arrayMapOf(
            "globalRoaming" to globalRoaming,
            "newPwd" to PasswordHasher.encode(newPwd),
            "phone" to phone,
            "smsCode" to smsCode
        )
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/account/pwd/reset")
        app.text.CommonUtils.subscribeWithLifecycle(net.rentarex.HttpRequestFactory.post(HttpManager.resolveUrl("/account/pwd/reset")), params, Any::class.java, false, owner)
            // The callbacks take (code, data, message) as Int, Any? and String: the values handed on.
            .t(RouteCallback(callback as (Any?, Any?, Any?) -> Any?, 2), UploadCallback(callback as (Any?, Any?, Any?) -> Any?, 6))
    }

    /**
     * regionCode is sent under the same globalRoaming key that resetPassword uses. type is the one
     * non-string value in the map, so the map's value type is wider than String.
     */
    @JvmStatic
    fun sendSmsCode(
        owner: LifecycleOwner,
        regionCode: String,
        phone: String,
        type: Int,
        callback: Function3<*, *, *, *>
    ) {
        val params = arrayMapOf(
            "globalRoaming" to regionCode,
            "phone" to phone,
            "type" to type
        )
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/account/smsCode")
        app.text.CommonUtils.subscribeWithLifecycle(net.rentarex.HttpRequestFactory.post(HttpManager.resolveUrl("/account/smsCode")), params, Any::class.java, false, owner)
            .t(RouteCallback(callback as (Any?, Any?, Any?) -> Any?, 3), UploadCallback(callback as (Any?, Any?, Any?) -> Any?, 7))
    }

    /**
     * Copies three fields of loginResultEntity into the request, with loginname sent as
     * defaultNick. The response is parsed as LoginEntity, and the first handler is MultiCallback
     * mode 1, which calls the ResultHandler with code 200, the value and an empty message.
     */
    @JvmStatic
    fun thirdLogin(
        owner: LifecycleOwner,
        loginResultEntity: LoginResultEntity,
        callback: SwitchAction
    ) {
        val params = arrayMapOf(
            "loginType" to loginResultEntity.loginType,
            "thirdToken" to loginResultEntity.third_token,
            "defaultNick" to loginResultEntity.loginname
        )
        val handler = ResultHandler(14, callback, owner)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/account/third/thirdLogin")
        app.text.CommonUtils.subscribeWithLifecycle(net.rentarex.HttpRequestFactory.post(HttpManager.resolveUrl("/account/third/thirdLogin")), params, LoginEntity::class.java, false, owner)
            .t(MultiCallback(1, handler), ActionCallback(8, handler))
    }

}
