/*
 * Turns requests from a web page's JavaScript into app actions and sends later results back to
 * that page. The page calls call with a JSON string holding an "action" name and an optional
 * "data" object. Most actions post an event on LiveEventBus for other screens to handle, and a few
 * answer at once with a string value. Replies that come later, such as the result of saving an
 * image, go back through callJs, which runs a script on the web view's own thread. The shared
 * state is small: pageUrl decides who may read the ticket, lastClickTime spaces out profile
 * openings, and ConfigHolder carries the share details to whoever handles the share dialog event.
 */
package app.bridge

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.json.JsonUtils
import app.config.ConfigHolder
import storage.KvStorage
import app.session.UserSession
import app.common.Logger2
import app.util.ToastUtils
import config.Domains
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.utils.DownloadFileUtils
import com.pridera.other.nimkit.EventYXLogUpload
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventJsCallPlayAgencyGift
import com.nw.nawa.voice.global.EventJsCallPlayCp
import com.nw.nawa.voice.global.EventJsCallPlayCustomGift
import com.nw.nawa.voice.global.EventJsCallPlayVehicle
import com.nw.nawa.voice.global.EventOpenAppRank
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventOpenPhotoSelect
import com.nw.nawa.voice.global.EventOpenTopUp
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.global.EventReqMyUserInfo
import com.nw.nawa.voice.global.EventReqMyWallet
import com.nw.nawa.voice.global.EventUpdateProfile
import com.nw.nawa.voice.webview.web.EventCreateRoom
import com.nw.nawa.voice.webview.web.EventOpenFamilyDetail
import com.nw.nawa.voice.webview.web.EventOpenWebShareDialog
import com.nw.nawa.voice.webview.web.EventShareToWhatsApp
import com.nw.nawa.voice.webview.web.EventWeb
import com.nw.nawa.voice.webview.web.EventWebDisableBanner
import com.nw.nawa.voice.webview.web.entity.CallBackJsBean
import org.json.JSONObject

/**
 * JS与Android桥接：所有Js的调用处理都在这里
 */
class JavaScriptHandler(private val webView: WebView) {

    /**
     * TAG labels this class's log lines, and CLICK_TIME is the shortest gap in milliseconds
     * allowed between two accepted "openPersonPage" requests.
     */
    companion object {
        private const val TAG = "JavaScriptHandler"
        private const val CLICK_TIME = 500L
    }

    /**
     * Time in milliseconds of the last accepted "openPersonPage" request. It changes only when a
     * request gets through, so requests that are turned away do not push the window forward.
     */
    private var lastClickTime: Long = 0L
    /**
     * Taken once from the web view and used for saving images and reading the status bar height.
     */
    private val context: Context = webView.context

    /** The address of the page the web view shows, set on the main thread as each page starts; the page's calls come on another thread. */
    @Volatile
    @JvmField
    var pageUrl: String? = null

