package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** The views of fragment_family_task (FamilyTaskFragment): back, join and more icons and the task list. */
public final class FamilyTaskBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivJoin;
    @NonNull public final ImageView ivMore;
    @NonNull public final RecyclerView rvTask;

    public FamilyTaskBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack, @NonNull ImageView ivJoin,
            @NonNull ImageView ivMore, @NonNull RecyclerView rvTask) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivJoin = ivJoin;
        this.ivMore = ivMore;
        this.rvTask = rvTask;
    }

    @NonNull
    public static FamilyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_family_task, null, false);
        return new FamilyTaskBinding((ConstraintLayout) view, view.findViewById(R.id.iv_back), view.findViewById(R.id.iv_join),
                view.findViewById(R.id.iv_more), view.findViewById(R.id.rv_task));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
