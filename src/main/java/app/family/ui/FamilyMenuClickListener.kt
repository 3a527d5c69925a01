/*
 * Dispatches clicks on the family settings menu, using the action code given to the constructor.
 * Most branches read owner.family and do nothing when it is null. Branches 3, 5 and 6 also require
 * owner.isOwner(). Branch 2 shows a remove confirmation to the owner and a quit confirmation to
 * anyone else. Navigation branches build a fragment, copy the family's fields into it and push it
 * with owner.startFragment, so each screen has its data before its view is created.
 */
package app.family.ui

import android.view.View
import app.util.ResourceUtils
import app.dialog.DialogUtils
import app.room.ui.DispatchLambda
import com.luck.picture.lib.manager.photo.PhotosSelectManager
import com.nw.nawa.voice.R

class FamilyMenuClickListener(val owner: FamilySettingFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                owner.family?.let {
                    val fragment = FamilyMuteListFragment()
                    // The muted-member list reads familyId in onViewCreated, so it must be set
                    // before the fragment is started.
                    fragment.familyId = it.familyId
                    owner.startFragment(fragment)
                }
            }
            1 -> {
                // Action 1 is the only branch that does not depend on owner.family.
                owner.popBack()
            }
            2 -> {
                // The role chooses both the dialog text and the ToggleFlagAction code: 0 for
                // removing the family, 1 for quitting it.
                if (owner.isOwner()) {
                    DialogUtils.showConfirm(
                        ResourceUtils.getString(R.string.message_family_remove_confirm, null),
                        ResourceUtils.getString(R.string.message_family_remove, null),
                        null,
                        null,
                        ToggleFlagAction(owner, 0),
                        60
                    )
                } else {
                    DialogUtils.showConfirm(
                        ResourceUtils.getString(R.string.message_family_quit_confirm, null),
                        ResourceUtils.getString(R.string.message_family_quit, null),
                        null,
                        null,
                        ToggleFlagAction(owner, 1),
                        60
                    )
                }
            }
            3 -> {
                if (owner.isOwner()) {
                    owner.family?.let {
                        // The album opens with a 1:1 crop, and the family entity is passed to
                        // DispatchLambda along with the owner.
                        PhotosSelectManager.openAlbum(
                            owner.getMainActivity(),
                            cropRatioX = 1f,
                            cropRatioY = 1f,
                            callback = DispatchLambda(3, owner, it)
                        )
                    }
                }
            }
            4 -> {
                owner.family?.let {
                    val fragment = FamilyMemberListFragment()
                    fragment.familyId = it.familyId
                    // The member list uses memberType to decide whether to show the invite button,
                    // which it does only for values 1 and 2.
                    fragment.memberType = it.memberType
                    owner.startFragment(fragment)
                }
            }
            5 -> {
                if (owner.isOwner()) {
                    owner.family?.let {
                        val fragment = FamilyEditNameFragment()
                        // The family id is stored in the field named limit. A null title becomes
                        // an empty string.
                        fragment.limit = it.familyId
                        fragment.name = it.familyTitle ?: ""
                        owner.startFragment(fragment)
                    }
                }
            }
            6 -> {
                if (owner.isOwner()) {
                    owner.family?.let {
                        val fragment = FamilyEditIntroduceFragment()
                        // As with the name editor, limit receives the family id, and a null
                        // description becomes an empty string.
                        fragment.limit = it.familyId
                        fragment.introduce = it.familyDesc ?: ""
                        owner.startFragment(fragment)
                    }
                }
            }
            7 -> {
                owner.family?.let {
                    val fragment = FamilyApplyListFragment()
                    fragment.familyId = it.familyId
                    owner.startFragment(fragment)
                }
            }
            else -> {
                // Covers code 8 and every other unmatched code, all of which open the manager
                // list.
                owner.family?.let {
                    val fragment = FamilyManagerListFragment()
                    fragment.familyId = it.familyId
                    owner.startFragment(fragment)
                }
            }
        }
    }
}
