package holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Row holder of TrackItemDelegate: a seat user's avatar, head wear and badge. */
class TrackItemHolder(parent: ViewGroup, val binding: UserBadgeRowBinding = UserBadgeRowBinding.inflate(parent)) :
    RecyclerView.ViewHolder(binding.root)
