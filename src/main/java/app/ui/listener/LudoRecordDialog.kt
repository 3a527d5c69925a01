package app.ui.listener

import android.content.Context
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.RecyclerView
import app.taltenor.ResponseCallback
import app.ui.listener.ListDialog
import app.ui2.CallbackAdapter
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.ludo.entity.LudoRecordEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import voice.room.adapter.LudoRecordAdapter

/** The popup that lists the user's Ludo records (GET /ludo/game/record, 20 a page) page by page. */
class LudoRecordDialog(context: Context) : ListDialog(context) {
    val recordAdapter = LudoRecordAdapter()

    override fun titleRes(): Int = R.string.s2_ludo_records

    override fun listAdapter(): RecyclerView.Adapter<*> = recordAdapter

    override fun putRows(refresh: Boolean, list: List<*>): Boolean {
        if (refresh) recordAdapter.submitList(list) else recordAdapter.addAll(list)
        return recordAdapter.items.isEmpty()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onLoad(page: Int) {
        // Kind 15 hands the page on with whether a full page (20) came back; a failure (CallbackAdapter 14) gives an
        // empty one.
        val handler = ResponseCallback(15, { list: List<Any?>, hasMore: Boolean -> updateRecords(page == 1, list, hasMore) })
        val params = arrayMapOf<String, Any>("pageNo" to page, "pageSize" to 20)
        signedGet("/ludo/game/record", params, typeOf<List<LudoRecordEntity>>().javaType, CallbackAdapter(3, handler), CallbackAdapter(14, handler))
    }
}
