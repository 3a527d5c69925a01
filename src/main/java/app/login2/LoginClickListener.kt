/*
 * Dispatches taps on the main login screen by clickType: 0 opens the feedback web page, 1 starts
 * Facebook login, 2 starts Google login, and any other value opens phone login. Each social path
 * first sets fragment.loginMode, which LoginFragment.onActivityResult reads to route the returned
 * result, so the mode is set before anything is launched. The Facebook path clears any unexpired
 * session, builds a PKCE login request, logs a start event, registers a static result callback and
 * starts FacebookActivity for a result. The Google path either starts the sign-in intent or
 * requests a credential in the app scope.
 */
package app.login2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.country.ActionHolder
import app.fblogin.CallbackManager
import app.task.RequestSigner
import app.crash.CrashTracker
import app.credential.CredentialRequest
import com.facebook.FacebookException
import app.fbcore.FbSdk
import app.fbcore.ProfileManager
import app.fbcore.TokenManager
import app.fblogin.FacebookManager
import app.fblogin.LoginLoggerHolder
import app.fblogin.LoginRequest
import app.fblogin.StaticLoginCallback
import app.helpers.SdkUtils
import app.helpers.TokenHelper
import app.auth.ServerAuthRequest
import app.login.GoogleLoginHelper
import app.scope.ScopeHolder
import app.sociallogin.GoogleLoginManager
import app.text.CommonUtils
import app.common.Logger2
import com.facebook.FacebookActivity
import com.pridera.login.entity.LoginResultEntity
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.security.SecureRandom
import java.util.Collections
import java.util.Date
import java.util.UUID
import kotlin.random.asKotlinRandom

