/*
 * Handles the photo picker result and uses only the first picked item. With an empty list nothing
 * happens, not even the loading indicator. A GIF goes to GifCompressHelper when gifEnabled is
 * true. Any other file is uploaded through UserProfileApi, and PhotoUploadCallback handles the
 * reply.
 */
package app.profile.edit

import android.net.Uri
import app.animation.GiftActionLambda
import app.function.BinaryOperation
import app.factory.UserProfileApi
import app.gif.GifCompressHelper
import com.luck.picture.lib.manager.photo.PhotoBean
import com.yalantis.ucrop.util.FileUtils

/**
 * 选图回调：GIF 交给压缩处理，其他图片直接上传
 */
class PhotoPickCallback( private val fragment:EditUserInfoFragment
,private val gifEnabled:Boolean
 ,private val singleSelect:Boolean
 ,private val position:Int) : BinaryOperation {
    override fun invoke(list:Any?, userEntityOpt:Any?): Any{
       list as MutableList<PhotoBean>
        if (list.isNotEmpty()) {
            fragment.showLoading(true)
            val file = list[0].file
            // The MIME type comes from a file URI built from the picked file, so a GIF with
            // gifEnabled false is uploaded like any image.
            val isGif = FileUtils.isGif(FileUtils.getMimeTypeFromMediaContentUri(fragment.context, Uri.fromFile(file)))
            if (isGif && gifEnabled) {
                val path = list[0].path
                GifCompressHelper.compress(path,
                    GiftActionLambda(
                        fragment, position, 1
                    ))
            } else {
                val file = list[0].file
                // The upload type is 2 when singleSelect is true and 3 otherwise. position is
                // passed on as PhotoUploadCallback's requestCode.
                UserProfileApi.uploadFile(fragment.viewLifecycleOwner, file,singleSelect.let{if(it) 2 else 3
                }, PhotoUploadCallback(
                    fragment, singleSelect, position
                ))
            }
        }
        return Unit
    }
}
