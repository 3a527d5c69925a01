package app.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util.ResourceUtils

/**
 * Runtime permissions by group ("MICROPHONE", "CAMERA", "STORAGE") or by manifest name. When all
 * are held, [request] runs onGranted at once; otherwise it asks the system (the user's answer
 * takes effect on the next try) and runs onDenied. A callback may be a function of no or one
 * argument (it gets the permissions) or a Runnable.
 */
object PermissionHelper {
    private const val REQUEST_CODE = 0x7e11

    @JvmStatic
    fun request(permissions: Array<String>, onGranted: Any?, onDenied: Any?) {
        val names = permissions.flatMap { expand(it) }.distinct()
        val context = ResourceUtils.getTopActivity() ?: ResourceUtils.getApp()
        val missing = names.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            call(onGranted, names)
            return
        }
        (context as? Activity)?.let { ActivityCompat.requestPermissions(it, missing.toTypedArray(), REQUEST_CODE) }
        call(onDenied, missing)
    }

    private fun expand(name: String): List<String> = when (name) {
        "MICROPHONE" -> listOf(Manifest.permission.RECORD_AUDIO)
        "CAMERA" -> listOf(Manifest.permission.CAMERA)
        "STORAGE" -> if (Build.VERSION.SDK_INT >= 33) listOf("android.permission.READ_MEDIA_IMAGES")
            else listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else -> listOf(name)
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(callback: Any?, permissions: List<String>) {
        when (callback) {
            null -> Unit
            is Function1<*, *> -> (callback as (Any?) -> Any?).invoke(permissions)
            is Function0<*> -> callback.invoke()
            is Runnable -> callback.run()
        }
    }
}
