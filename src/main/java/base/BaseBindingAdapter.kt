package base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * A list adapter whose rows are view bindings of one type [VB] showing items of type [T]: a
 * subclass makes the binding in [onCreateBinding] and fills it in [onBindItem]; a partial change
 * (a payload) goes to [onBindPayload], which binds the whole row again unless overridden.
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T : Any>(items: List<T> = emptyList()) :
    BaseQuickAdapter<T, BaseBindingAdapter.BindingHolder<VB>>(items) {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun onCreateBinding(inflater: LayoutInflater, vg: ViewGroup): VB

    abstract fun onBindItem(binding: VB, position: Int, item: T)

    open fun onBindPayload(binding: VB, position: Int, item: T, payload: Any) {
        onBindItem(binding, position, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(onCreateBinding(LayoutInflater.from(context), parent))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int, item: T?) {
        if (item != null) onBindItem(holder.binding, position, item)
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int, item: T?, payloads: List<Any>) {
        if (item == null) return
        if (payloads.isEmpty()) {
            onBindItem(holder.binding, position, item)
        } else {
            for (payload in payloads) onBindPayload(holder.binding, position, item, payload)
        }
    }
}
