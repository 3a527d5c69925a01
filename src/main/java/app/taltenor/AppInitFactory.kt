/*
 * Maps an integer selector to a single piece of work that runs on each invoke. Some selectors
 * build and return a new object: delegates, adapters, controllers, observers, a date format, an
 * Agora log config or a server auth request. Others post an event, stop audio effects or clear
 * cache directories, and then return Unit. Because the work repeats on every call, a factory for a
 * building selector hands out a fresh instance each time. Any selector outside 0 through 28 falls
 * through to the final branch.
 */
package app.taltenor

import app.util.FileUtil
import app.util.ResourceUtils
import android.webkit.WebStorage
import app.action.LambdaDispatcher
import app.agora.AgoraEventHandler
import app.agora.AgoraManager
import app.auth.ServerAuthRequest
import app.find.GameBannerDelegate
import app.gift2.GiftVersionSaver
import app.handler.CacheDirs
import app.handler.FileRequest
import app.holder2.UserInfoAdapter
import app.adapter.SearchHistoryAdapter
import app.json.AppDispatchers
import app.list.adapter.ListItemDelegate
import app.list.adapter.UserInfoDelegate
import app.valnoto.ui.CountTextDelegate
import app.valnoto.ui.ReceiverItemDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventLoginOut
import com.nw.nawa.voice.global.EventShowTopUpDialog
import config.AuthConfig
import db.ListController
import delegate.DefaultDelegate
import holder.HolderStub
import im.nim.NimEventObserver
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngineConfig
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import voice.room.adapter.SeatAdapter

class  AppInitFactory(private val i: Int): () -> Any? {

    override fun invoke(): Any? {
        return when (i) {
        0 -> CountTextDelegate()

        1 -> ReceiverItemDelegate()

        2 -> UserInfoAdapter()

        3 ->  ListController(

        )


        	4 -> {
        LiveEventBus.get(EventShowTopUpDialog::class.java).post(EventShowTopUpDialog())
        Unit
    }

    5 -> {

        LiveEventBus.get(EventShowTopUpDialog::class.java).post(EventShowTopUpDialog())
        Unit
    }

    6 ->  SearchHistoryAdapter()

    7 -> ListController(

    )

    // Reads the default locale when invoke runs, not when the factory is created.
    8 ->  Locale.getDefault()

    // Builds a random 64-character lowercase hex string. The text of a random UUID is hashed with
    // SHA-256, and each of the 32 digest bytes is formatted as two hex digits, so byte 0x0a
    // becomes "0a" and byte -1 becomes "ff".
    9 -> {

            val uuid = UUID.randomUUID().toString()
            uuid.toByteArray().let {
                MessageDigest.getInstance("SHA-256").digest(it)
            }.fold ("") { str, it ->
                str + "%02x".format(it)
            }


        }

    10 -> {
        val clientId =  AuthConfig.clientId
            // The client id is checked before the nonce is read. An empty id throws
            // IllegalArgumentException, so no request is built.
            if (clientId.isEmpty()) throw IllegalArgumentException("serverClientId should not be empty")
            val nonce =  AuthConfig.nonce
           ServerAuthRequest(clientId, nonce)
        }

        11 -> SeatAdapter()

        12 -> GameBannerDelegate()

        13 -> DefaultDelegate()

        14 ->  UserInfoDelegate()

        15 -> ListController(

        )

        16 ->  ListItemDelegate()

        // Each call returns a new formatter. SimpleDateFormat keeps mutable state, so callers
        // never share one instance.
        17 -> SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH )

        // Sets the RTC engine logging to INFO level and writes the files to the Agora log
        // directory, with each file capped at 4 * 1024 KB (4 MB). The explicit return exits invoke
        // directly with this config.
        18 -> {
            val logConfig = RtcEngineConfig.LogConfig()
            logConfig.level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO )
            logConfig.filePath =  CacheDirs.getAgoraLogDir()
            logConfig.fileSizeInKB = 4 * 1024
            return logConfig
        }

        19 ->  AgoraEventHandler()

        20 -> {
            // If no engine exists, nothing is stopped; the branch returns Unit either way.
            AgoraManager.engine?.let {
                it.audioEffectManager?.stopAllEffects()
            }
           Unit
        }

        21 -> ListController(

        )

        // Clears caches in a fixed order. The res, take-photo and crop directories are deleted
        // outright. For the luban and gif directories, a FileRequest is first passed to
        // AppDispatchers.execute, and then FileUtil.delete runs on the same path. Next, a
        // LambdaDispatcher built on the top activity is executed, and the gift version holder is
        // refreshed with null.
        22 -> {
            FileUtil.delete(CacheDirs.getResDir())
            FileUtil.delete(CacheDirs.getTakePhotoDir())
            FileUtil.delete(CacheDirs.getCropDir())
            val luban_category = CacheDirs.cacheRoot + "/luban/"
            val dispatch = FileRequest(luban_category, 2)
            AppDispatchers.execute(dispatch)
            FileUtil.delete(luban_category)
            val gift_dir = CacheDirs.cacheRoot + "/gif"
            val filer = FileRequest(gift_dir, 3)
            AppDispatchers.execute(filer)
            FileUtil.delete(gift_dir)
            val pair = LambdaDispatcher(8,  ResourceUtils.getTopActivity())
            AppDispatchers.execute(pair)
            val e = GiftVersionSaver.lock.value
            e.refresh(null)
           Unit
        }

        23 -> {
            //清除系统webView缓存文件
            FileUtil.delete(CacheDirs.cacheRoot + "/WebView")
            //清除Agentweb文件
            FileUtil.delete(CacheDirs.cacheRoot + "/agentweb-cache")
            //清除网页访问留下的localStorage
            WebStorage.getInstance().deleteAllData()
            Unit
        }

        24 -> {
            LiveEventBus.get(EventLoginOut::class.java).post(EventLoginOut())
            Unit
        }

        // Selectors 25 and 26 both return a new HolderStub.
        25 -> {
            HolderStub()

        }

        26 -> {
            HolderStub()

        }

        // Selectors 27, 28 and every unmatched selector each build a NimEventObserver; they differ
        // only in the constructor argument.
        27 ->  NimEventObserver(1)

        28 ->  NimEventObserver(0)

        else ->  NimEventObserver(5)
    }
    }

}
