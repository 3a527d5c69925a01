/*
 * Builds paths to named subdirectories under the app's cache directory, whose root is resolved
 * once when the object is first used. Most getters pass an EnsureCacheDirTask with the path and a
 * fixed code to AppDispatchers.execute and then return the path. videoCachePath and getResDir only
 * build and return the path.
 */
package app.handler

import app.util.ResourceUtils
import app.core.VisitorAdapterFactory
import app.json.AppDispatchers
import app.task.RequestSigner

object CacheDirs {
    /**
     * Assigned once in init and never changed; every getter builds its path on it.
     */
    val cacheRoot: String

    init {
        // Touching the class makes sure its static initializer has run
        val initState = VisitorAdapterFactory.initState
        // A null cacheDir leaves cacheRoot as an empty string instead of failing initialization.
        cacheRoot = ResourceUtils.getApp().cacheDir?.absolutePath ?: ""
    }

    fun getAgoraLogDir(): String {
        // Each getter except getResDir also dispatches an EnsureCacheDirTask with the path and its
        // own code before returning it.
        val path = RequestSigner.concat(cacheRoot, "/agora/log")
        AppDispatchers.execute(EnsureCacheDirTask(path, 6))
        return path
    }

    fun getTakePhotoDir(): String {
        val path = RequestSigner.concat(cacheRoot, "/take_photo")
        AppDispatchers.execute(EnsureCacheDirTask(path, 4))
        return path
    }

    fun getCropDir(): String {
        val path = RequestSigner.concat(cacheRoot, "/take_photo/crop")
        // The crop path lies inside the take_photo path, but this getter dispatches a task for the
        // crop path alone.
        AppDispatchers.execute(EnsureCacheDirTask(path, 0))
        return path
    }

    fun getLogDir(): String {
        val path = RequestSigner.concat(cacheRoot, "/log")
        AppDispatchers.execute(EnsureCacheDirTask(path, 7))
        return path
    }

    fun getNimDir(): String {
        val path = RequestSigner.concat(
            cacheRoot, "/nim"
        )
        AppDispatchers.execute(EnsureCacheDirTask(path, 5))
        return path
    }

    /**
     * No EnsureCacheDirTask is dispatched for this path.
     */
    fun videoCachePath(): String = RequestSigner.concat(cacheRoot, "/video")

    fun getResDir(): String {
        return RequestSigner.concat(
            cacheRoot,
            "/res"
        )
    }
}
