package app.room.expandbean

import android.content.Context
import android.view.View
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.RecyclerView
import api.callback.SwitchCallback
import app.adapter.BaseBindingAdapter
import app.home.ActionDispatcher
import app.room.callback.RoomStateManager
import app.room.game.BeanPrizeAdapter
import app.ui.listener.ListDialog
import app.util.ToastUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanPrizeEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** The popup that lists the bean game's rewards (/lottery/rewardList); a tapped prize becomes the selected one. */
class ExpandBeanRewardDialog(context: Context) : ListDialog(context) {
    /** The position of the selected prize; -1 for none. */
    var selectedPosition = -1

    val prizeAdapter = BeanPrizeAdapter()

    override fun titleRes(): Int = R.string.s2_expand_bean_rewards

    override fun listAdapter(): RecyclerView.Adapter<*> = prizeAdapter

    @Suppress("UNCHECKED_CAST")
    override fun putRows(refresh: Boolean, list: List<*>): Boolean {
        if (refresh) prizeAdapter.submitList(list as List<BeanPrizeEntity>) else prizeAdapter.addAll(list as List<BeanPrizeEntity>)
        return prizeAdapter.items.isEmpty()
    }

    /** The rewards come as one list: no later page. */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onLoad(page: Int) {
        val onResult = SwitchCallback(26, { code: Any?, data: Any?, msg: Any? ->
            if (code != 200) ToastUtils.show(msg?.toString())
            updateRecords(true, data as List<*>?, false)
        })
        val params = arrayMapOf<String, Any>("roomUid" to RoomStateManager.roomUid())
        signedGet("/lottery/rewardList", params, typeOf<List<BeanPrizeEntity>>().javaType, ActionDispatcher(25, onResult), ActionDispatcher(26, onResult))
    }

    companion object {
        /** Selects the tapped prize and redraws the rows whose selection changed. */
        @JvmStatic
        fun onPrizeItemClick(dialog: ExpandBeanRewardDialog, adapter: BaseBindingAdapter, view: View, position: Int) {
            val previous = dialog.selectedPosition
            dialog.selectedPosition = position
            if (previous >= 0) adapter.notifyItemChanged(previous)
            adapter.notifyItemChanged(position)
        }
    }
}
