package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * The family member operation confirm dialog (dialog_family_opt_member_tips): the members, the
 * cancel and confirm buttons and the operation's title.
 */
public final class FamilyOptMemberTipsBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;
    public final RecyclerView memberList;
    public final BLTextView btnCancel;
    public final TextView btnConfirm;
    public final TextView tvMemberName;

    public FamilyOptMemberTipsBinding(@NonNull BLConstraintLayout rootView, RecyclerView memberList, BLTextView btnCancel,
            TextView btnConfirm, TextView tvMemberName) {
        this.rootView = rootView;
        this.memberList = memberList;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvMemberName = tvMemberName;
    }

    @NonNull
    @Override
    public BLConstraintLayout getRoot() {
        return rootView;
    }
}
