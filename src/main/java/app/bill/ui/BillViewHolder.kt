package app.bill.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The holder of one bill row, inflated into [parent]. */
class BillViewHolder(
    parent: ViewGroup,
    val binding: BillItemBinding = BillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root)
