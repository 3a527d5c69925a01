/*
 * Initialises app-wide libraries on the main thread at startup, and both DomainStartup and
 * NetStartup depend on it. The order matters: MMKV is initialised before initLanguage reads the
 * default MMKV instance. The logger, event bus, analytics, crash user ID, context store, sound
 * pool, network handler and database are set up after that. The main thread does not wait for this
 * task.
 */
package com.nw.nawa.voice.appstart

import analytics.AnalyticsHolder
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import collect.MapHelper
import collection.ArrayMaps
import com.google.android.gms.internal.measurement.j0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.language.MultiLanguages
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import config.AppPaths
import config.LanguageConfig
import crash.CrashReporter
import db.DBManager
import handler.DefaultNetHandler
import media.ContextStore
import media.SoundLoadListener
import media.SoundPlayer
import net.NetCallbacks
import platform.ContextRegistry
import registry.AppRegistry
import sanitize.KeySanitizer
import startup.BaseStartup
import storage.KvStorage
import tasks.MetadataTask
import app.jalrinia.AppUtils
import app.common.Logger2
import app.click.AvatarItemBinding
import java.util.concurrent.atomic.AtomicMarkableReference
import app.session.UserSession

/*
 *  第三方库
 */
class ThirdLibStartup : BaseStartup<String>() {

    override fun callCreateOnMainThread() = true

    // 当前的初始任务 是否需要主线程等待完成
    override fun waitOnMainThread() = false

    override fun create(context: Context): String {
        // 初始化mmkv
        MMKV.initialize(context)

        initLanguage()

        // 日志配置
        val config = Logger2.config
        config.logSwitch = false
        if(AppUtils.isSpace("DEBUG_LOG")) {
            config.globalTag = ""
            config.tagIsSpace = true
        } else {
            config.globalTag = "DEBUG_LOG"
            config.tagIsSpace = false
        }
        config.logHeadSwitch = true
        val logDir = AppPaths.logDir()
        // A blank directory disables file output with null; otherwise exactly one separator is
        // appended, so "logs" becomes "logs/" and "logs/" is left as it is.
        if (AppUtils.isSpace(logDir)) {
            config.dir = null
        } else {
            val separator = Logger2.fileSeparator
            config.dir = if (!logDir.endsWith(separator)) logDir + separator else logDir
        }
        // Log files are kept for 5 days.
        config.saveDays = 5
        if (AppUtils.isSpace("")) {
            config.filePrefix = "util"
        } else {
            config.filePrefix = ""
        }
        config.fileFilter = 4
        config.borderSwitch = false
        // Each entry is copied into the file header map so that log files carry the uid.
        val extraHead = ArrayMaps.arrayMapOf(Pair("uid", UserSession.getUid().toString()))
        val headMap = config.fileExtraHead.map
        if (extraHead.isNotEmpty()) {
            for ((key, value) in extraHead) {
                MapHelper.put(key, value, headMap)
            }
        }

        // Event bus settings are global, so they are set here before any screen subscribes.
        LiveEventBus
            .config()
            .autoClear(true)
            .lifecycleObserverAlwaysActive(true)
            .enableLogger(false)

        AppRegistry.initialize(AppUtils.getApp())
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two threads from both creating it.
        if (AnalyticsHolder.instance == null) {
            synchronized(AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    val app = AppRegistry.getInstance()
                    app.checkNotDeleted()
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        val analytics = AnalyticsHolder.instance!!
        val measurementService = analytics.a
        measurementService.b(j0_2(measurementService, true, 1))

        // Throws if the crash component is not registered, which aborts the rest of create.
        val crashReporter = AppRegistry.getInstance().get(CrashReporter::class.java) as CrashReporter?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        val userId = userIdForCrash()
        val userMetadata = crashReporter.core.controller.userMetadata
        // The id is sanitized with a limit of 1024 before the comparison, so an unchanged
        // sanitized value counts as unchanged.
        val sanitizedId = KeySanitizer.sanitize(1024, userId)
        @Suppress("UNCHECKED_CAST")
        val userIdRef = userMetadata.userIdRef as AtomicMarkableReference<String?>
        // 用户ID有变化时才更新并持久化
        val changed = synchronized(userIdRef) {
            val current = userIdRef.reference
            if (sanitizedId == current) {
                false
            } else {
                userIdRef.set(sanitizedId, true)
                true
            }
        }
        if (changed) {
            // The persistence task is queued only on a change, so a restart with the same uid
            // queues no write.
            userMetadata.worker.submit(MetadataTask(2, userMetadata))
        }

        val contextStore = ContextStore.instance
        // Only the application context is stored, not the given context, so no shorter-lived
        // context is retained.
        contextStore.appContext = context.applicationContext
        ContextRegistry.attach(contextStore.appContext)
        initSound()

        NetCallbacks.handler = DefaultNetHandler()

        // 重新打开数据库
        runCatching {
            // The close and null run under the DBManager lock, so code that also locks DBManager
            // never sees a half-closed store.
            synchronized(DBManager) {
                DBManager.boxStore?.close()
                DBManager.boxStore = null
            }
            DBManager.open()
        }.exceptionOrNull()?.let { Logger2.errorTag("DBManager", it) }

        return ThirdLibStartup::class.java.name
    }

    private fun userIdForCrash(): String = UserSession.getUid().toString()

    /**
     * 初始化 音效
     */
    private fun initSound() {
        // This guard keeps a repeated call from replacing an existing pool.
        if (SoundPlayer.soundPool != null) return
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA) //音频用途:媒体播放
            .build()

        SoundPlayer.soundPool = SoundPool.Builder()
            .setAudioAttributes(attributes).setMaxStreams(20)//最多同时播放20个音频流
            .build()
        SoundPlayer.soundPool?.setOnLoadCompleteListener(SoundLoadListener.INSTANCE)
    }

    private fun initLanguage() {
        //初始化多语言切换框架
        MultiLanguages.init(AppUtils.getApp())
        // An already stored APP_LANGUAGE means a language was chosen before, so only
        // MultiLanguages.init runs and the saved choice is kept.
        if(MMKV.defaultMMKV().contains("APP_LANGUAGE")) return

        // On first launch, the normalized system language is stored and then used through
        // currentLanguage to look up the default locale.
        val language = LanguageConfig.normalize(LanguageConfig.systemLanguage())
        KvStorage.putString(language, "APP_LANGUAGE")

        //设置默认语言
        MultiLanguages.setDefaultLanguage(LanguageConfig.localeMap.value[LanguageConfig.currentLanguage()])
        //设置应用语言类型
        MultiLanguages.updateAppLanguage(AppUtils.getApp())
    }
}
