package visitor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The holder of one visitor (or liker) row, inflated into [parent]; VisitorAdapter binds [views]. */
class VisitorViewHolder(
    parent: ViewGroup,
    val views: VisitorItemBinding = VisitorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(views.root)
