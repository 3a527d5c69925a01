/*
 * Click handler for the family share page, with mode choosing the button. Mode 0 closes the page;
 * mode 1 clears the selection and mode 2 selects every user, both by rewriting each item's select
 * flag, resubmitting the adapter's list and refreshing the confirm button. Any other mode sends
 * the family to the users in shareUsers, one ShareSendTask per distinct uid run through
 * AppDispatchers with a shared counter.
 */
package app.family.ui;

import android.view.View;

import app.json.AppDispatchers;
import app.share.ShareSendTask;

import com.nw.nawa.voice.business.family.entity.FamilyEntity;
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.share2.ShareUserAdapter;
public final class ShareSelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final FamilyShareFragment owner;

    public ShareSelectionClickListener(FamilyShareFragment familyShareFragment, int mode) {
        this.mode = mode;
        this.owner = familyShareFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.owner.pop();
                return;
            case 1:
                FamilyShareFragment familyShareFragment = this.owner;
                // The selection list is emptied along with the row flags, so the list and the
                // flags agree.
                familyShareFragment.shareUsers.clear();
                ShareUserAdapter baseBindingAdapter = familyShareFragment.shareAdapter;
                Iterator it = baseBindingAdapter.getItems().iterator();
                while (it.hasNext()) {
                    ((ShareUserEntity) it.next()).setSelect(false);
                }
                baseBindingAdapter.submitList(baseBindingAdapter.getItems());
                familyShareFragment.updateConfirmButton();
                return;
            case 2:
                FamilyShareFragment familyShareFragment2 = this.owner;
                ArrayList arrayList = familyShareFragment2.shareUsers;
                // Clearing before addAll keeps users who were already picked from appearing twice.
                arrayList.clear();
                ShareUserAdapter baseBindingAdapter2 = familyShareFragment2.shareAdapter;
                Iterator it2 = baseBindingAdapter2.getItems().iterator();
                while (it2.hasNext()) {
                    ((ShareUserEntity) it2.next()).setSelect(true);
                }
                arrayList.addAll(baseBindingAdapter2.getItems());
                baseBindingAdapter2.submitList(baseBindingAdapter2.getItems());
                familyShareFragment2.updateConfirmButton();
                return;
            default:
                FamilyShareFragment familyShareFragment3 = this.owner;
                // Loading is shown before the family check; with no family it is dismissed at once
                // and nothing is sent.
                familyShareFragment3.showLoading(true);
                FamilyEntity familyEntity = familyShareFragment3.family;
                if (familyEntity != null) {
                    List selectedUsers = familyShareFragment3.shareUsers;
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it3 = selectedUsers.iterator();
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        // HashSet.add returns false for a uid already seen, so only the first
                        // entry per uid is kept, in list order: uids 7, 9, 7 give two users.
                        if (hashSet.add(((ShareUserEntity) next).getUid())) {
                            arrayList2.add(next);
                        }
                    }
                    // The counter starts at the number of distinct users, e.g. 2, and the same
                    // instance goes to every task.
                    AtomicInteger atomicInteger = new AtomicInteger(arrayList2.size());
                    Iterator it4 = arrayList2.iterator();
                    while (it4.hasNext()) {
                        AppDispatchers.execute(new ShareSendTask((ShareUserEntity) it4.next(), familyEntity, atomicInteger, familyShareFragment3));
                    }
                    return;
                }
                familyShareFragment3.dismissLoading();
                return;
        }
    }
}
