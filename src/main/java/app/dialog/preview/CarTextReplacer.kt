/*
 * Supplies the two name strings and two bitmaps that an animation template requests by tag,
 * reading names from one of three sources chosen by mode. fetchText reads nicks from a
 * CpPreviewDialog (mode 0), from a RoomEnterRoom's relationCar (mode 1), or from a CpCarEnterRoom
 * (any other mode). Tag t1 gets the left side, t2 the right side, and any other tag an empty
 * string. fetchImage ignores the mode: tx1 gets bL, tx2 gets BR, and any other tag gets null.
 */
package app.dialog.preview

import android.graphics.Bitmap
import app.fetch.FetchCallback
import app.report.ErrorReporter
import app.resource.SettingsFetcher
import app.vap.LoginStore
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom
import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom

class CarTextReplacer(private val bL: Bitmap?,private val BR: Bitmap?,private val source: Any?,private val mode:Int): LoginStore(){
    override fun fetchText(resource: SettingsFetcher, callback: FetchCallback) {
        when(mode){
            0->{
                // The cast throws if source is null or not a CpPreviewDialog, so mode must match
                // the object passed in. The same holds for the casts in the other branches.
                val holder = source as CpPreviewDialog
                when(resource.tag){
                    "t1"-> callback.invoke(ErrorReporter.ellipsize(8, holder.leftText))
                    "t2"-> callback.invoke(ErrorReporter.ellipsize(8, holder.rightText))
                    else-> callback.invoke("")
                }

            }
            1->{
                val enterRoom=source as RoomEnterRoom
                // A missing user or nick yields an empty
                // string.
                when(resource.tag){
                    "t1"-> callback.invoke(enterRoom.relationCar?.leftUser?.nick?.let { ErrorReporter.ellipsize(8, it) } ?: "")
                    "t2"-> callback.invoke(enterRoom.relationCar?.rightUser?.nick?.let { ErrorReporter.ellipsize(8, it) } ?: "")
                    else-> callback.invoke("")
                }

            }
            else ->{
                val cpCar=source as CpCarEnterRoom
                when(resource.tag){
                    "t1"-> callback.invoke(cpCar.leftUser?.nick?.let { ErrorReporter.ellipsize(8, it) } ?: "")
                    "t2"-> callback.invoke(cpCar.rightUser?.nick?.let { ErrorReporter.ellipsize(8, it) } ?: "")
                    else-> callback.invoke("")
                }

            }
        }

    }

    override fun fetchImage(resource: SettingsFetcher, callback: FetchCallback) {
        when(mode){
            // All three branches are identical, so the images always come from the constructor and
            // never from source.
            0->{
                when(resource.tag){
                    "tx1"-> callback.invoke(bL)
                    "tx2"-> callback.invoke(BR)
                    else-> callback.invoke(null)
                }
            }
            1->{
                when(resource.tag){
                    "tx1"-> callback.invoke(bL)
                    "tx2"-> callback.invoke(BR)
                    else-> callback.invoke(null)
                }
            }
            else ->{
                when(resource.tag){
                    "tx1"-> callback.invoke(bL)
                    "tx2"-> callback.invoke(BR)
                    else-> callback.invoke(null)
                }
            }
        }
    }
}
