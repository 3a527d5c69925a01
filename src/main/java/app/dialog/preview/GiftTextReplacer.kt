/*
 * Answers an animation template's text and image requests by tag, with the data source chosen by
 * mode. For text, mode 0 reads iconUrl from a CustomGiftPreviewDialog, mode 1 reads customNick
 * from a ReceiveGiftEntity, mode 2 formats a nullable header string into room_gift_receive_header,
 * and mode 4 fills a title and subtitle from a VipLevelUpEntity. In these modes, any unhandled tag
 * gets an empty string. For images, tx1 always returns bL, and only mode 3 also answers tx2, by
 * casting source to a Bitmap.
 */
package app.dialog.preview

import android.graphics.Bitmap
import com.nw.nawa.voice.R
import app.fetch.FetchCallback
import app.report.ErrorReporter
import app.resource.SettingsFetcher
import app.util.ResourceUtils
import app.vap.LoginStore
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.VipLevelUpEntity

class GiftTextReplacer(private val bL: Bitmap?,private val source: Any?,private val mode: Int): LoginStore() {
    override fun fetchText(
        resource: SettingsFetcher,
        callback: FetchCallback
    ) {
        when(mode){
            0->{
                if(resource.tag=="t1"){
                    val giftPreviewDialog= source as CustomGiftPreviewDialog
                     callback.invoke( giftPreviewDialog.iconUrl?.let { ErrorReporter.ellipsize(8, it) }.toString())
                }
              else{
                    callback.invoke("")
                }
            }
            1->{
                if(resource.tag=="t1"){
                    val animV2Entity= source as ReceiveGiftEntity
                    callback.invoke( animV2Entity.customNick?.let { ErrorReporter.ellipsize(8, it) }.toString())
                }
                else{
                    callback.invoke("")
                }

            }
            2->{
                if(resource.tag=="t1"){
                    val header= source as String?
                    callback.invoke( ResourceUtils.getString(R.string.room_gift_receive_header, header?.let { ErrorReporter.ellipsize(8, it) }))

                }
                else{
                    callback.invoke("")
                }
            }
            4->{
                // For example, with a nick set and vipLevel 5, t1 gets the title built from the
                // ellipsized nick and t2 gets the subtitle built from "5". Any other tag gets an
                // empty string.
                val vipEntity= source as VipLevelUpEntity
                when(resource.tag){
                    "t1"-> {
                        callback.invoke( ResourceUtils.getString(R.string.vip_levelup_title, vipEntity.nick?.let { ErrorReporter.ellipsize(8, it) }.toString()))
                    }

                    "t2"->{
                        callback.invoke( ResourceUtils.getString(R.string.vip_levelup_sub, vipEntity.vipLevel.toString()))
                    }

                    else-> callback.invoke("")
                }
            }
        }

    }

    override fun fetchImage(
        resource: SettingsFetcher,
        callback: FetchCallback
    ) {
        when(mode){
            0->{
                when(resource.tag){
                    "tx1"-> callback.invoke(bL)
                     else-> callback.invoke(null)
                  }
            }
            1->{
                when(resource.tag){
                    "tx1"-> callback.invoke(bL)
                    else-> callback.invoke(null)
                 }
            }
            2->{
                when(resource.tag){
                    "tx1"-> callback.invoke(bL)
                    else-> callback.invoke(null)
                }
            }
            3->{
                when(resource.tag){
                    "tx1"-> callback.invoke(bL)
                    "tx2"-> callback.invoke(source as Bitmap?)
                    else-> callback.invoke(null)
                }
            }
            else->{
                when(resource.tag){
                    "tx1"-> callback.invoke(bL)
                    else-> callback.invoke(null)
                }
            }
        }
    }
}
