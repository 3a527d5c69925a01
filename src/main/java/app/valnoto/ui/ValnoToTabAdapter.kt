package app.valnoto.ui

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapterkit.ItemTypeResolver
import base.BaseItemBinder

/**
 * The pages of the lucky bag dialog as built by kind 15 of app.action.LambdaDispatcher: each view
 * type has its page binder (addItemType), and itemTypeResolver tells the type of each page in
 * [items]; without one every page has type 0.
 */
class ValnoToTabAdapter : RecyclerView.Adapter<ValnoToTabAdapter.PageHolder>() {
    private val binders = SparseArray<BaseItemBinder>()
    var itemTypeResolver: ItemTypeResolver? = null
    val items = ArrayList<Any>()

    class PageHolder(val binding: ViewBinding, val type: Int) : RecyclerView.ViewHolder(binding.root)

    fun addItemType(viewType: Int, binder: BaseItemBinder): ValnoToTabAdapter {
        binders.put(viewType, binder)
        return this
    }

    override fun getItemViewType(position: Int): Int = itemTypeResolver?.getItemTypeId(position, items) ?: 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(binders.get(viewType).createBinding(LayoutInflater.from(parent.context), parent), viewType)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        binders.get(holder.type).bindItem(holder.binding, position, items[position])
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        for (payload in payloads) {
            binders.get(holder.type).updatePayload(holder.binding, items[position], payload)
        }
    }
}
