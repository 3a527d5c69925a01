/*
 * Routes incoming intents from both onCreate and onNewIntent. A "nawalive" URI with a valid
 * session yields either a room id or a web URL. Each is posted on LiveEventBus while the app is in
 * the foreground, or otherwise parked in LoginStore. MainActivity is then launched and the
 * activity finishes itself, with any thrown error only logged.
 */
package com.nw.nawa.voice.business.deep_link

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.ImmersiveActivity
import app.binding.RootOnlyBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.global.EventEnterRoom
import com.nw.nawa.voice.global.EventOpenNewWeb
import androidx.viewbinding.ViewBinding
import app.chat.dialog.SwitchClickListener
import app.session.UserSession
import app.vap.LoginStore
import app.regex.StringUtils
import app.tracking.ViewUtils
import app.common.Logger2
import app.util.ResourceUtils

/**
 * 深度链接routing
 */
class DeepLinkActivity : ImmersiveActivity() {

    companion object {
        /**
         * Fallback room id when the text after the leading slash is not an integer; for example,
         * path "/abc" gives 0.
         */
        const val DEFAULT_ID = 0

    }

    override fun getLogTag() = "DeepLinkActivity"

    override fun createViewBinding(): ViewBinding {
        // Inflates with a null parent and casts the root, so the layout root must be a
        // ConstraintLayout.
        return RootOnlyBinding(layoutInflater.inflate(R.layout.activity_deep_link, null, false) as ConstraintLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleDeepLink(intent)

        (viewBinding as RootOnlyBinding?)?.let {
            // The binding is cast nullably, so the listener is skipped when no binding exists.
            ViewUtils.setClickListener(it.root, null, SwitchClickListener(10, this), 3)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Routes the new link, then finishes, the same way as in onCreate.
        handleDeepLink(intent)

    }

    fun handleDeepLink(intent: Intent) {
        // 只执行跳转和关闭操作
        runCatching {
            val data = intent.data
            // Any other scheme, a missing URI or an invalid session skips routing and only
            // launches MainActivity.
            if (data != null && "nawalive" == data.scheme && UserSession.isSessionValid()) {
                val path = data.path
                // Path "/123" becomes room 123; path "/" passes this check but gives an empty
                // string, so DEFAULT_ID is used.
                if ("room" == data.host && !path.isNullOrEmpty()) {
                    // 打开房间
                    val roomId = data.path?.substring(1)?.toIntOrNull() ?: DEFAULT_ID

                    if (ResourceUtils.isAppForeground()) {
                        LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(roomId))
                    } else {
                        LoginStore.pendingRoomId = roomId
                    }
                } else if ("h5" == data.host) {
                    // 打开WebView
                    val path = data.path

                    if (!path.isNullOrEmpty()) {
                        // The whole URI text and "h5/" go to StringUtils.stripPrefix to obtain the
                        // URL.
                        val url = StringUtils.stripPrefix(data.toString(), "${data.host}/")
                        if (ResourceUtils.isAppForeground()) {
                            LiveEventBus.get(EventOpenNewWeb::class.java).post(EventOpenNewWeb(url))
                        } else {
                            LoginStore.pendingUrl = url
                        }
                    }

                }
            }

            // 跳转到主页面
            val context = if (ResourceUtils.hasTopActivity()) {
                // Falls back to the app context if no top activity is returned.
                ResourceUtils.getTopActivity() ?: ResourceUtils.getAppContext()
            } else {
                ResourceUtils.getAppContext()
            }

            val packName = context.packageName
            val className = MainActivity::class.java.name
            val intent = Intent().apply {
                component = ComponentName(packName, className)
                // 非 Activity 的 Context 启动页面需要 NEW_TASK
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            // Runs for every intent, routed or not, unless an earlier step threw.
            context.startActivity(intent)
        }.onFailure {
            Logger2.errorTag("DeepLinkActivity", it)
        }

        // Outside runCatching, so the activity closes even after a failure.
        finish()
    }


}
