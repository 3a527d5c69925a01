package app.ui.delegate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One item type of a multi-type list: makes the type's holder and binds an item of type [T] to it. */
interface AdapterDelegate<T, VH : RecyclerView.ViewHolder> {
    fun onCreateViewHolder(context: Context, parent: ViewGroup): VH

    fun onBindViewHolder(holder: VH, position: Int, data: T?)
}