    /**
     * JS调用原生方法
     */
    @JavascriptInterface
    fun call(jsonStr: String?): String {
        // The whole raw request is logged before any check, including requests that are empty or
        // malformed.
        Logger2.i(Log.DEBUG, TAG, "jsonStr = $jsonStr")
        // A null or empty request gets an empty string back and never reaches the parser.
        if (jsonStr.isNullOrEmpty()) return ""
        try {
            // JSONObject throws on text that is not valid JSON. The catch at the end turns that
            // into a log entry and an empty result.
            val jsonObject = JSONObject(jsonStr)
            val action = jsonObject.optString("action")
            val jsonData = jsonObject.optJSONObject("data")

            // Each branch either returns a value straight away or falls through to the final empty
            // string. An action with no matching branch also returns empty.
            when (action) {
                "createRoom" -> {
                    LiveEventBus.get(EventCreateRoom::class.java).post(EventCreateRoom())
                }

                "openRoom" -> {
                    // optString gives "" when the key is absent, and the safe call gives null when
                    // "data" is missing. The emptiness check below covers both cases.
                    val roomId = jsonData?.optString("roomId")
                    if (!roomId.isNullOrEmpty()) {
                        // malformed ids are ignored silently
                        runCatching {
                            LiveEventBus.get(EventEnterRoom::class.java)
                                .post(EventEnterRoom(roomId.toInt()))
                        }
                    } else {
                        Logger2.error("openRoom,roomId为空")
                    }
                }

                "reloadUserData" -> {
                    LiveEventBus.get(EventReqMyUserInfo::class.java).post(EventReqMyUserInfo())
                }

                "reloadWalletData" -> {
                    LiveEventBus.get(EventReqMyWallet::class.java).post(EventReqMyWallet())
                }

                "openPersonPage" -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    // With CLICK_TIME at 500, a request at 1000 ms followed by one at 1300 ms is
                    // refused (300 < 500) and lastClickTime stays 1000. A third request at 1600 ms
                    // passes (600 ≥ 500).
                    if (currentTimeMillis - lastClickTime < CLICK_TIME) {
                        return ""
                    }
                    lastClickTime = currentTimeMillis
                    val uid = jsonData?.optString("uid")
                    if (!uid.isNullOrEmpty()) {
                        // malformed ids are ignored silently
                        runCatching {
                            LiveEventBus.get(EventOpenUserProfile::class.java)
                                .post(EventOpenUserProfile(uid.toInt()))
                        }
                    } else {
                        Logger2.error("openPersonPage,uid为空")
                    }
                }

                "uploadLog" -> {
                    // This asks for a log upload with a fixed argument. Nothing from the page is
                    // passed along.
                    LiveEventBus.get(EventYXLogUpload::class.java).post(EventYXLogUpload(4))
                }

                "getUid" -> {
                    // One of the few actions whose answer goes straight back to the caller as the
                    // returned string.
                    return UserSession.getUid().toString()
                }

                "getTicket" -> {
                    // Only a page of the app's own domains gets the session ticket.
                    if ((Domains.list + Domains.userSelected()).none { pageUrl?.startsWith(it.trimEnd('/') + "/") == true }) return ""
                    // Before the check, each domain has its trailing slash trimmed and then one
                    // slash added. So a page whose host only begins with the same text does not
                    // match, and a null pageUrl never matches. The ticket is an empty string if
                    // none is stored.
                    return KvStorage.getString("TICKET", "")
                }

                "showToast" -> {
                    // A missing message shows an empty toast rather than skipping the call.
                    val message = jsonData?.optString("message") ?: ""
                    ToastUtils.show(message)
                }

                "openTopUpPage", "pay" -> {
                    // optBoolean gives false for a missing key, so both missing data and a missing
                    // flag open the full page and not the dialog.
                    val isDialog = jsonData?.optBoolean("isDialog") ?: false
                    LiveEventBus.get(EventOpenTopUp::class.java).post(EventOpenTopUp(isDialog))
                }

                "refreshProfileData" -> {
                    LiveEventBus.get(EventUpdateProfile::class.java).post(EventUpdateProfile())
                }

                "webGoBack" -> {
                    LiveEventBus.get(EventWeb::class.java).post(EventWeb("webGoBack"))
                }

                "webRefresh" -> {
                    LiveEventBus.get(EventWeb::class.java).post(EventWeb("webRefresh"))
                }

                "webClose", "closeWin", "closeGame" -> {
                    LiveEventBus.get(EventWeb::class.java).post(EventWeb("webClose"))
                }

                "openPhotoSelect" -> {
                    val isSquareCrop = jsonData?.optBoolean("isSquareCrop") ?: false
                    LiveEventBus.get(EventOpenPhotoSelect::class.java)
                        .post(EventOpenPhotoSelect(isSquareCrop))
                }

                "saveImage" -> {
                    val imgUrl = jsonData?.optString("shareUrl")
                    // imgUrl is null when "data" is missing. What happens then depends on
                    // saveLocalFile.
                    DownloadFileUtils.saveLocalFile(context, imgUrl, "image/png") {
                        // An empty or null path from the save counts as failure (0). Any other
                        // path counts as success (1), and that result goes back to the page as
                        // "saveImageResult".
                        val result = if (it.isNullOrEmpty()) 0 else 1
                        val callData = CallBackJsBean("saveImageResult", result)
                        callJs(callData)
                    }
                }

                "disableBanner" -> {
                    // The event always carries true. The page's data is not read here.
                    val disableNewcomerBanner = true
                    LiveEventBus.get(EventWebDisableBanner::class.java)
                        .post(EventWebDisableBanner(disableNewcomerBanner))
                }

                "openNewWebView" -> {
                    val webUrl = jsonData?.optString("webUrl")
                    if (!webUrl.isNullOrEmpty()) {
                        LiveEventBus.get(EventOpenNewWeb::class.java)
                            .post(EventOpenNewWeb(webUrl))
                    } else {
                        Logger2.error("openNewWebView,webUrl为空")
                    }
                }

                "playMp4Effects" -> {
                    val mp4Url = jsonData?.optString("mp4Url")
                    if (!mp4Url.isNullOrEmpty()) {
                        LiveEventBus.get(EventJsCallPlayVehicle::class.java)
                            .post(EventJsCallPlayVehicle(mp4Url))
                    } else {
                        Logger2.error("playMp4Effects,mp4Url为空")
                    }
                }

                "playSvgaEffects" -> {
                    val svgaUrl = jsonData?.optString("svgaUrl")
                    if (!svgaUrl.isNullOrEmpty()) {
                        // Uses the same event type as the MP4 branch, but the address goes into
                        // the named svgaUrl parameter.
                        LiveEventBus.get(EventJsCallPlayVehicle::class.java)
                            .post(EventJsCallPlayVehicle(svgaUrl = svgaUrl))
                    } else {
                        Logger2.error("playSvgaEffects,svgaUrl为空")
                    }
                }

                "playCustomGift" -> {
                    // A missing level becomes 0 when the event is built. The avatar and nickname
                    // are passed on even when they are empty or null.
                    val customLevel = jsonData?.optInt("customLevel")
                    val customAvatar = jsonData?.optString("customAvatar")
                    val customNick = jsonData?.optString("customNick")
                    val mp4Url = jsonData?.optString("mp4Url")
                    if (!mp4Url.isNullOrEmpty()) {
                        LiveEventBus.get(EventJsCallPlayCustomGift::class.java)
                            .post(EventJsCallPlayCustomGift(customLevel ?: 0, customAvatar, customNick, mp4Url))
                    } else {
                        Logger2.error("playCustomGift,mp4Url为空")
                    }
                }

                "playAgencyGift" -> {
                    // The level and union id fall back to 0 when data is missing. Only mp4Url
                    // decides whether the event is posted.
                    val agencyLevel = jsonData?.optInt("agencyLevel")
                    val laborUnionId = jsonData?.optInt("laborUnionId")
                    val laborName = jsonData?.optString("laborName")
                    val mp4Url = jsonData?.optString("mp4Url")
                    if (!mp4Url.isNullOrEmpty()) {
                        LiveEventBus.get(EventJsCallPlayAgencyGift::class.java).post(
                                EventJsCallPlayAgencyGift(agencyLevel ?: 0, laborUnionId ?: 0, laborName, mp4Url)
                            )
                    } else {
                        Logger2.error("playAgencyGift,mp4Url为空")
                    }
                }

                "openAppRank" -> {
                    val pos = jsonData?.optInt("pos") ?: 0
                    LiveEventBus.get(EventOpenAppRank::class.java).post(EventOpenAppRank(pos))
                }

                "playMusic" -> {
                    callJs(CallBackJsBean("playMusic"))
                }

                "playCpEffect" -> {
                    val leftAvatar = jsonData?.optString("leftAvatar")
                    val rightAvatar = jsonData?.optString("rightAvatar")
                    val leftNick = jsonData?.optString("leftNick")
                    val rightNick = jsonData?.optString("rightNick")
                    val mp4Url = jsonData?.optString("mp4Url")

                    // All five values must be non-empty before the event is posted. If any one is
                    // missing, nothing plays.
                    if (!mp4Url.isNullOrEmpty() && !leftAvatar.isNullOrEmpty() && !rightAvatar.isNullOrEmpty()
                        && !leftNick.isNullOrEmpty() && !rightNick.isNullOrEmpty()
                    ) {
                        LiveEventBus.get(EventJsCallPlayCp::class.java).post(
                                EventJsCallPlayCp(leftAvatar, rightAvatar, leftNick, rightNick, mp4Url)
                            )
                    } else {
                        Logger2.error("playMp4Effects,mp4Url为空")
                    }
                }

                "shareToWhatsApp" -> {
                    val shareUrl = jsonData?.optString("shareUrl")
                    LiveEventBus.get(EventShareToWhatsApp::class.java).post(EventShareToWhatsApp(shareUrl))
                }

                "statusBarHigh" -> {
                    // The height is returned as a decimal string in whatever units ImmersionBar
                    // reports.
                    val statusBarHeight = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(context)
                    return statusBarHeight.toString()
                }

                "jumpToFamily" -> {
                    val familyOwnerId = jsonData?.optInt("familyOwnerId") ?: 0
                    // Missing data or a missing id gives 0, and zero or negative ids are dropped
                    // without any log entry.
                    if (familyOwnerId > 0) {
                        LiveEventBus.get(EventOpenFamilyDetail::class.java).post(EventOpenFamilyDetail(familyOwnerId))
                    }
                }

                "openShareDialog" -> {
                    // All six share fields are written before the event below is posted, so its
                    // handler can read them from ConfigHolder. Keys that are missing overwrite the
                    // old values with empty strings.
                    ConfigHolder.actId = jsonData?.optString("actId") ?: ""
                    ConfigHolder.title = jsonData?.optString("title") ?: ""
                    ConfigHolder.picUrl = jsonData?.optString("picUrl") ?: ""
                    ConfigHolder.saveUrl = jsonData?.optString("saveUrl") ?: ""
                    ConfigHolder.landingUrl = jsonData?.optString("landingUrl") ?: ""
                    ConfigHolder.skipUri = jsonData?.optString("skipUri") ?: ""
                    LiveEventBus.get(EventOpenWebShareDialog::class.java).post(EventOpenWebShareDialog())
                }
            }
        } catch (e: Exception) {
            // Any exception thrown inside a branch ends up here and the page gets an empty string.
            // Branches that returned early skip this.
            Logger2.error(e)
        }
        // The default reply for every action that does not return a value of its own.
        return ""
    }

    /**
     * JS回调
     */
    fun callJs(bean: CallBackJsBean) {
        // call runs on a thread other than the main one, so the script is posted to the web view's
        // thread before loadUrl runs.
        webView.post {
            // "updateCoin" and "playMusic" each call a fixed global function with no arguments, so
            // any data in the bean is not sent.
            if (bean.action == "updateCoin") {
                webView.loadUrl("javascript:updateCoin()")
            } else if (bean.action == "playMusic") {
                webView.loadUrl("javascript:playMusicCallback()")
            } else {
                // Every other action is serialized to JSON and passed as the single argument to
                // window.sendAppJsInfo on the page.
                webView.loadUrl("javascript:window.sendAppJsInfo(${JsonUtils.toJson2(bean)})")
            }
        }
    }
}
