/*
 * Handles a tap on a child view in an application-list row: it looks up the member at that
 * position and passes it to auditMember, with mode 0 sending 1 and any other mode sending 0.
 */
package app.family.ui;

import android.view.View;

import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity;

import app.adapter.BaseBindingAdapter;
import adapter.ItemChildClickListener;

public final class FamilyMemberItemClickListener implements ItemChildClickListener {
    public final int mode;
    public final FamilyApplyListFragment owner;

    public FamilyMemberItemClickListener(FamilyApplyListFragment familyApplyListFragment, int mode) {
        this.mode = mode;
        this.owner = familyApplyListFragment;
    }

    @Override
    public final void onItemChildClick(BaseBindingAdapter baseBindingAdapter, View view, int position) {
        switch (mode) {
            case 0:
                FamilyApplyListFragment familyApplyListFragment = this.owner;
                FamilyMemberEntity item = (FamilyMemberEntity) familyApplyListFragment.memberAdapter.getItem(position);
                // A null item is ignored with no call and no message.
                if (item != null) {
                    familyApplyListFragment.auditMember(item, 1);
                    return;
                }
                return;
            default:
                FamilyApplyListFragment familyApplyListFragment2 = this.owner;
                FamilyMemberEntity item2 = (FamilyMemberEntity) familyApplyListFragment2.memberAdapter.getItem(position);
                if (item2 != null) {
                    // The only difference from mode 0 is that the flag passed with the member is
                    // 0.
                    familyApplyListFragment2.auditMember(item2, 0);
                    return;
                }
                return;
        }
    }
}
