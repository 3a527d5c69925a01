package app.binding;

import androidx.annotation.NonNull;

/** The expand-bean rank popup's views under the name PrizeClickListener uses: the same views as BeanRankBinding. */
public final class ExpandBeanRankBinding extends BeanRankBinding {
    public ExpandBeanRankBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivClose, android.widget.FrameLayout layoutDay, android.widget.FrameLayout layoutWeek, androidx.recyclerview.widget.RecyclerView rvRank, com.nw.nawa.voice.weight.StrokeTextView tvDay, com.nw.nawa.voice.weight.StrokeTextView tvWeek, android.view.View viewTop) {
        super(rootView, ivClose, layoutDay, layoutWeek, rvRank, tvDay, tvWeek, viewTop);
    }
}
