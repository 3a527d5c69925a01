/*
 * Handles both steps of buying a custom room background, chosen by kind. Any kind other than 0
 * receives an upload result holding a FileResultEntity. On code 200 it posts the fragment's bgName
 * and the returned url to /room/bg/buyDalvoTec and routes that reply to a new handler of kind 0.
 * Kind 0 dismisses the loading state and shows a toast. On 200 it also opens
 * DalvoTecHistoryFragment and pops the add page.
 */
package app.dalvotec

import app.mall.mine.CallbackDispatcher
import app.mall.mine.ResponseDispatcher
import app.network.HttpManager
import app.task.RequestSigner
import app.util.pair.CallbackInterface
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.FileResultEntity
import app.common.Logger2
import app.util.ToastUtils
import app.collection.MapUtils
import net.rentarex.HttpRequestFactory
import app.lifecycle.bindToDestroy
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class BgResultHandler(
    private val fragment: DalvoTecAddFragment,
    private val kind: Int
) : CallbackInterface<Int, Any?, String, Unit> {

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(code: Int, data: Any?, msg: String) {
        when (kind) {
            0 -> {
                fragment.dismissLoading()
                if (code == 200) {
                    ToastUtils.show(R.string.cancelSuccess)
                    fragment.navigateTo(DalvoTecHistoryFragment())
                    fragment.popBack()
                } else {
                    fragment.dismissLoading()
                    ToastUtils.show(R.string.purchase_fail)
                }
            }

            else -> {
                // The cast is nullable, so null data gives a null entity and a null imageUrl
                // instead of throwing.
                val entity = data as FileResultEntity?
                if (code == 200) {
                    val bgName = fragment.bgName
                    val imageUrl = entity?.url
                    val rs = BgResultHandler(fragment, 0)
                    val params = MapUtils.paramsOf(
                        "bgName" to bgName,
                        "bgUrl" to imageUrl,
                    )
                    HttpManager.prepare(false)
                    // Signing runs on params before encodeParams turns them into the request body
                    // at the addAll step.
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "请求POST=/room/bg/buyDalvoTec")
                    val request = HttpRequestFactory.post("/room/bg/buyDalvoTec")
                    request.prepare()
                    request.addAll(HttpManager.encodeParams(params))
                    val typeRef = typeOf<Any>()
                    // Success and error both go to the same kind-0 handler rs, and the
                    // subscription is tied to the fragment through bindToDestroy.
                    request.toObservable(typeRef.javaType).bindToDestroy(fragment).subscribe(CallbackDispatcher(28, rs), ResponseDispatcher(27, rs))
                } else {
                    fragment.dismissLoading()
                    ToastUtils.show(R.string.purchase_fail)
                }

            }
        }

    }
}
