/*
 * Acts on a selection by kind: kind 0 sends a chosen language to the server, and other kinds open
 * the family list. The host's loading indicator links the two paths. The language path shows it,
 * and the family path dismisses the one shown before the family lookup.
 */
package app.mine

import app.chat.ResultHandler
import app.dispatch5.ActionCallback
import app.heartbeat.ErrorCallback
import app.family.ui.FamilyListFragment
import app.network.HttpManager
import app.task.RequestSigner
import app.collection.MapUtils
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.me.entity.LanguageEntity
import app.common.Logger2
import net.rentarex.HttpRequestFactory
import app.lifecycle.LifecycleBinder
import types.TypeHelper

/**
 * Kind 0 handles a language pick. Any other kind opens the family list with the given entity
 * (the family the user applied to, if any; may be null) as its joined entity.
 */
class SelectionCallback(val host: MineFragment, val kind: Int): (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when(kind) {
            0 -> {
                val entity = data as LanguageEntity
                // 点击了改变语言的事件
                val tip = entity.content
                host.showLoading(true)
                // The display label is matched exactly against fixed names; any unmatched label,
                // English included, sends en-US.
                val lang = when(tip) {
                    "Indonesia" -> "id-ID"  // 印尼语
                    "Espa\u00f1ol" -> "es-ES"    // 西班牙
                    "\u0628\u0627\u0644\u0639\u0631\u0628\u064a\u0629" -> "ar-AE"    // 阿拉伯语
                    "Portugu\u00eas" -> "pt-BR"   // 葡萄牙语
                    "T\u00fcrk\u00e7e" -> "tr-TR"   // 土耳其语
                    else -> "en-US"   // English
                }

                val url = "/user/live/updateUserLang"
                val lifecycleOwner = host.viewLifecycleOwner
                // Server success and server failure both end in this handler, which is given the
                // chosen tag.
                val handler = ResultHandler(26, host, lang)
                val params = MapUtils.paramsOf("newLang" to lang)
                HttpManager.prepare(false)
                // 参数签名
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/user/live/updateUserLang")
                val request = HttpRequestFactory.postJson(url)
                request.prepare()
                request.addAll(HttpManager.buildParams(params))
                LifecycleBinder.bind(request.toObservable(TypeHelper.typeOf(Any::class, false)), lifecycleOwner)
                    .subscribe(ActionCallback(14, handler), ErrorCallback(16, handler))
            }
            else -> {
                // Null is accepted here, and the list then opens with no joined entity.
                val familyEntity = data as FamilyEntity?
                // 打开用户公会的页面
                host.dismissLoading()
                host.getMainFragment().startFragment(FamilyListFragment().apply {
                    joinedEntity = familyEntity          // 设置公会信息
                })
            }
        }
    }
}
