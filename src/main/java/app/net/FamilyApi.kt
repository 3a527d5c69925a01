/*
 * Wraps family-related endpoints as LifecycleOwner calls. Most build a parameter map, call
 * HttpManager.prepare, sign the map with the common params under "sn", log the method and path,
 * and send. GET calls build the request with xe.i_2.c, encode the params and bind the parsed
 * response to the owner's lifecycle. POST calls either use S0.FormPost.send with the raw map or
 * put the encoded map in the request body. Each call ends with t given two wrappers around the
 * caller's callback; in updateFamily the second one handles failures. The member list keeps its
 * page number in the file-level memberPageNo between calls.
 */
@file:JvmName("FamilyApiKt")

package app.net

import app.lifecycle.LifecycleBinder
import app.task.RequestSigner

import androidx.lifecycle.LifecycleOwner
import app.dispatch.CallbackDispatcher
import app.factory.EntityCallback
import app.factory.ResultCallback
import app.factory.UploadCallback
import app.mapper.ValueMapper
import app.network.HttpManager
import app.quanofen.PageLoadCallback
import app.relay.CallbackRelay
import com.google.android.gms.internal.measurement.A_2
import com.netease.yunxin.artemis.ArtemisTask.b_2
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import notice.chat.NoticeResponseHandler
import java.util.ArrayList
import app.common.Logger2

@JvmField
var pageNoFirst: Int = 1

// page number of the member list, reset on refresh
@JvmField
var memberPageNo: Int = 1

@JvmField
var listPageNo: Int = 1

/**
 * A single map held for the whole process and shared by every reader; updateFamily builds its own
 * map the same way instead of reusing it.
 */
@JvmField
val emptyParams = V.f_2<String, Any>(0)

/**
 * GET 检查聊天类容
 */
fun LifecycleOwner.checkChatContent(familyId: Int, inputText: String, type: Int, callback: () -> Any?) {
    val params = V.i_2.b("familyId" to familyId, "inputText" to inputText, "type" to type)
    val resultCallback = ResultCallback(callback, 3)
    // prepare(false) runs before signing here and in most calls below; hasApplyFamily does not
    // call it.
    HttpManager.prepare(false)
    // Signing comes after the map is complete. In updateFamily the optional fields are likewise
    // put before this call.
    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/checkChatContent")
    // Throughout this file, xe.i_2.c is paired with GET log lines and xe.i_2.d with POST ones.
    val request = xe.i_2.c("/family/checkChatContent")
    request.b()
    val data = HttpManager.encodeParams(params)
    // The parser is given the encoded params under "data" and Any as the result class, and the
    // request is bound to this owner's lifecycle.
    LifecycleBinder.bind(request.e(RequestSigner.createParser(request.d, "data", data, Any::class.java, false)), this)
        .t(CallbackDispatcher(5, resultCallback), CallbackRelay(14, resultCallback))
}

/**
 * GET 是否申请过公会
 */
fun LifecycleOwner.hasApplyFamily(callback: (Any?) -> Unit) {
    val responseHandler = NoticeResponseHandler(callback, 6)
    // Takes no input from the caller. The params come from fc.g_2.e(0, false), and the encoded
    // data is set on request.d under "data" before a Boolean parser is attached.
    val params = fc.g_2.e(0, false)
    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/hasApplyFamily")
    val request = xe.i_2.c("/family/hasApplyFamily")
    request.b()
    val data = HttpManager.encodeParams(params)
    request.d.a(data, "data")
    LifecycleBinder.bind(request.e(sd.u_2.b(Boolean::class, false)), this)
        .t(CallbackRelay(15, responseHandler), b_2(16, responseHandler))
}

/**
 * GET 用户公会详情
 */
fun LifecycleOwner.getFamilyDetails(familyId: Int, callback: (Any?, Any?, Any?) -> Unit) {
    val params = V.i_2.b("familyId" to familyId)
    HttpManager.prepare(false)
    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/details")
    val request = xe.i_2.c("/family/details")
    request.b()
    val data = HttpManager.encodeParams(params)
    // The same three-argument callback is wrapped twice, once for each handler passed to t.
    LifecycleBinder.bind(request.e(RequestSigner.createParser(request.d, "data", data, FamilyEntity::class.java, false)), this)
        .t(EntityCallback(callback, 1), UploadCallback(callback, 3))
}

/**
 * GET 查询用户公会信息
 */
fun LifecycleOwner.getFamilyInfo(targetUid: Int, callback: (Any?, Any?) -> Unit) {
    val params = V.i_2.b("targetUid" to targetUid)
    // The wrapper keeps targetUid next to the callback, so the result can be matched to the user
    // it was asked for.
    val familyCallback = FamilyCallback(targetUid, callback)
    HttpManager.prepare(false)
    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/info")
    val request = xe.i_2.c("/family/info")
    request.b()
    val data = HttpManager.encodeParams(params)
    LifecycleBinder.bind(request.e(RequestSigner.createParser(request.d, "data", data, FamilyEntity::class.java, false)), this)
        .t(CallbackDispatcher(10, familyCallback), CallbackRelay(18, familyCallback))
}

/**
 * GET 公会成员列表
 */
