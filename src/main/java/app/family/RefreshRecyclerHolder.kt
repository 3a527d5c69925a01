package app.family

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FamilyTabBinding

/** The family detail page's member tab (FamilyTabAdapter): a refreshable list in [binding]. */
class RefreshRecyclerHolder private constructor(val binding: FamilyTabBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup?) : this(FamilyTabBinding.inflate(LayoutInflater.from(parent!!.context), parent))
}
