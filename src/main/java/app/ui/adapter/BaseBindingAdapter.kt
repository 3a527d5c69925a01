package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are view bindings of one type [VB] showing items of type [T]: a subclass
 * makes the binding in [createViewBinding] and fills it in [bindItem]; a click on a row goes to the
 * handler set with [setDefaultHandler].
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T> : RecyclerView.Adapter<BaseBindingAdapter.Holder<VB>>() {

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    val items = ArrayList<T>()
    private var handler: ((BaseBindingAdapter<VB, T>, View, Int) -> Unit)? = null

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindItem(binding: VB, position: Int, entity: T)

    /** Shows [list] in place of the items shown so far. */
    fun submitList(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    /** Sets what a click on a row does: it gets this adapter, the row's view and its position. */
    fun setDefaultHandler(handler: (BaseBindingAdapter<VB, T>, View, Int) -> Unit) {
        this.handler = handler
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> =
        Holder(createViewBinding(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        bindItem(holder.binding, position, items[position])
        holder.itemView.setOnClickListener { v ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) handler?.invoke(this, v, at)
        }
    }
}