class LoginClickListener(val fragment: LoginFragment, val clickType: Int) : View.OnClickListener {


    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                ActionHolder.showWebPage(fragment, "#/feedback", null)

            }
            1 ->{
                loginWithFacebook()
            }
            2 ->{
                loginWithGoogle()

            }
            else -> {
                fragment.navigateTo(PhoneLoginFragment())


            }
        }


}


    private fun loginWithFacebook() {
                fragment.loginMode = 4
                val currentToken = TokenHelper.currentToken()
                // A token counts as logged in only when present and not past its expiry; at exact
                // equality Date().after is false, so it still counts.
                val loggedIn = currentToken != null && !Date().after(currentToken.expires)
                Logger2.i(5, "FacebookLoginManager", "开始登陆 accessToken=$currentToken  会否已登陆过=$loggedIn")

                // The existing session is cleared so the tap performs a fresh login: the token,
                // authentication token and profile are reset and express login is disabled in the
                // manager's preferences.
                if (loggedIn) {
                    Logger2.i(5, "FacebookLoginManager", "loginOut")
                    val manager = FacebookManager.getInstance()
                    TokenManager.getInstance().setCurrentToken(null, true)
                    SdkUtils.setCurrentAuthenticationToken(null)
                    ProfileManager.getInstance().setCurrentProfile(null, true)

                    val editor = manager.prefs.edit()
                    editor.putBoolean("express_login_allowed", false)
                    editor.apply()

                }
                // Without an attached activity nothing is launched and no result will arrive.
                val activity = fragment.activity
                if (activity != null) {
                    val manager = FacebookManager.getInstance()
                    val nonce = UUID.randomUUID().toString()
                    // PKCE code verifier: 43..128 random characters from the unreserved set
                    val random = SecureRandom().asKotlinRandom()
                    val verifierLength = (43..128).random(random)
                    // Letters, digits and -._~ give 66 allowed characters.
                    val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
                    val codeVerifier = List(verifierLength) { allowedChars.random(random) }.joinToString("")
                    // require throws IllegalArgumentException if the nonce is empty or holds a
                    // space, or if SdkUtils rejects the verifier; a UUID string has neither
                    // problem.
                    require(nonce.isNotEmpty() && nonce.indexOf(' ') < 0 && SdkUtils.isValidCodeVerifier(codeVerifier))
                    val permissions = HashSet<String>()

                    // openid is the only permission requested.
                    permissions.add("openid")

                    val set = Collections.unmodifiableSet(permissions)
                    Log.w(
                        FacebookManager.TAG,
                        "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult()."
                    )

                    var codeChallenge: String
                    var codeChallengeMethod: Int
                    // If deriving the challenge throws FacebookException, the verifier itself is sent as
                    // the challenge. Method 1 marks a derived challenge and method 2 marks the
                    // verifier used as is.
                    try {
                        codeChallenge = SdkUtils.generateCodeChallenge(codeVerifier)
                        codeChallengeMethod = 1
                    } catch (e: FacebookException) {
                        codeChallenge = codeVerifier
                        codeChallengeMethod = 2
                    }
                    val loginRequest = LoginRequest(
                        set.toSet(),
                        FbSdk.getApplicationId(),
                        UUID.randomUUID().toString(),
                        nonce,
                        codeVerifier,
                        codeChallenge,
                        codeChallengeMethod
                    )
                    // This is read after the possible session reset above, so it reflects the
                    // token state that reset left.
                    loginRequest.isReauthorize = TokenHelper.isCurrentTokenActive()
                    loginRequest.pageId = null


                    // With isFamilyLogin set to false, the start event below is named
                    // fb_mobile_login_start.
                    loginRequest.resetState = false
                    loginRequest.isFamilyLogin = false
                    loginRequest.skipDeduplication = false

                    val logger =
                        LoginLoggerHolder.getLogger(activity)


                    // The start event is logged only when a logger exists and is not marked
                    // crashed; any Throwable while logging is recorded through
                    // CrashTracker.recordCrash and login continues.
                    if (logger != null) {
                        val eventName = if (loginRequest.isFamilyLogin) "foa_mobile_login_start" else "fb_mobile_login_start"
                        if (!CrashTracker.isCrashed(logger)) {

                            try {
                                val bundle = LoginLoggerHolder.newAuthBundle(loginRequest.authId)
                                // A JSONException only drops the extras string; the event is still
                                // logged with the base bundle.
                                try {
                                    val jSONObject = JSONObject()
                                    jSONObject.put("login_behavior", "NATIVE_WITH_FALLBACK")
                                    jSONObject.put("request_code", RequestSigner.requestCode(1))
                                    jSONObject.put("permissions", TextUtils.join(",", loginRequest.permissions))
                                    jSONObject.put("default_audience", CommonUtils.toAudienceName(loginRequest.defaultAudience))
                                    jSONObject.put("isReauthorize", loginRequest.isReauthorize)
                                    val facebookVersion = logger.facebookVersion
                                    if (facebookVersion != null) {
                                        jSONObject.put("facebookVersion", facebookVersion)
                                    }
                                    val loginTargetApp = loginRequest.targetApp
                                    // A target app of 0 leaves out the target_app field.
                                    if (loginTargetApp != 0) {
                                        jSONObject.put("target_app", CommonUtils.toAppName(loginTargetApp))
                                    }
                                    bundle.putString("6_extras", jSONObject.toString())
                                } catch (unused: JSONException) {
                                }
                                logger.eventLogger.logEvent(eventName, bundle)
                            } catch (th: Throwable) {
                                CrashTracker.recordCrash(logger, th)
                            }
                        }
                    }
                    // Register the result callback once per request code
                    val requestCode = RequestSigner.requestCode(1)
                    val callback = StaticLoginCallback(manager)


                    // Under the shared lock an existing entry for this request code is kept, so
                    // later taps keep the first StaticLoginCallback rather than the one just
                    // built.
                    synchronized(CallbackManager.lock) {
                        if (!CallbackManager.staticCallbacks.containsKey(requestCode)) {
                            CallbackManager.staticCallbacks[requestCode] = callback
                        }
                    }
                    val intent = Intent()
                    intent.setClass(FbSdk.getApplicationContext(), FacebookActivity::class.java)
                    intent.setAction(CommonUtils.toLoginBehaviorName(loginRequest.loginBehavior))
                    val bundle = Bundle()
                    bundle.putParcelable("request", loginRequest)
                    intent.putExtra("com.facebook.LoginFragment:Request", bundle)
                    // The intent is started only if the package manager resolves it. A successful
                    // start returns early, while a failed resolve or an ActivityNotFoundException
                    // falls through to the failure path.
                    if (FbSdk.getApplicationContext().packageManager.resolveActivity(intent, 0) != null) {
                        try {
                            activity.startActivityForResult(intent, RequestSigner.requestCode(1))
                            return
                        } catch (unused2: ActivityNotFoundException) {
                        }
                    }
                    val facebookException =
                        FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
                    // On failure the attempt is reported as complete with the exception and the
                    // request, then the same exception is thrown out of onClick.
                    FacebookManager.logCompleteLogin(
                        activity,
                        3,
                        null,
                        facebookException,
                        false,
                        loginRequest
                    )
                    throw facebookException

                }


            }
    private fun loginWithGoogle() {
        fragment.loginMode = 3
        val activity = fragment.activity
        val callback: (LoginResultEntity) -> Unit = { px -> fragment.onLoginResult(px) }

        if (activity != null) {
            // The credential client is set in LoginFragment.onViewCreated and cleared in
            // onDestroy. Without it, the sign-in intent is started and a result code -2 is sent at
            // once, which onLoginResult only logs because it acts on 0, -1 and 1.
            if (GoogleLoginManager.credentialClient == null) {
                GoogleLoginHelper.startSignInIntent(activity)
                callback(LoginResultEntity(-2, "ignore", 3))
            } else {
                // Otherwise a credential request holding the single configured option is launched
                // in ScopeHolder.appScope, and its result reaches onLoginResult through the
                // callback.
                val options = ArrayList<ServerAuthRequest>()
                options.add(GoogleLoginManager.credentialOption)
                val p = CredentialRequest(options.toList())


                ScopeHolder.appScope.launch {
                    GoogleLoginManager.requestCredential(activity, p, callback)
                }
            }
        }

    }}
