package app.room.expandbean

import android.content.Context
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.RecyclerView
import api.callback.SwitchCallback
import app.dispatch4.CallbackDispatcher
import app.room.callback.RoomStateManager
import app.room.game.BeanRecordAdapter
import app.ui.listener.ListDialog
import app.util.ToastUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanRecordEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** The popup that lists the player's bean records (/lottery/beanRecordList) page by page. */
class ExpandBeanRecordDialog(context: Context) : ListDialog(context) {
    val recordAdapter = BeanRecordAdapter()

    override fun titleRes(): Int = R.string.s2_expand_bean_records

    override fun listAdapter(): RecyclerView.Adapter<*> = recordAdapter

    @Suppress("UNCHECKED_CAST")
    override fun putRows(refresh: Boolean, list: List<*>): Boolean {
        if (refresh) recordAdapter.submitList(list as List<BeanRecordEntity>) else recordAdapter.addAll(list as List<BeanRecordEntity>)
        return recordAdapter.items.isEmpty()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onLoad(page: Int) {
        val onResult = SwitchCallback(26, { code: Any?, data: Any?, msg: Any? ->
            val list = data as List<*>?
            if (code != 200) ToastUtils.show(msg?.toString())
            // A page shorter than PAGE_SIZE is the last one.
            updateRecords(page == 1, list, list != null && list.size >= PAGE_SIZE)
        })
        val params = arrayMapOf<String, Any>("roomUid" to RoomStateManager.roomUid(), "pageNo" to page, "pageSize" to PAGE_SIZE)
        signedGet("/lottery/beanRecordList", params, typeOf<List<BeanRecordEntity>>().javaType, CallbackDispatcher(4, onResult), CallbackDispatcher(5, onResult))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
