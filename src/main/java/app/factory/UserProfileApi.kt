/*
 * Builds and sends the profile page's network requests, and keeps paging state for the car list
 * and five space tabs. The calls follow one order: build params, call HttpManager.prepare, merge
 * common params and a signature under sn, log, create the GET or POST, then subscribe tied to the
 * given LifecycleOwner. Results reach callbacks as (code, data, msg); on failure these are -1,
 * null and the error message. This is a singleton object, so every caller shares the same page
 * counters.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.factory

import app.login2.MainCallback
import app.network.HttpManager
import notice.chat.NoticeResponseHandler
import app.task.RequestSigner
import params.ParamMap
import net.rentarex.HttpRequestFactory
import androidx.lifecycle.LifecycleOwner
import com.nw.nawa.voice.business.profile.entity.AlbumEntity
import com.nw.nawa.voice.business.profile.entity.CpRelationTypeEntity
import com.nw.nawa.voice.business.profile.entity.FileResultEntity
import com.nw.nawa.voice.business.profile.entity.GalleryEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.Logger2
import app.collection.MapUtils

object UserProfileApi : Qc.b_2<Any> {
    /**
     * Page counters for the space tabs, keyed by the tab index given to loadSpacePage rather than
     * by server query type. They start at 1, and both loads and failures change them.
     */
    @JvmField var pageOfType0 = 1
    @JvmField var pageOfType1 = 1
    @JvmField var pageOfType4 = 1
    @JvmField var pageOfType2 = 1
    @JvmField var pageOfType3 = 1
    /**
     * Page counter for loadCpCarList; a refresh resets it to 1.
     */
    @JvmField var carPageNum = 1
    fun loadUserPhotos(
        owner: LifecycleOwner,
        userId: Int,
        callback: (Int, MutableList<AlbumEntity>?, String) -> Unit
    ) {
        val url = "user/userPhotoList"
        // queryUid selects whose photos are listed. The response data is parsed as a mutable list
        // of AlbumEntity.
        val params = MapUtils.paramsOf("queryUid" to userId)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求GET=$url")
        val getRequest = HttpRequestFactory.get(url)
        getRequest.prepare()
        val encodedParams = HttpManager.encodeParams(params)
        // The encoded map is added to the request's parameters under the name data.
        getRequest.param.add(encodedParams, "data")
        val type = typeOf<MutableList<AlbumEntity>>().javaType
        AppUtils.client(getRequest.toObservable(type), owner).subscribe(
            { response: ResponseNoData<MutableList<AlbumEntity>> ->
                callback(response.code, response.data, response.msg)
            },
            { error: Throwable ->
                callback(-1, null, error.message.orEmpty())
            }
        )
    }
    /**
     * Passed to onProgress in uploadFile. Each object it receives is cast to ue.h_2, and a() is
     * called on it.
     */
    override fun accept(o: Any) {
        val progress = o as ue.h_2
        progress.a()
    }
    fun loadCpRelations(
        owner: LifecycleOwner,
        userId: Int,
        callback: (Int, MutableList<CpRelationTypeEntity>?, String) -> Unit
    ) {
        val url = "/relation/getUserRelationByType"
        // Page number and page size are both 1, so only the first relation of type 0 for queryUid
        // is requested.
        val params = MapUtils.paramsOf(
            "pageNo" to 1,
            "pageSize" to 1,
            "queryUid" to userId,
            "relationType" to 0
        )
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求GET=$url")
        val getRequest = HttpRequestFactory.get(url)
        getRequest.prepare()
        val encodedParams = HttpManager.encodeParams(params)
        getRequest.param.add(encodedParams, "data")
        val type = typeOf<MutableList<CpRelationTypeEntity>>().javaType
        AppUtils.client(getRequest.toObservable(type), owner).subscribe(
            { response: ResponseNoData<MutableList<CpRelationTypeEntity>> ->
                callback(response.code, response.data, response.msg)
            },
            { error: Throwable ->
                callback(-1, null, error.message.orEmpty())
            }
        )
    }
    fun loadCpCarList(
        userId: Int,
        callback: (Any?) -> Any?,
        owner: LifecycleOwner,
        isRefresh: Boolean
    ) {
        // The counter moves before the request and is stepped back if a non-refresh load fails,
        // so the next call asks for that page again.
        if (isRefresh) {
            carPageNum = 1
        } else {
            // Example: after a refresh to 1, two later loads ask for pages 2 and 3. If the page-3
            // request fails, the counter returns to 2, and the next load asks for 3 again.
            carPageNum++
        }
        val url = "/relation/getUserRelationCarList"
        val params = MapUtils.paramsOf(
            "queryUid" to userId,
            "relationType" to 0,
            "pageSize" to 20,
            "pageNum" to carPageNum
        )
        // NoticeResponseHandler in mode 2 receives (code, data, msg) from both the success path
        // and the failure path.
        val handler = NoticeResponseHandler(callback, 2)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求POST=$url")
        val postRequest = HttpRequestFactory.post(url)
        postRequest.prepare()
        postRequest.addAll(HttpManager.encodeParams(params))
        val type = typeOf<MutableList<CpCarEnterRoom>>().javaType
        AppUtils.client(postRequest.toObservable(type), owner).subscribe(
            { response: ResponseNoData<MutableList<CpCarEnterRoom>> ->
                handler(response.code, response.data, response.msg)
            },
            { error: Throwable ->
                if (!isRefresh) carPageNum--
                handler(-1, null, error.message.orEmpty())
            }
        )
    }
    /**
     * Loads one page of 20 items for a space tab. Tabs map to query types as follows: tab 0 to 1,
     * tab 1 to 4, tab 2 to 3, tab 3 to 2 and tab 4 to 5.
     */
    fun loadSpacePage(
        type: Int,
        userId: Int,
        callback: (Any?) -> Any?,
        owner: LifecycleOwner,
        isRefresh: Boolean
    ) {
        // Each tab keeps its own page counter and maps to a server query type
        var queryType: Int
        var value = 1
        when (type) {
            0 -> {
                if (isRefresh) {
                    pageOfType0 = 1
                } else {
                    pageOfType0++
                }
                value = pageOfType0
                queryType = 1
            }

            1 -> {
                if (isRefresh) {
                    pageOfType1 = 1
                } else {
                    pageOfType1++
                }
                value = pageOfType1
                queryType = 4
            }

            2 -> {
                if (isRefresh) {
                    pageOfType2 = 1
                } else {
                    pageOfType2++
                }
                value = pageOfType2
                queryType = 3
            }

            3 -> {
                if (isRefresh) {
                    pageOfType3 = 1
                } else {
                    pageOfType3++
                }
                value = pageOfType3
                queryType = 2
            }

            4 -> {
                if (isRefresh) {
                    pageOfType4 = 1
                } else {
                    pageOfType4++
                }
                value = pageOfType4
                queryType = 5
            }

            else -> {
                // Unknown types use page 1 and queryType 0 and touch no counter, so isRefresh has
                // no effect for them.
                queryType = 0
            }
        }
        val url = "/user/space/page"
        val params = MapUtils.paramsOf(
            "pageNo" to value,
            "pageSize" to 20,
            "queryType" to queryType,
            "queryUid" to userId
        )
        val handler = GalleryMapper(type, 0, callback)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求GET=$url")
        val getRequest = HttpRequestFactory.get(url)
        getRequest.prepare()
        val encodedParams = HttpManager.encodeParams(params)
        // The return value of addDataParam is used as the response type, which is read as
        // GalleryEntity.
        val pageType =
            RequestSigner.createParser(
                getRequest.param,
                "data",
                encodedParams,
                GalleryEntity::class.java,
                false
            )
        AppUtils.client(getRequest.toObservable(pageType), owner).subscribe(
            { r: ResponseNoData<GalleryEntity> ->
                handler(r.code, r.data, r.msg)
            },
            { e: Throwable ->
                if (!isRefresh) when (type) {
                    0 -> pageOfType0--
                    1 -> pageOfType1--
                    2 -> pageOfType2--
                    3 -> pageOfType3--
                    4 -> pageOfType4--
                }
                handler(-1, null, e.message.orEmpty())
            }
        )
    }
    /**
     * Sets the space background to backgroundUrl. A null or empty URL sends only the common params
     * and the signature, with no backgroundUrl key.
     */
    fun updateSpaceBackground(owner: LifecycleOwner, backgroundUrl: String?, callback: () -> Unit) {
        val url = "/user/updateUserSpaceBg"
        var map2: ParamMap<String, Any?>? = null
        if (backgroundUrl != null && backgroundUrl.length != 0) {
            map2 = MapUtils.paramsOf(
                "backgroundUrl" to backgroundUrl
            )
        }
        // AttentionCallback wraps the no-argument callback and receives the same code, data and
        // msg triple.
        val handler = AttentionCallback(callback, 0)
        val map = map2 ?: ParamMap(0)
        HttpManager.prepare(false)
        map.putAll(HttpManager.commonParams)
        // Here the signature comes from HttpManager.sign on the merged map, so sn is computed
        // after the common params are added.
        map["sn"] = HttpManager.sign(map)
        Logger2.log(4, "HttpManager", "请求POST=$url")
        CommonUtils.subscribeWithLifecycle(
            HttpRequestFactory.post(url),
            map,
            Any::class.java,
            false,
            owner
        ).subscribe(
            { r: ResponseNoData<Any?> ->
                handler(r.code, r.data, r.msg)
            },
            { e: Throwable ->
                handler(-1, null, e.message.orEmpty())
            }
        )
    }
    /**
     * Sends only the fields that were given. Null or empty strings, a null gender or switch, and
     * regionId 0 are left out, so a call with only nickname "a" posts nick plus the common params
     * and sn.
     */
    fun updateUserInfo(
        owner: LifecycleOwner,
        avatar: String? = null,
        gender: Int? = null,
        nickname: String? = null,
        birthday: String? = null,
        signature: String? = null,
        regionId: Int = 0,
        spaceCarSwitch: Boolean? = null,
        callback: (() -> Any?)? = null,
        mainCallback: MainCallback? = null
    ) {
        val url = "/user/update"
        val params = ParamMap<String, Any?>(0)
        if (!avatar.isNullOrEmpty()) params["avatar"] = avatar
        if (gender != null) params["gender"] = gender
        if (!nickname.isNullOrEmpty()) params["nick"] = nickname
        if (!birthday.isNullOrEmpty()) params["birth"] = birthday
        // regionId uses 0 rather than null as its unset value, so region 0 can never be sent.
        if (regionId != 0) params["regionId"] = regionId
        if (!signature.isNullOrEmpty()) params["userDesc"] = signature
        if (spaceCarSwitch != null) params["spaceCarSwitch"] = spaceCarSwitch
        val handler = UserInfoCallback(callback, mainCallback, 0)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求POST=$url")
        // The response is typed as UserInfoEntity and read as ResponseData rather than
        // ResponseNoData.
        CommonUtils.subscribeWithLifecycle(
            HttpRequestFactory.post(url),
            params,
            UserInfoEntity::class.java,
            false,
            owner
        ).subscribe(
            { r: ResponseData<UserInfoEntity> ->
                handler(r.code, r.data, r.msg)
            },
            { e: Throwable ->
                handler(-1, null, e.message.orEmpty())
            }
        )
    }
    fun uploadFile(
        owner: LifecycleOwner,
        file: File,
        busType: Int,
        callback: (Int, FileResultEntity?, String) -> Any?
    ) {
        val url = "/user/file/upload"
        val params = MapUtils.paramsOf("busType" to busType)
        val filePaths = arrayListOf(file)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "上传文件=$url")
        val postRequest = HttpRequestFactory.post(url)
        // Params are added as they are, without encodeParams, and the single file is attached as a
        // one-item list.
        postRequest.addAll(params)
        postRequest.addFiles(filePaths)
        // The observable is given this object through onProgress, so accept above runs for each
        // value that reaches it.
        val obs = postRequest.toObservable(typeOf<FileResultEntity?>().javaType)
            .onProgress(UserProfileApi)
        // Success and failure both reach the callback, and its return value is ignored here.
        // Failure passes -1, null and the error text.
        AppUtils.client(obs, owner).subscribe(
            { r: ResponseNoData<FileResultEntity?> ->
                callback(r.code, r.data, r.msg)
            },
            { e: Throwable ->
                callback(-1, null, e.message.orEmpty())
            }
        )
    }
}
