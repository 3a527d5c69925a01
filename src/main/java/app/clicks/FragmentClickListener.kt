package app.clicks

import android.view.View
import app.common.Logger2
import app.family.ui.FamilyCreateFragment
import app.family.ui.FamilyResultCallback
import app.network.HttpManager
import app.task.RequestSigner
import app.text.CommonUtils
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import net.rentarex.HttpRequestFactory

/**
 * Clicks on a page's buttons, by kind:
 * 9: the family creation page's submit: sends the cover, name and introduction
 *    (POST /family/createFamily, keys as /family/updateFamily names them); FamilyResultCallback 0
 *    takes the new family.
 */
class FragmentClickListener(private val kind: Int, private val owner: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            9 -> {
                val page = owner as FamilyCreateFragment
                val callback = FamilyResultCallback(page, 0)
                val path = "/family/createFamily"
                val params = app.collection.MapUtils.paramsOf(
                    "title" to page.name.trim(),
                    "desc" to page.introduction.trim(),
                    "frontCover" to page.logoUrl,
                )
                page.showLoading(true)
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=$path")
                CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post(path), params, FamilyEntity::class.java, false, page.viewLifecycleOwner)
                    .subscribe({ data: Any? -> callback.invoke(200, data, "") },
                        { error: Any? -> HttpManager.handleRequestError(path, error as Throwable?, callback) })
            }
        }
    }
}