fun LifecycleOwner.getFamilyMemberList(isRefresh: Boolean, familyId: Int, pageSize: Int, callback: (Any?, Any?) -> Unit) {
    // Refresh restarts at page 1, and load-more asks for the next page. For example, two
    // load-mores after a refresh request pages 2 and 3, and the next refresh goes back to 1. The
    // counter is file-wide, so it is shared by every family and owner, and it advances before the
    // request whatever the outcome.
    memberPageNo = if (isRefresh) {
        1
    } else {
        memberPageNo + 1
    }
    val params = V.i_2.b("pageNo" to memberPageNo, "familyId" to familyId, "pageSize" to pageSize)
    val pageCallback = PageLoadCallback(callback, 1)
    HttpManager.prepare(false)
    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/family/member/list")
    val request = xe.i_2.c("/family/member/list")
    request.b()
    val data = HttpManager.encodeParams(params)
    request.d.a(data, "data")
    // Passes FamilyMemberEntity together with List, so the response is parsed as a list of member
    // entities.
    RequestSigner.request(FamilyMemberEntity::class.java, List::class.java, false, request, this)
        .t(CallbackDispatcher(12, pageCallback), CallbackRelay(20, pageCallback))
}

/**
 * POST 公会签到
 */
fun LifecycleOwner.signFamily(familyId: Int, type: Int, callback: () -> Unit) {
    val params = V.i_2.b("familyId" to familyId, "type" to type)
    val resultCallback = ResultCallback(callback, 2)
    HttpManager.prepare(false)
    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/family/sign")
    // FormPost receives the unencoded map directly, so encodeParams is not called on this path.
    S0.FormPost.send(xe.i_2.d("/family/sign"), params, Any::class.java, false, this)
        .t(b_2(21, resultCallback), CallbackDispatcher(13, resultCallback))
}

/**
 * POST 公会申请或取消申请
 */
fun LifecycleOwner.applyOrCancelJoin(familyId: Int, isApply: Boolean, callback: (Any?, Any?, Any?) -> Unit) {
    // The chosen url is used for the log, the request and UrlErrorCallback, so an error is
    // reported under the same path that was called.
    val url: String = if (isApply) "/family/applyJoin" else "/family/cancelJoin"
    val params = V.i_2.b("familyId" to familyId)
    HttpManager.prepare(false)
    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=" + url)
    val request = xe.i_2.d(url)
    request.b()
    // The encoded params go into the request body, and the response is parsed as Int.
    request.f(HttpManager.encodeParams(params))
    LifecycleBinder.bind(request.e(sd.u_2.b(Int::class, false)), this)
        .t(UploadCallback(callback, 4), UrlErrorCallback(url, callback, 0))
}

/**
 * POST 踢出公会
 */
fun LifecycleOwner.kickOutFamily(familyId: Int, memberList: ArrayList<Int?>, callback: (Any?) -> Unit) {
    // Each id is converted by ValueMapper(14) and joined with Kotlin's default ", " separator;
    // null entries are passed to the transform too.
    val memberIds = memberList.joinToString(transform = ValueMapper(14))
    val params = V.i_2.b("familyId" to familyId, "memberIds" to memberIds)
    val responseHandler = NoticeResponseHandler(callback, 5)
    HttpManager.prepare(false)
    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/family/kickOutFamily")
    S0.FormPost.send(xe.i_2.d("/family/kickOutFamily"), params, Any::class.java, false, this)
        .t(CallbackDispatcher(17, responseHandler), CallbackRelay(25, responseHandler))
}

/**
 * POST 设置/取消公会管理员
 */
fun setFamilyManager(familyId: Int, targetUid: Int, callback: (Any?) -> Unit, owner: LifecycleOwner, isSet: Boolean) {
    // Not an extension: the owner comes as the last argument and is what the request is tied to.
    // The url choice also feeds A_2, which gets the same path.
    val url: String = if (isSet) "/family/setManager" else "/family/removeManager"
    val params = V.i_2.b("familyId" to familyId, "targetUid" to targetUid)
    val responseHandler = NoticeResponseHandler(callback, 7)
    HttpManager.prepare(false)
    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=" + url)
    S0.FormPost.send(xe.i_2.d(url), params, Any::class.java, false, owner)
        .t(CallbackRelay(28, responseHandler), A_2(3, url, responseHandler, false))
}

/**
 * POST 修改成员禁言时长
 */
fun LifecycleOwner.updateMuteType(familyId: Int, targetUid: Int, muteType: Int, callback: (Any?) -> Unit) {
    val params = V.i_2.b("familyId" to familyId, "targetUid" to targetUid, "muteType" to muteType)
    val responseHandler = NoticeResponseHandler(callback, 8)
    HttpManager.prepare(false)
    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/family/member/muteType/update")
    S0.FormPost.send(xe.i_2.d("/family/member/muteType/update"), params, Any::class.java, false, this)
        .t(b_2(28, responseHandler), CallbackDispatcher(21, responseHandler))
}

/**
 * POST 修改公会信息
 */
fun LifecycleOwner.updateFamily(
    familyId: Int,
    name: String? = null,
    desc: String? = null,
    frontCover: String? = null,
    callback: (Any?) -> Unit
) {
    // Only non-empty optional fields are sent, and name goes under the key "title". For example,
    // name "A" with desc "" gives {familyId, title = "A"}. All fields are put before the map is
    // signed.
    val params = V.f_2<String, Any>(0).apply {
        put("familyId", familyId)
        name?.takeIf { it.isNotEmpty() }?.let { put("title", it) }
        desc?.takeIf { it.isNotEmpty() }?.let { put("desc", it) }
        frontCover?.takeIf { it.isNotEmpty() }?.let { put("frontCover", it) }
    }
    val responseHandler = NoticeResponseHandler(callback, 9)
    HttpManager.prepare(false)
    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
    Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/family/updateFamily")
    // CallbackAdapter kind 0 reports a failure to HttpManager.handleRequestError with
    // "/family/updateFamily" and this handler.
    S0.FormPost.send(xe.i_2.d("/family/updateFamily"), params, Any::class.java, false, this)
        .t(ActionCallback(0, responseHandler), CallbackAdapter(0, responseHandler))
}
