package app.profile.tabs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.ValueCallback
import app.adapterkit.ItemTypeResolver
import app.util.ResourceUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.just.agentweb.filechooser.FileCompressor
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.business.home.entity.NewUserHonorTabEntity
import com.nw.nawa.voice.business.profile.entity.ProfileTabEntity
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.io.File
import java.io.FileOutputStream

/**
 * One small strategy object whose [kind] picks the job (the number each creator passes):
 * - 0: the view type of a profile page row (ProfileTabEntity.tabId);
 * - 13: the view type of a home list row (HomeUIEntity.uiType);
 * - 23: the view type of a chat row (ChatUIEntity.uiType);
 * - 25: the view type of a honor tab page (NewUserHonorTabEntity.tabId);
 * - 24: the HTTP client's cookie store, which keeps no cookies;
 * - 29: the web page's file compressor: picked still pictures are scaled down to 1920 px and saved
 *   as JPEG in the cache, others are handed back as they are.
 * Other parts add their kinds to these switches.
 */
class TypeSpecFactory(@JvmField val kind: Int) :
    ItemTypeResolver,
    BaseMultiItemAdapter.OnItemViewTypeListener<Any?>,
    CookieJar,
    FileCompressor.FileCompressEngine {

    override fun getItemTypeId(position: Int, list: List<*>): Int {
        val item = list.getOrNull(position)
        return when (kind) {
            13 -> (item as HomeUIEntity).uiType
            0 -> (item as ProfileTabEntity).tabId
            23 -> (item as ChatUIEntity).uiType
            25 -> (item as NewUserHonorTabEntity).tabId
            else -> throw IllegalStateException("TypeSpecFactory kind $kind tells no item type")
        }
    }

    override fun onItemViewType(position: Int, list: List<Any?>): Int = getItemTypeId(position, list)

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Kind 24 keeps no cookies.
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList()

    override fun compressFile(uris: Array<Uri>, callback: ValueCallback<Array<Uri>>) {
        val context = ResourceUtils.getApp()
        if (context == null) {
            callback.onReceiveValue(uris)
            return
        }
        val result = uris.map { uri ->
            runCatching {
                val type = context.contentResolver.getType(uri) ?: ""
                if (!type.startsWith("image/") || type == "image/gif") return@runCatching uri
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1920) sample *= 2
                val bitmap = context.contentResolver.openInputStream(uri)?.use {
                    BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
                } ?: return@runCatching uri
                val out = File(context.cacheDir, "WEB_" + System.currentTimeMillis() + "_" + (uri.hashCode() and 0x7fffffff) + ".jpg")
                FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                Uri.fromFile(out)
            }.getOrDefault(uri)
        }
        callback.onReceiveValue(result.toTypedArray())
    }
}
