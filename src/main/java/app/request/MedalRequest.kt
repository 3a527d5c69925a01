package app.request

import androidx.lifecycle.LifecycleOwner
import app.collection.MapUtils
import app.common.Logger2
import app.factory.RouteCallback
import app.network.HttpManager
import app.task.RequestSigner
import app.util.AppUtils
import com.nw.nawa.voice.business.medal.entity.MedalSpaceEntity
import net.rentarex.HttpRequestFactory

/** The medal requests of the medal screens. */
object MedalRequest {

    /**
     * Asks for [targetUid]'s medal level info (/medal/level/info) while [owner] lives, and hands
     * (code, entity or null, message) to [callback] (MedalSpaceDialog's header).
     */
    @JvmStatic
    fun getMedalSpaceInfo(owner: LifecycleOwner, targetUid: Int, callback: (Int, MedalSpaceEntity?, String) -> Any?) {
        val params = MapUtils.paramsOf("targetUid" to targetUid)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/medal/level/info")
        val request = HttpRequestFactory.post("/medal/level/info")
        request.prepare()
        request.addAll(HttpManager.buildParams(params))
        val result: (Any?, Any?, Any?) -> Any? = { code, data, msg ->
            callback(code as Int, data as MedalSpaceEntity?, msg as String? ?: "")
        }
        AppUtils.bindToDestroy(request.toObservable(MedalSpaceEntity::class.java), owner)
            .subscribe(RouteCallback(result, 7), RouteCallback(result, 8))
    }
}
