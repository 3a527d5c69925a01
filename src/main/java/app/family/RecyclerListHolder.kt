package app.family

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftTabBinding

/** A page of the family rules dialog's pager (FamilyRuleTabAdapter): one list in [binding]. */
class RecyclerListHolder private constructor(val binding: GiftTabBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup?) : this(GiftTabBinding.inflate(LayoutInflater.from(parent!!.context), parent, false))
}
