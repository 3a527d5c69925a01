/*
 * Handles the reply of the album photo upload request: on code 200 with a non-empty list it adds a
 * new AlbumEntity at position in the fragment's adapter, and otherwise it shows the non-empty
 * message as a toast.
 */
package app.profile.edit

import app.callback.CallbackInterface
import app.util.ToastUtils
import com.nw.nawa.voice.business.profile.entity.AlbumEntity
import com.nw.nawa.voice.business.profile.entity.UploadPhotoSuccessEntity

/**
 * 相册保存回调：成功后把照片插入到相册列表
 */
class AlbumSaveCallback( private val fragment:EditUserInfoFragment
                         , private val position:Int
                         ,  private val photoUrl:String?
) : CallbackInterface {
    /**
     * The arguments are cast without checks, so a non-Int code or a null msg throws; a null or
     * empty result only skips the insert.
     */
    override fun invoke(code:Any?, result1:Any?, msg:Any?): Any{
        code as Int
        var result = result1 as MutableList<UploadPhotoSuccessEntity>?
        var msg = msg as String
        if (code == 200 && result?.isNotEmpty() == true) {
            val adapter = fragment.adapter
            val entity = AlbumEntity()
            entity.photoUrl = photoUrl
            entity.pid = result[0].pid
            adapter.add(position, entity)
        } else if (msg.isNotEmpty() == true) {
            ToastUtils.show(msg)
        }
            return Unit
    }
}
