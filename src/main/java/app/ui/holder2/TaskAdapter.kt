package app.ui.holder2

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyTaskEntity

/** The family task page's rows (FamilyTaskEntity): the family level and task progress and the scores a sign-in and a chat give. */
class TaskAdapter : BaseBindingAdapter() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(context)
        val pad = ResourceUtils.dp2px(16f)
        text.setPadding(pad, pad, pad, pad)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val task = item as FamilyTaskEntity? ?: return
        (holder.itemView as TextView).text = holder.itemView.context.getString(
            R.string.family_task_summary, task.familyLevel, task.familyCurrentValue.toInt(), task.familyMaxValue.toInt(),
            task.taskCurrentValue.toInt(), task.taskMaxValue.toInt(), task.signScore, task.chatScore
        )
    }
}
