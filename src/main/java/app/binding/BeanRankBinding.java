package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the expand-bean rank popup (app.room.expandbean.ExpandBeanRankDialog): day/week tabs and the rank list. */
public class BeanRankBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView ivClose;
    public final android.widget.FrameLayout layoutDay;
    public final android.widget.FrameLayout layoutWeek;
    public final androidx.recyclerview.widget.RecyclerView rvRank;
    public final com.nw.nawa.voice.weight.StrokeTextView tvDay;
    public final com.nw.nawa.voice.weight.StrokeTextView tvWeek;
    public final android.view.View viewTop;

    public BeanRankBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivClose, android.widget.FrameLayout layoutDay, android.widget.FrameLayout layoutWeek, androidx.recyclerview.widget.RecyclerView rvRank, com.nw.nawa.voice.weight.StrokeTextView tvDay, com.nw.nawa.voice.weight.StrokeTextView tvWeek, android.view.View viewTop) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layoutDay = layoutDay;
        this.layoutWeek = layoutWeek;
        this.rvRank = rvRank;
        this.tvDay = tvDay;
        this.tvWeek = tvWeek;
        this.viewTop = viewTop;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
