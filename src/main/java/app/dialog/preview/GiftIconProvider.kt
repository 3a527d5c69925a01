/*
 * Fills an animation's text and image slots from fixed values. Tag t1 gets the recharge-gift
 * string with the nickname cut by ellipsize, and tag tx1 gets the bitmap given at construction.
 * Every other tag is answered with an empty string or null, so each request gets exactly one
 * callback.
 */
package app.dialog.preview

import android.graphics.Bitmap
import app.report.ErrorReporter
import app.session.UserSession
import app.resource.SettingsFetcher
import app.util.ResourceUtils
import app.vap.LoginStore
import com.nw.nawa.voice.R
import app.fetch.FetchCallback
class GiftIconProvider(private val bitmap: Bitmap?) : LoginStore() {
    override fun fetchText(resource: SettingsFetcher, callback: FetchCallback) {
        if (resource.tag == "t1") {
            val text = ResourceUtils.getString(
                R.string.ext_string_recharge_gift_value,
                ErrorReporter.ellipsize(8, UserSession.getNickname())
            )
            callback.invoke(text)
        } else {
            callback.invoke("")
        }
    }

    override fun fetchImage(resource: SettingsFetcher, callback: FetchCallback) {
        if (resource.tag == "tx1") {
            callback.invoke(bitmap)
        } else {
            callback.invoke(null)
        }
    }
}
