/*
 * Handles the result of loading a family on the family list screen, with mode picking one of two
 * callers. Mode 0 gets the entity alone and opens its details while popping back to a voice room
 * if one is in the stack, or to the main screen. Any other mode also gets a status code, hides
 * loading and pushes the details page on top. Both modes show the same toast on failure and return
 * UnitValue.INSTANCE.
 */
package app.family.ui;

import app.util.ToastUtils;

import app.main.MainFragment;
import app.room.event.VoiceRoomFragment;
import app.util.pair.UnitValue;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.family.entity.FamilyEntity;

public final class FamilyJoinCallback implements app.function.BinaryOperation {
    public final int mode;
    public final FamilyListFragment owner;

    public FamilyJoinCallback(FamilyListFragment familyListFragment, int mode) {
        this.mode = mode;
        this.owner = familyListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                FamilyEntity familyEntity3 = (FamilyEntity) obj2;
                // The entity is used only when it is non-null and has a nonzero family id.
                if (familyEntity3 != null && familyEntity3.getFamilyId() != 0) {
                    FamilyDetailFragment familyDetailFragment = new FamilyDetailFragment();
                    familyDetailFragment.familyEntity = familyEntity3;
                    FamilyListFragment familyListFragment = this.owner;
                    // VoiceRoomFragment is the pop target only when findFragment finds one;
                    // otherwise the pop goes to MainFragment.
                    familyListFragment.startWithPopTo(familyDetailFragment, familyListFragment.findFragment(VoiceRoomFragment.class) == null ? MainFragment.class : VoiceRoomFragment.class);
                    break;
                } else {
                    ToastUtils.show(R.string.get_family_failed);
                    break;
                }
            default:
                int intValue2 = ((Integer) obj).intValue();
                FamilyEntity familyEntity4 = (FamilyEntity) obj2;
                FamilyListFragment familyListFragment2 = this.owner;
                // Loading is dismissed before the code check, so it clears on both success and
                // failure.
                familyListFragment2.dismissLoading();
                // Code 200 opens the details page only with a present entity. A null entity or
                // family id 0 is rejected.
                if (intValue2 == 200 && familyEntity4 != null && familyEntity4.getFamilyId() != 0) {
                    FamilyDetailFragment familyDetailFragment2 = new FamilyDetailFragment();
                    familyDetailFragment2.familyEntity = familyEntity4;
                    familyListFragment2.start(familyDetailFragment2);
                    break;
                } else {
                    ToastUtils.show(R.string.get_family_failed);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
