/*
 * Callback for the family details page whose mode is fixed by constructor argument order: entity
 * first gives mode 0, fragment first gives mode 1. Mode 0 ignores its argument, sets the family's
 * join status to 0, refreshes the join button and passes the family to a FamilyListFragment in the
 * stack. Mode 1 reads a status code, hides loading, and opens the share page only on 200, with no
 * message for other codes.
 */
package app.family.ui;

import app.util.pair.UnitValue;

import com.nw.nawa.voice.business.family.entity.FamilyEntity;

public final class JoinFamilyCallback implements callback.ResultCallback {
    public final int mode;
    public final FamilyEntity family;
    public final FamilyDetailFragment fragment;

    public JoinFamilyCallback(FamilyEntity familyEntity, FamilyDetailFragment familyDetailFragment) {
        this.mode = 0;
        this.family = familyEntity;
        this.fragment = familyDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                FamilyEntity family = this.family;
                family.setJoinFamilyStatus(0);
                FamilyDetailFragment familyDetailFragment = this.fragment;
                familyDetailFragment.updateJoinButton(0);
                // The list page is updated only when findFragment finds it; a null result skips
                // that step.
                FamilyListFragment familyListFragment = (FamilyListFragment) familyDetailFragment.findFragment(FamilyListFragment.class);
                if (familyListFragment != null) {
                    familyListFragment.handleApplyResult(family);
                    break;
                }
                break;
            default:
                int code = ((Integer) obj).intValue();
                FamilyDetailFragment familyDetailFragment2 = this.fragment;
                familyDetailFragment2.dismissLoading();
                if (code == 200) {
                    FamilyShareFragment familyShareFragment = new FamilyShareFragment();
                    familyShareFragment.family = this.family;
                    familyDetailFragment2.start(familyShareFragment);
                    break;
                }
                break;
        }
        return UnitValue.INSTANCE;
    }

    public JoinFamilyCallback(FamilyDetailFragment familyDetailFragment, FamilyEntity familyEntity) {
        this.mode = 1;
        this.fragment = familyDetailFragment;
        this.family = familyEntity;
    }
}
