package app.util

import util.ActivityStack
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Process
import android.text.format.Formatter
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The app's resources, screen metrics, current activity, keyboard and clipboard, read through the
 * running Application.
 */
object ResourceUtils {

    // ---- application and activities ----

    /** The running Application, found through ActivityThread so no Context has to be passed in. */
    @JvmStatic
    fun getApp(): Application {
        val thread = Class.forName("android.app.ActivityThread")
        return thread.getMethod("currentApplication").invoke(null) as Application
    }

    /** The bytes an SVGA cache key is kept under (its UTF-8 text). */
    @JvmStatic fun toKeyBytes(key: String?): ByteArray = key.orEmpty().toByteArray(Charsets.UTF_8)
    @JvmStatic fun getAppContext(): Context = getApp().applicationContext

    /** The newest started activity that is not finishing, or null. */
    @JvmStatic fun getTopActivity(): Activity? = ActivityStack.topActivity()
    @JvmStatic fun hasTopActivity(): Boolean = getTopActivity() != null

    /** Whether one of this app's processes is in the foreground. */
    @JvmStatic
    fun isAppForeground(): Boolean {
        val manager = getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = manager.runningAppProcesses ?: return false
        val pid = Process.myPid()
        return processes.any {
            it.pid == pid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    /** Starts the launcher activity anew in a fresh task; with [killProcess] ends this process. */
    @JvmStatic
    fun restart(killProcess: Boolean) {
        val app = getApp()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        app.startActivity(intent)
        if (killProcess) {
            Process.killProcess(Process.myPid())
        }
    }

    @JvmStatic
    fun isAppInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            getApp().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** Whether some activity can handle [intent]. */
    @JvmStatic
    fun canResolve(intent: Intent?): Boolean =
        intent != null && intent.resolveActivity(getApp().packageManager) != null

    // ---- resources ----

    @JvmStatic fun getString(resId: Int): String = getApp().getString(resId)

    /** The string; a null argument means none, so the text is not formatted. */
    @JvmStatic
    fun getString(resId: Int, arg: Any?): String = when (arg) {
        null -> getApp().getString(resId)
        is Array<*> -> getString(resId, *arg)
        else -> getApp().getString(resId, arg)
    }

    // Hidden from Java: its getString(id, null) would take this form and hand in a null array.
    @JvmStatic @JvmName("getStringOf")
    fun getString(resId: Int, vararg args: Any?): String {
        val given = args.filterNotNull()
        return if (given.isEmpty()) getApp().getString(resId) else getApp().getString(resId, *args)
    }

    @JvmStatic
    fun getString(resId: Int, first: Any?, second: Any?): String = getString(resId, *arrayOf(first, second))

    /** The text as it is; formatted with [arg] when one is given. */
    @JvmStatic
    fun formatText(text: String?, arg: Any?): String {
        val value = text ?: ""
        return if (arg == null) value else String.format(value, arg)
    }


    @JvmStatic fun getColor(resId: Int): Int = ContextCompat.getColor(getApp(), resId)
    @JvmStatic fun resolveColor(resId: Int): Int = resId
    @JvmStatic fun getInteger(resId: Int): Int = getApp().resources.getInteger(resId)

    @JvmStatic
    fun getBitmap(resId: Int): Bitmap? = BitmapFactory.decodeResource(getApp().resources, resId)

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap?, width: Int, height: Int): Bitmap? =
        if (bitmap == null) null else Bitmap.createScaledBitmap(bitmap, width, height, true)

    /** A byte count as text ("1.2 MB"). */
    @JvmStatic fun formatSize(size: Long): String = Formatter.formatFileSize(getApp(), size)

    /** The app's version name. */
    @JvmStatic
    fun getAppVersionName(): String {
        val app = getApp()
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    // ---- metrics ----

    @JvmStatic
    fun dp2px(dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getApp().resources.displayMetrics) + 0.5f).toInt()

    @JvmStatic
    fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getApp().resources.displayMetrics)

    @JvmStatic fun getScreenWidth(): Int = getApp().resources.displayMetrics.widthPixels
    @JvmStatic fun getScreenHeight(): Int = getApp().resources.displayMetrics.heightPixels

    val screenWidth: Int
        @JvmName("screenWidthValue") get() = getScreenWidth()

    @JvmStatic
    fun getStatusBarHeight(): Int = dimenByName("status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(): Int = dimenByName("navigation_bar_height")

    private fun dimenByName(name: String): Int {
        val res = getApp().resources
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** The height of the window's content area, less the status bar when it is not drawn over. */
    @JvmStatic
    fun getContentHeight(window: Window?): Int {
        val content = window?.decorView?.findViewById<View>(android.R.id.content)
        if (content != null && content.height > 0) return content.height
        return getScreenHeight() - getStatusBarHeight()
    }

    /** Lets the window resize for the soft keyboard. */
    @JvmStatic
    fun updateWindow(window: Window?) {
        window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    @JvmStatic
    fun isRtl(): Boolean =
        TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL

    @JvmStatic fun isLtr(): Boolean = !isRtl()


    // ---- keyboard ----

    private fun inputManager(): InputMethodManager =
        getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view != null) inputManager().hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: activity?.window?.decorView
        hideKeyboard(view)
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        if (view == null) return
        view.requestFocus()
        inputManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // ---- clipboard and files ----

    @JvmStatic
    fun copyText(text: CharSequence?) {
        val clipboard = getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /** Adds the file or folder at [path] to [zip] under [parent]; false when it fails. */
    @JvmStatic
    fun addToZip(path: String?, parent: String, zip: ZipOutputStream): Boolean =
        path != null && addToZip(File(path), parent, zip)

    @JvmStatic
    fun addToZip(file: File, parent: String, zip: ZipOutputStream): Boolean {
        if (!file.exists()) return false
        return try {
            val name = if (parent.isEmpty()) file.name else parent + File.separator + file.name
            if (file.isDirectory) {
                file.listFiles()?.forEach { if (!addToZip(it, name, zip)) return false }
            } else {
                zip.putNextEntry(ZipEntry(name))
                FileInputStream(file).use { it.copyTo(zip) }
                zip.closeEntry()
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The bytes of a hexadecimal string (an odd length gets a leading 0). */
    @JvmStatic fun hexToBytes(hex: String): ByteArray =
        (if (hex.length % 2 != 0) "0$hex" else hex).chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    @JvmStatic fun string2Bytes(text: String?): ByteArray? = text?.toByteArray(Charsets.UTF_8)

    @JvmStatic fun bytes2String(bytes: ByteArray?): String = if (bytes == null) "" else String(bytes, Charsets.UTF_8)

    /** AES/CBC/PKCS5Padding with [key] and [iv]: encrypts when [encrypt], else decrypts. */
    @JvmStatic fun decrypt(data: ByteArray, key: ByteArray, iv: ByteArray, encrypt: Boolean): ByteArray {
        val cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(if (encrypt) javax.crypto.Cipher.ENCRYPT_MODE else javax.crypto.Cipher.DECRYPT_MODE,
            javax.crypto.spec.SecretKeySpec(key, "AES"), javax.crypto.spec.IvParameterSpec(iv))
        return cipher.doFinal(data)
    }
}
