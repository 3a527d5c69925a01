package eb

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.AdapterDelegate
import app.adapter.BaseBindingAdapter

/**
 * The rows of one view type of a multi-type list, each a view binding: a
 * subclass inflates the row's binding and fills it from the item.
 */
abstract class BindingAdapterDelegate : AdapterDelegate {
    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup): ViewBinding

    abstract fun bind(viewBinding: ViewBinding, position: Int, item: Any)

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
        BaseBindingAdapter.BindingHolder(createBinding(LayoutInflater.from(context), parent))

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        bind((holder as BaseBindingAdapter.BindingHolder).binding, position, item!!)
    }
}
