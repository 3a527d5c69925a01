/*
 * Hosts the main login screen. It inflates and checks the layout, wires the four entry buttons to
 * LoginClickListener, builds the clickable agreement text and funnels login results into
 * onLoginResult. onViewCreated creates the Google credential client and, when none exists yet, a
 * shared Facebook CallbackManager with a bridge registered under RequestSigner.requestCode(1);
 * onDestroy clears both. onActivityResult uses loginMode, set by LoginClickListener before
 * launching, to treat a result as Google sign-in or pass it to the Facebook callbacks. A result
 * code of 0 goes to AccountApi.thirdLogin, -1 shows its message and 1 shows a fixed string.
 */
package app.login2

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.ButtonAction
import app.fblogin.CallbackManager
import app.client.CredentialClient
import app.task.RequestSigner
import app.databinding.LoginBinding
import app.ext.click
import app.ext.googleSignInResult
import com.facebook.FacebookException
import app.fblogin.FacebookManager
import app.fblogin.LoginCallbackBridge
import app.gmsapi.GoogleApiException
import app.helpers.SdkUtils
import app.network.HttpManager
import app.report.ErrorReporter
import app.scope.ScopeHolder
import app.sociallogin.FacebookLoginHolder
import app.sociallogin.GoogleLoginManager
import app.status.StatusCodes
import app.ui.base.BindingFragment
import app.ui2.CallbackAdapter
import app.common.Logger2
import app.util.ResourceUtils
import app.util2.SpanBuilder
import app.util2.SpanText
import app.util.ToastUtils
import app.view.ViewFinder
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.pridera.login.entity.LoginResultEntity
import kotlinx.coroutines.launch
import com.nw.nawa.voice.R

class LoginFragment : BindingFragment<LoginBinding>() {

    override fun getLogTag(): String = "LoginF"
    // 3 = Google login, 4 = Facebook login
    var loginMode = 3

