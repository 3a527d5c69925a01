/*
 * Fetches a list of relation entries from the server, shows them in a popup and passes the tapped
 * one to a listener. initView sets up the RecyclerView with a lazily created adapter. It then
 * builds and signs a GET request to /relation/getPanelRelationList with relationType 0 and
 * subscribes to it under this dialog's lifecycle. Tapping a row calls onSelectListener and then
 * dismisses the dialog.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseBindingAdapter
import app.binding.CpGiftSelectBinding
import app.core.AnimationLoader
import app.collection.MapUtils
import app.gift.list.GiftCpSelectAdapter
import app.lifecycle.bindLifecycle
import app.medal.ResultHandler
import app.common.Logger2
import app.network.HttpManager
import app.request.setDefaultHandler
import app.task.RequestSigner
import app.topup.ResultDispatcher
import app.ui.base.BaseBindingPopup
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.gift.level.entity.GiftCpSelectEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.rentarex.HttpRequestFactory

class CpGiftSelectDialog(context: Activity) : BaseBindingPopup<CpGiftSelectBinding>(context) {

    private val cpGiftLevelSelectAdapter by lazy {
        GiftCpSelectAdapter()
    }
    /**
     * Called with the tapped entity just before dismissal; when it is null, a tap still dismisses
     * the dialog.
     */
    var onSelectListener: ((GiftCpSelectEntity) -> Unit)? = null

    override fun getLogTag() = "CpGiftSelectDialog"

    override fun getImplLayoutId() = R.layout.cp_gift_select

    override fun getViewBinding(): CpGiftSelectBinding = CpGiftSelectBinding.bind(popupImplView)

    @OptIn(ExperimentalStdlibApi::class)
    override fun initView() {
        super.initView()
        mViewBinding?.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@CpGiftSelectDialog.cpGiftLevelSelectAdapter
                // With no item animator, list updates are applied without change animations.
                itemAnimator = null
                setHasFixedSize(true)
            }
            cpGiftLevelSelectAdapter.setDefaultHandler(::onItemClick)
            val onLoaded = { list: MutableList<GiftCpSelectEntity> -> onListLoaded(list) }
            val params = MapUtils.paramsOf("relationType" to 0)
            val callback = ResultHandler(14, ResultDispatcher(7, this@CpGiftSelectDialog))
            HttpManager.prepare(false)
            // signs the request parameters under the "sn" key
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/relation/getPanelRelationList")
            val request = HttpRequestFactory.get("/relation/getPanelRelationList")
            request.prepare()
            // Encoding runs after signing, so the encoded "data" string includes what the signer
            // wrote into params.
            val data = HttpManager.encodeParams(params)
            request.param.add(data, "data")
            // The subscription is bound to this dialog's lifecycle, and both the success and the
            // error path wrap the same callback.
            bindLifecycle(
                request.toObservable(typeOf<MutableList<GiftCpSelectEntity>>().javaType),
                this@CpGiftSelectDialog
            ).subscribe(AnimationLoader(18, callback), AnimationLoader(17, callback))
        }
    }

    private fun onItemClick(
        baseAdapter: BaseBindingAdapter,
        view: View?,
        position: Int
    ) {
        // A position at or past the end of the current list is ignored, so the listener is not
        // called and the dialog stays open.
        if (cpGiftLevelSelectAdapter.items.size > position) {
            val item = cpGiftLevelSelectAdapter.items[position]
            onSelectListener?.invoke(item as GiftCpSelectEntity)
            dismiss()
        }
    }

    /**
     * Replaces the adapter's whole list rather than appending to it.
     */
    fun onListLoaded(items: MutableList<GiftCpSelectEntity>) {
        cpGiftLevelSelectAdapter.submitList(items)
    }
}
