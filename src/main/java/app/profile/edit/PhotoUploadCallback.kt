/*
 * Handles the reply of a file upload and first dismisses the loading indicator. When singleSelect
 * is true, the uploaded URL becomes the avatar. Otherwise the URL is posted as photoStr to
 * /photo/upload. The request is bound to the fragment's view lifecycle owner, and its reply goes
 * to AlbumSaveCallback, which inserts the photo at requestCode.
 */
package app.profile.edit

import app.callback.CallbackInterface
import app.click.DispatchWrapper
import types.TypeHelper
import app.common.Logger2
import app.util.ToastUtils
import app.factory.DispatchCallback
import app.factory.UserProfileApi
import app.image.ImageLoader
import app.collection.MapUtils
import app.network.HttpManager
import app.session.UserSession
import app.task.RequestSigner
import app.util.AppUtils
import com.nw.nawa.voice.business.profile.entity.FileResultEntity
import com.nw.nawa.voice.business.profile.entity.UploadPhotoSuccessEntity
import kotlin.jvm.internal.u_2
import net.rentarex.HttpRequestFactory
import kotlin.reflect.KTypeProjection

/**
 * 文件上传回调：头像直接更新资料，相册照片再提交到 /photo/upload
 */
class PhotoUploadCallback(   private val fragment:EditUserInfoFragment
        ,private val singleSelect:Boolean
,private val requestCode:Int) : CallbackInterface {
    override fun invoke(code:Any?, result:Any?, result2:Any?): Any{
        code as Int
        var fileResultEntity = result as FileResultEntity?
        var msg = result2 as String
        // Loading is dismissed before the code is checked, so it also ends when the upload fails.
        fragment.dismissLoading()
                   if (code == 200 && fileResultEntity != null) {
                       // For a single selection the profile avatar is updated and the new URL is
                       // loaded into ivAvatar at once, without waiting for the update's reply.
                       if (singleSelect){
                           val photo = fileResultEntity.url
                           UserProfileApi.updateUserInfo(fragment.viewLifecycleOwner, avatar = photo)
                           ImageLoader.loadImageWithOptions(photo, fragment.binding?.ivAvatar, UserSession.getDefaultAvatar())
                       }else{
                           val photo = fileResultEntity.url
                           val owner = fragment.viewLifecycleOwner
                           val callback = AlbumSaveCallback(fragment, requestCode, photo)
                           val params = MapUtils.paramsOf(Pair("photoStr", photo))
                           // Order matters here: the manager is prepared, then params are signed
                           // together with the common params, and only then are they encoded into
                           // the request.
                           HttpManager.prepare(false)
                           RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                           Logger2.log(4, "HttpManager", "请求POST=/photo/upload")
                           val request = HttpRequestFactory.post("/photo/upload")
                           request.prepare()
                           request.addAll(HttpManager.encodeParams(params))
                           // The subscription is tied to the view lifecycle owner. Both the
                           // success and the error wrappers deliver to the same AlbumSaveCallback.
                           AppUtils.bindToDestroy(
                               request.toObservable(
                                   TypeHelper.toJavaType(
                                       u_2.b(u_2.c(KTypeProjection.invariant(u_2.f(UploadPhotoSuccessEntity::class.java)))),
                                       false,
                                   )
                               ),
                               owner,
                           ).subscribe(DispatchWrapper(29, callback), DispatchCallback(5, callback))
                       }
                   } else if (msg?.isNotEmpty() == true) {
                       ToastUtils.show(msg)
                   }
        return Unit
    }
}
