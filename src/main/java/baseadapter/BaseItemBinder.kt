package baseadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.AdapterDelegate
import app.adapter.BaseBindingAdapter

/**
 * The rows of one view type of a multi-type list ([app.adapter.BaseItemAdapter]), typed: a
 * subclass inflates its binding [VB] and fills it from an item [T].
 */
abstract class BaseItemBinder<VB : ViewBinding, T> : AdapterDelegate {
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindItem(binding: VB, position: Int, item: T)

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
        BaseBindingAdapter.BindingHolder(createBinding(LayoutInflater.from(context), parent))

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        bindItem((holder as BaseBindingAdapter.BindingHolder).binding as VB, position, item as T)
    }
}
