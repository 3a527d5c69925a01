package app.session

import androidx.lifecycle.LifecycleOwner
import app.network.HttpManager
import callback.ResultCallback
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity
import storage.KvStorage

/**
 * The signed-in user: login tokens, the user's profile and wallet, and the checks that compare a
 * uid with the current user. The many names of one value (getUid, getUserId, currentUid, ...) are
 * kept for their callers.
 */
object UserSession {

    /** Profile of the signed-in user, null until it loads. */
    @JvmField
    var currentUser: UserInfoEntity? = null

    /** Wallet of the signed-in user, null until it loads. */
    @JvmField
    var currentWalletEntity: UserWalletEntity? = null

    /** Tokens of the last login. */
    @JvmField
    var login: LoginEntity? = null

    /** Other users' profiles, keyed by uid as text. */
    @JvmField
    val userCache: HashMap<String, UserInfoEntity> = HashMap()

    /** Tab of the VIP page that opens when a link names none. */
    @JvmField
    var vipTabIndex: Int = 0

    // ---- profile ------------------------------------------------------------------------------

    @JvmStatic fun currentUser(): UserInfoEntity? = currentUser

    @get:JvmName("userInfoValue")
    val userInfo: UserInfoEntity? get() = currentUser

    @JvmStatic
    fun update(user: UserInfoEntity?) {
        currentUser = user
        if (user != null) userCache[user.uid.toString()] = user
    }

    // ---- uid ----------------------------------------------------------------------------------

    /** The profile's uid, else the login's; on a cold start with a stored ticket, the uid stored with it (LOGIN_UID). */
    @JvmStatic
    fun getUid(): Int = currentUser?.uid?.takeIf { it != 0 } ?: login?.uid
        ?: KvStorage.getString("LOGIN_UID", "").toIntOrNull()?.takeIf { isSessionValid() } ?: 0

    @get:JvmName("uidValue")
    val uid: Int get() = getUid()

    @get:JvmName("userIdValue")
    val userId: Int get() = getUid()

    @get:JvmName("selfUidValue")
    val selfUid: Int get() = getUid()

    /** True when uid is the signed-in user's (and someone is signed in). */
    @JvmStatic
    fun isSelf(uid: Int): Boolean = uid != 0 && uid == getUid()

    @JvmStatic fun isSelf(uid: String?): Boolean = uid != null && uid == getUid().toString() && getUid() != 0
    /** GiftManager.isGiftAvailable's check with the sender's uid: the own user's gifts always show. */
    @JvmStatic fun isSupportedRegion(uid: Int): Boolean = isSelf(uid)

    // ---- tokens -------------------------------------------------------------------------------

    /** The login ticket, kept in the settings under "TICKET" (the request headers read it there). */
    @JvmStatic fun getToken(): String = KvStorage.getString("TICKET", "").ifEmpty { login?.ticket ?: "" }

    /** Token of the IM (NetEase) account. */
    @JvmStatic fun getImToken(): String = login?.netEaseToken ?: KvStorage.getString("NASE_TOKEN", "")

    /** True while a login's token is held. */
    @JvmStatic fun isSessionValid(): Boolean = getToken().isNotEmpty()

    @JvmStatic
    fun saveLogin(entity: LoginEntity?) {
        // A sign-in of another account (or a sign-out) drops the profile and wallet loaded for the last one: they
        // load again for this login (getUid reads the profile first).
        if (currentUser?.uid != entity?.uid) {
            currentUser = null
            currentWalletEntity = null
        }
        login = entity
        // Kept with the ticket under the names an ended session removes (LOGIN_UID, NASE_TOKEN, TICKET), for the next start.
        KvStorage.putString(entity?.uid?.toString() ?: "", "LOGIN_UID")
        KvStorage.putString(entity?.netEaseToken ?: "", "NASE_TOKEN")
        KvStorage.putString(entity?.ticket ?: "", "TICKET")
        HttpManager.prepare(true)
    }

    // ---- names and pictures -------------------------------------------------------------------

    @JvmStatic fun getNickname(): String = currentUser?.nick ?: ""

    @JvmStatic fun getAvatar(): String? = currentUser?.avatar

    /** Picture shown while the avatar loads or when it fails: the placeholder drawable. */
    @JvmStatic fun getDefaultAvatar(): Int = android.R.drawable.sym_def_app_icon

    // ---- levels -------------------------------------------------------------------------------

    @JvmStatic fun getVipLevel(): Int = currentUser?.vipInfo?.vipLevel ?: 0

    @JvmStatic fun getUserLevel(): Int = currentUser?.experLevel ?: 0

    @JvmStatic fun getVipTabIndex(): Int = vipTabIndex

    /** True when the user's region code is country (ignoring case). */
    @JvmStatic
    fun isSupportedRegion(country: String?): Boolean {
        val code = currentUser?.regionInfoVO?.simpleCode ?: return false
        return country != null && code.equals(country, ignoreCase = true)
    }

    // ---- wallet -------------------------------------------------------------------------------

    @JvmStatic fun getWallet(): UserWalletEntity? = currentWalletEntity ?: prefs.PreferenceStore.getObject("MY_WALLET", UserWalletEntity::class.java)

    /** Gold (coin) balance of the wallet, 0 before it loads. */
    @JvmStatic fun balance(): Long = getWallet()?.goldNum ?: 0L

    // ---- loading profiles ---------------------------------------------------------------------

    /**
     * Loads the profile of uid from /user/getUserInfo and hands it to callback (null on failure).
     * The signed-in user's own profile also becomes currentUser.
     */
    @JvmStatic
    fun fetchUserInfo(owner: Any?, uid: Int, type: Int, callback: ((Any?) -> Any?)?) {
        HttpManager.request(
            false, "/user/getUserInfo", linkedMapOf("targetUid" to uid, "type" to type),
            UserInfoEntity::class.java
        ) { code, data, _ ->
            val user = if (code == 200) data as UserInfoEntity? else null
            if (user != null) {
                userCache[user.uid.toString()] = user
                if (isSelf(user.uid) || uid == 0) currentUser = user
            }
            callback?.invoke(user)
        }
    }

    /** Reloads the signed-in user's own profile. */
    @JvmStatic
    fun fetchUserInfo(owner: Any?, callback: ((Any?) -> Any?)?) {
        // The answer goes to the app's own-user handler (kind 3): it stores the user and posts EventOnMyUserInfoChange.
        // An answer that comes after its session ended (a logout, another sign-in) is no longer the signed-in user's.
        val handler = notice.chat.NoticeResponseHandler(callback?.let { cb -> ResultCallback { cb(it) } }, 3)
        val token = getToken()
        HttpManager.request(false, "/user/getUserInfo", linkedMapOf("targetUid" to getUid(), "type" to 1), UserInfoEntity::class.java) { code, data, msg ->
            if (getToken() == token) handler.invoke(code, if (code == 200) data else null, msg)
        }
    }

    @JvmStatic fun refreshUserInfo(owner: LifecycleOwner?, callback: ((Any?) -> Any?)?) = fetchUserInfo(owner, callback)
}
