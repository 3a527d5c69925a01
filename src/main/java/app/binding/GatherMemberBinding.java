package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of dialog_gather_mic_member_list (the members to gather onto mics), looked up by GatherMemberDialog. */
public final class GatherMemberBinding implements ViewBinding {
    @NonNull public final BLConstraintLayout root;
    @NonNull public final ImageView imageClose;
    @NonNull public final RecyclerView rvGatherMic;
    @NonNull public final SmartRefreshLayout smartRefreshLayout;
    @NonNull public final TextView tvGatherNumHint;
    @NonNull public final TextView tvGatherNumSetting;
    @NonNull public final TextView tvGatherNumTitle;

    public GatherMemberBinding(@NonNull BLConstraintLayout root, @NonNull ImageView imageClose, @NonNull RecyclerView rvGatherMic,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvGatherNumHint, @NonNull TextView tvGatherNumSetting,
            @NonNull TextView tvGatherNumTitle) {
        this.root = root;
        this.imageClose = imageClose;
        this.rvGatherMic = rvGatherMic;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvGatherNumHint = tvGatherNumHint;
        this.tvGatherNumSetting = tvGatherNumSetting;
        this.tvGatherNumTitle = tvGatherNumTitle;
    }

    @NonNull
    @Override
    public BLConstraintLayout getRoot() {
        return root;
    }
}