    /**
     * missingId is reassigned before each next lookup, so the first absent child names the
     * resource in the thrown NullPointerException. login_view and login_view_2 are only checked
     * and are not passed on, and the root must be a ConstraintLayout or the cast fails.
     */
    override fun createBinding(inflater: LayoutInflater): LoginBinding {
        val view = inflater.inflate(2131558659, null, false)
        var missingId = 2131362464
        val fbLoginView = ViewFinder.findChildViewById(R.id.login_fb_login, view) as ImageView?
        if (fbLoginView != null) {
            missingId = 2131362474
            val feedbackView = ViewFinder.findChildViewById(R.id.login_feedback, view) as ImageView?
            if (feedbackView != null) {
                missingId = 2131362507
                val googleLoginView = ViewFinder.findChildViewById(R.id.login_google_login, view) as ImageView?
                if (googleLoginView != null) {
                    missingId = 2131362583
                    val nextView = ViewFinder.findChildViewById(R.id.login_next, view) as ImageView?
                    if (nextView != null) {
                        missingId = 2131362679
                        if ((ViewFinder.findChildViewById(R.id.login_view, view) as ImageView?) != null) {
                            missingId = 2131363675
                            val agreementView = ViewFinder.findChildViewById(R.id.login_agreement, view) as TextView?
                            if (agreementView != null) {
                                missingId = 2131363883
                                if ((ViewFinder.findChildViewById(R.id.login_view_2, view) as TextView?) != null) {
                                    return LoginBinding(
                                        view as ConstraintLayout,
                                        fbLoginView,
                                        feedbackView,
                                        googleLoginView,
                                        nextView,
                                        agreementView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun setupClickListeners() {
        // When there is no binding, none of the listeners are attached.
        binding?.apply {
            tvLoginForFeedback.click(listener = LoginClickListener(this@LoginFragment, 0))
            ibFbLogin.click(listener = LoginClickListener(this@LoginFragment, 1))
            ibGoogleLogin.click(listener = LoginClickListener(this@LoginFragment, 2))
            btNext.click(listener = LoginClickListener(this@LoginFragment, 3))

            // The common network parameters are prepared and logged here; the phone login submit
            // prepares them again before signing.
            HttpManager.prepare(false)
            Logger2.i(4, "LoginF", "公参：${HttpManager.commonParams}")
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.i(
            4,
            "LoginF",
            "requestCode=" + requestCode + " resultCode=" + resultCode + " data=" + data
        )


        // Results are routed by the mode of the last social tap. Google results are accepted only
        // with request code 200, and results under any other mode are ignored.
        when (loginMode) {
            3 -> {
                if (requestCode == 200) {
                    try {
                        // getResultOrThrow raises GoogleApiException on failure, which is handled
                        // below; a null account becomes a -1 result, which is shown as a toast.
                        val googleSignInAccount =
                            googleSignInResult(data).getResultOrThrow() as GoogleSignInAccount?
                        if (googleSignInAccount == null) {
                            onLoginResult(
                                LoginResultEntity(-1, "google sdk callback is null", 3)
                            )
                            return
                        }
                        Logger2.i(4, "GoogleLoginManager", "登陆成功")
                        val photoUrl = googleSignInAccount.photoUrl?.toString()
                        // Success carries result code 0 with the account's email, names, id token,
                        // id and photo URL, so onLoginResult forwards it to thirdLogin.
                        onLoginResult(
                            LoginResultEntity(
                                0,
                                "google login success",
                                3,
                                email = googleSignInAccount.email,
                                nickname = googleSignInAccount.displayName,
                                idTokenFB = googleSignInAccount.idToken,
                                thirdPartyId = googleSignInAccount.id,
                                displayName =googleSignInAccount.displayName,
                                photo =photoUrl

                            )
                        )
                        return
                    } catch (apiException: GoogleApiException) {
                        Logger2.error(apiException)
                        val i = apiException.status.statusCode
                        // Three status codes get fixed messages and the rest come from
                        // StatusCodes.describe. For example, 12501 yields a result with code 12501
                        // and message "code=12501 msg=Sign in action cancelled", which
                        // onLoginResult only logs.
                        val s = when (i) {
                            12500 -> "A non-recoverable sign in failure occurred"
                            12501 -> "Sign in action cancelled"
                            12502 -> "Sign-in in progress"
                            else -> StatusCodes.describe(i)
                        }
                        val c = "code=$i msg=$s"
                        onLoginResult(
                            LoginResultEntity(i, c, 3)
                        )
                        return
                    }
                }
            }
            4 -> {
                Logger2.i(
                    4,
                    "FacebookLoginManager",
                    "requestCode=" + requestCode + " resultCode=" + resultCode + " data=" + data
                )
                // Dispatch to the instance callback first, then to the static one
                val callbackManager = FacebookLoginHolder.callbackManager
                // With no CallbackManager neither lookup runs, so the static callback registered
                // at login is not consulted either.
                if (callbackManager != null) {
                    val callback = callbackManager.callbacks[requestCode]
                    if (callback != null) {
                        callback.onActivityResult(resultCode, data)
                        return
                    }
                    // The static map is read under CallbackManager.lock, the same lock
                    // LoginClickListener holds when writing it.
                    val staticCallback = synchronized(CallbackManager.lock) {
                        CallbackManager.staticCallbacks[requestCode]
                    }
                    if (staticCallback != null) {
                        staticCallback.onActivityResult(resultCode, data)
                        return
                    }
                }
            }

        }
    }


    /**
     * Removes the bridge registered in onViewCreated and clears the shared CallbackManager, so the
     * next view creation builds a fresh one. A missing manager throws inside the try and is only
     * reported, so the credential client is still cleared and super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            FacebookManager.getInstance()
            val callbackManager = FacebookLoginHolder.callbackManager
                ?: throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
            val requestCode = RequestSigner.requestCode(1)
            callbackManager.callbacks.remove(requestCode)
            FacebookLoginHolder.callbackManager = null
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
        GoogleLoginManager.credentialClient = null
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            try {
                // A failure here is only reported; without a client, LoginClickListener falls back
                // to the sign-in intent.
                GoogleLoginManager.credentialClient = CredentialClient(13, activity)
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
            ScopeHolder.appScope.launch {
                GoogleLoginManager.warmUp()
            }
        }
        val callback: (LoginResultEntity) -> Unit = { px -> onLoginResult(px) }
        // A manager is created only when none is shared yet, so an existing one keeps its
        // registrations; the bridge wraps onLoginResult through CallbackAdapter.
        if (FacebookLoginHolder.callbackManager == null) {
            FacebookLoginHolder.callbackManager = CallbackManager()
            try {
                val manager = FacebookManager.getInstance()
                val callbackManager = FacebookLoginHolder.callbackManager
                val adapter = CallbackAdapter(12, callback)
                if (callbackManager == null) {
                    throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
                }
                val requestCode = RequestSigner.requestCode(1)
                val bridge = LoginCallbackBridge(manager, adapter)
                callbackManager.callbacks[requestCode] = bridge
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }
        // Agreement text with clickable terms of service and privacy links
        binding?.apply {
            val textView = tvAgreement
            val spanBuilder = SpanBuilder()
            val spanText = SpanText()
            spanBuilder.builder = spanText
            spanBuilder.text = ""
            spanBuilder.type = -1
            // Four resource strings are appended with spaces between them, with the service span
            // attached after the second and the privacy span after the fourth.
            spanBuilder.setDefault()
            spanBuilder.append(ResourceUtils.getString(2131951775, null))
            spanBuilder.foregroundColor = ResourceUtils.getColor(2131099931)
            spanBuilder.append(" ")
            spanBuilder.append(ResourceUtils.getString(2131952874, null))
            val serviceSpan = AgreementSpan(this@LoginFragment, 0)
            // LinkMovementMethod lets taps on a ClickableSpan reach AgreementSpan.onClick. It is
            // set only when none is present, so the second check does nothing once the first has
            // run.
            if (textView.movementMethod == null) {
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
            spanBuilder.clickSpan = serviceSpan
            spanBuilder.append(" ")
            spanBuilder.append(ResourceUtils.getString(2131951708, null))
            spanBuilder.foregroundColor = ResourceUtils.getColor(2131099931)
            spanBuilder.append(" ")
            spanBuilder.append(ResourceUtils.getString(2131952512, null))
            val privacySpan = AgreementSpan(this@LoginFragment, 1)
            if (textView.movementMethod == null) {
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
            spanBuilder.clickSpan = privacySpan
            spanBuilder.applyLast()
            textView.text = spanText
            spanBuilder.isCreated = true
        }
        SdkUtils.setupWindowInsets(this, true)
    }



    // 统一接收 LoginResultEntity

    fun onLoginResult(loginResultEntity: LoginResultEntity) {

        Logger2.i(4, "LoginF", "loginResult=$loginResultEntity")


        // Only codes 0, -1 and 1 are acted on; any other code, such as the -2 sent when the
        // sign-in intent starts or a Google status code, is only logged.
        when (loginResultEntity.resultCode) {

            0 -> {

                // Loading is shown before the call, and a Throwable raised by thirdLogin itself is
                // only reported.
                showLoading(true)
                try {
                    AccountApi.thirdLogin(
                        viewLifecycleOwner,
                        loginResultEntity,
                        ButtonAction(4, this)
                    )
                } catch (th: Throwable) {
                    ErrorReporter.report(th)

                }

            }
            -1 ->{

                Logger2.debug("LoginF", "登陆失败：${loginResultEntity.resultMsg}")
                ToastUtils.show(loginResultEntity.resultMsg.toString())

            }

            1 ->{

                ToastUtils.show(1, ResourceUtils.getString(2131951785, null))
            }
        }


    }


}
