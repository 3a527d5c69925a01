/*
 * Handles the results of two different requests, chosen by kind. The four constructor values mean
 * different things for each kind. Kind 0 finishes removing a room manager: on success it lowers
 * the count in the title, removes the user from the adapter and shows a toast. Any other kind
 * launches a room game: on success it builds a BSConfigEntity, stores it in
 * LinearBarcodeWriter.cachedConfig and posts an event that opens the game URL as a full page or in
 * a web dialog. On failure, both kinds show the server message as a toast if it is not empty.
 */
package app.room.ui3

import app.util.ToastUtils
import api.callback.RoomGameDialog
import app.binding.RoomManagerListBinding
import app.handler.LocaleUtils
import params.ParamMap
import prefs.PreferenceStore
import app.room.adapter.UserInfoAdapter
import app.room.callback.RoomStateManager
import app.session.UserSession
import app.util.ResourceUtils
import app.util4.LinearBarcodeWriter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.game.entity.BSConfigEntity
import com.nw.nawa.voice.business.room.game.entity.BSGameConfig
import com.nw.nawa.voice.business.room.game.entity.RoomGameInfo
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventShowWebDialog
import com.nw.nawa.voice.R

class RoomGameLaunchCallback(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val kind: Int,
) : app.callback.CallbackInterface {
    /**
     * p1 is the result code, p2 is the token in the game case, and p3 is a message. Each cast
     * throws ClassCastException if the caller passes another type.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {

        when (kind) {
            0 -> {
                val fragment = first as RoomManagerListFragment
                val listBinding = second as RoomManagerListBinding
                val adapter = third as UserInfoAdapter
                val user = fourth as UserInfoEntity
                val code = p1 as Int
                val s = p3 as String
                if (code == 200) {
                    // The count only drops while it is above zero; for example, remaining 3 of
                    // total 5 becomes "(2/5)". At 0 the title is left as it is, but the user is
                    // still removed.
                    if (fragment.remainingCount > 0) {
                        fragment.remainingCount--
                        listBinding.tvTitle.text = ResourceUtils.getString(R.string.room_managers, null) + " (${fragment.remainingCount}/${fragment.totalCount})"
                    }
                    adapter.remove(user)
                    ToastUtils.show(R.string.operation_success)
                } else {
                    if (s.isNotEmpty()) {
                        ToastUtils.show(s)
                    }
                }
            }
            else -> {
                val game = first as RoomGameInfo
                val s = second as String
                @Suppress("UNCHECKED_CAST")
                val params = third as ParamMap<String, Any?>
                val gameDialog = fourth as RoomGameDialog

                val code = p1 as Int
                val s2 = p2 as String?
                val s3 = p3 as String
                // Success needs code 200 and a non-empty token in p2; a null or empty token is
                // handled as a failure.
                if (code == 200 && s2 != null && s2.isNotEmpty()) {
                    val appChannel = game.appChannel
                    val appId = game.appId
                    val userId = UserSession.getUid().toString()
                    val userToken = s2
                    // The room value sent to the game is the room owner's uid.
                    val currentRoomId = RoomStateManager.getRoomOwnerUid().toString()
                    val gameMode = game.gameMode
                    val supportedLocales = LocaleUtils.lazyValue.value
                    // Uses the saved app language when the APP_LANGUAGE key exists in preferences,
                    // and the system language otherwise; any tag not listed maps to "2".
                    val language = when (LocaleUtils.toLocaleTag(
                        if (PreferenceStore.prefs().contains("APP_LANGUAGE")) {
                            LocaleUtils.getAppLanguage()
                        } else {
                            LocaleUtils.getSystemLanguage()
                        }
                    )) {
                        "id-ID" -> "3"       // 印尼语
                        "pt-BR" -> "9"       // 巴西葡萄牙语
                        "tr-TR" -> "10"      // 土耳其语
                        "ar-AE" -> "7"       // 阿拉伯语
                        "es-ES" -> "13"      // 西班牙语
                        else -> "2"          // 默认
                    }
                    val coin = BSGameConfig(0, "https://cdn.example/bill/game_coin.png")
                    val gsp = game.gsp
                    val bsConfigEntity = BSConfigEntity(
                        appChannel,
                        appId,
                        userId,
                        userToken,
                        currentRoomId,
                        gameMode,
                        language,
                        coin,
                        gsp
                    )

                    // The config is stored in shared static state before either event is posted.
                    LinearBarcodeWriter.cachedConfig = bsConfigEntity
                    // Keeps everything after the first "url=" in the second constructor value.
                    val url = s.substring(s.indexOf("url=") + 4)
                    val type: Int = game.sizeType
                    // sizeType 1 gives a square panel as tall as the screen is wide, 2 scales by
                    // the safe height, and any other type gives 0.
                    val height: Int = when (type) {
                        1 -> ResourceUtils.getScreenWidth()
                        2 -> if (game.safeHeight > 0) {
                            // With safeHeight 1000 and a screen width of 1080 px, ratio is 0.75
                            // and the height is 1440. A safeHeight of 0 or less falls back to 60%
                            // of the screen height; for example, 2400 gives 1440.
                            val ratio = 750.0f / game.safeHeight

                            (ResourceUtils.getScreenWidth() / ratio).toInt()
                        } else {
                            (ResourceUtils.getScreenHeight() * 0.6f).toInt()
                        }

                        else -> 0
                    }

                    // A height of 0 opens a full page; otherwise the web dialog uses that height
                    // with a transparent background.
                    if (height == 0) {
                        val openNewWebEvent = EventOpenNewWeb(url, params)
                        LiveEventBus.get(EventOpenNewWeb::class.java).post(openNewWebEvent)
                    } else {
                        val showWebDialogEvent = EventShowWebDialog(
                            url, params, height, R.color.transparent
                        )
                        LiveEventBus.get(EventShowWebDialog::class.java).post(showWebDialogEvent)
                    }
                } else {
                    if (s3.isNotEmpty()) {
                        ToastUtils.show(s3)
                    }
                }
                // This runs on both success and failure.
                gameDialog.dismiss()
            }
        }
        // The interface returns Any, so Unit is returned for every kind.
        return Unit
    }

}
