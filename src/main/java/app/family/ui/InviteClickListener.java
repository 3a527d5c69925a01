/*
 * Click handler for the family member list: mode 0 closes the page with pop, and any other mode
 * opens the kick-member list.
 */
package app.family.ui;

import android.view.View;

public final class InviteClickListener implements View.OnClickListener {
    public final int mode;
    public final FamilyMemberListFragment owner;

    public InviteClickListener(FamilyMemberListFragment familyMemberListFragment, int mode) {
        this.mode = mode;
        this.owner = familyMemberListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.pop();
                return;
            default:
                FamilyMemberListFragment familyMemberListFragment = this.owner;
                FamilyKickMemberListFragment familyKickMemberListFragment = new FamilyKickMemberListFragment();
                // The new page gets familyId in its pageNo field and memberType in its total
                // field, both set before start.
                familyKickMemberListFragment.pageNo = familyMemberListFragment.familyId;
                familyKickMemberListFragment.total = familyMemberListFragment.memberType;
                familyMemberListFragment.start(familyKickMemberListFragment);
                return;
        }
    }
}
