package app.family

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FamilyRankBinding

/** A family detail page's member rank tab (FamilyRankAdapter): its views in [binding]. */
class DetailPanelHolder private constructor(val binding: FamilyRankBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup?) : this(FamilyRankBinding.inflate(LayoutInflater.from(parent!!.context), parent))
}
