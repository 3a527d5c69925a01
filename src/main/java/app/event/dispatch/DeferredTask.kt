/*
 * Runs one of two background jobs, chosen by mode, when invoked. Mode 0 treats items as files and
 * packs them into a fresh log.zip under the cache root's zip folder. It then posts the archive
 * with signed parameters to the upload endpoint, and its success and failure callbacks share one
 * handler built around the zip. Any other mode treats items as SplashEntity objects and saves
 * copies of them to the repository. The opt-in is needed for typeOf().javaType, which gives the
 * Java type the upload response is parsed as.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.event.dispatch

import androidx.collection.arrayMapOf
import app.executor.execute
import app.factory.DispatchCallback
import app.factory.MultiCallback
import app.gift2.Repository
import app.handler.EnsureCacheDirTask
import app.handler.CacheDirs
import app.network.HttpManager
import app.rx.Subscription
import app.task.RequestSigner
import dispatch.LambdaDispatcher
import app.util.FileUtil
import app.util.FileWalker
import app.common.Logger2
import app.util.ResourceUtils
import com.nw.nawa.voice.business.main.entity.SplashEntity
import com.nw.nawa.voice.business.profile.entity.FileResultEntity
import com.nw.nawa.voice.database.entity.SplashDBEntity
import net.rentarex.HttpRequestFactory
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipOutputStream
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Implementing a no-argument function lets an instance be handed straight to an executor. items is
 * cast to whatever the chosen mode expects.
 */
class DeferredTask(val items: List<*>?, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val path = CacheDirs.cacheRoot + "/zip"
                execute(EnsureCacheDirTask(path, 1))
                // 清空zip目录
                FileUtil.deleteFilesWithFilter(FileUtil.fileOf(path), FileWalker(1))

                val zipFile = FileUtil.fileOf("$path/log.zip")
                FileUtil.recreateFile(zipFile)
                // In this mode items must be a non-null collection of File; a null list throws at
                // the loop below.
                val sources = items as Collection<File>?
                if (zipFile != null) {
                    var stream: ZipOutputStream? = null
                    // The raw file stream is captured with also before the zip wrapper is built,
                    // so it can still be closed if building or closing the wrapper fails.
                    var fileStream: FileOutputStream? = null
                    try {
                        val zipStream = ZipOutputStream(
                            FileOutputStream(
                                zipFile
                            ).also { fileStream = it }
                        )
                        stream = zipStream
                        for (n in sources!!) {
                            if(!ResourceUtils.addToZip(n, "", zipStream)) {
                                // Once addToZip reports a failure, no later files are added; files
                                // already packed stay in the archive, which is still finished and
                                // uploaded.
                                break
                            }
                        }
                    } finally {
                        // The nested finally closes the file stream even when finish or close on
                        // the zip stream throws; finish writes the zip's closing directory first.
                        try {
                            stream?.finish()
                            stream?.close()
                        } finally {
                            fileStream?.close()
                        }
                    }
                }
                // When fileOf returns null, the archive step above is skipped and this line
                // throws.
                val uploadFiles = arrayListOf(zipFile!!)
                val params = arrayMapOf<String, Any>("busType" to 6)
                val handler = LambdaDispatcher(4, zipFile)
                HttpManager.prepare(false)
                // Signing runs before addAll, so the request receives params in whatever state
                // sign leaves them.
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "上传文件=/user/file/upload")

                val request = HttpRequestFactory.post("/user/file/upload")
                request.addAll(params)
                request.addFiles(uploadFiles)
                val observable = request.toObservable(typeOf<FileResultEntity>().javaType).transform(PopupHelper(2))
                // Both callbacks wrap the same handler, so success and failure are both delivered
                // to the dispatcher holding the zip file.
                val onSuccess = DispatchCallback(25, handler)
                val onError = MultiCallback(26, handler)
                observable.subscribe(Subscription(onSuccess, onError))
            }
            else -> {
                val repository = Repository.instance
                val list = items
                // A null or empty list writes nothing and skips the repository call.
                if (!list.isNullOrEmpty()) {
                    val entities = ArrayList<SplashDBEntity>()
                    for (entity in list as List<SplashEntity>) {
                        val dbEntity = SplashDBEntity()
                        // unique falls back to an empty string when bannerPic is null, while
                        // bannerPic itself stays null.
                        dbEntity.unique = entity.bannerPic ?: ""
                        dbEntity.bannerPic = entity.bannerPic
                        dbEntity.skipType = entity.skipType
                        dbEntity.skipUri = entity.skipUri
                        entities.add(dbEntity)
                    }
                    repository.putEntities(entities, null)
                }
            }
        }
    }
}
