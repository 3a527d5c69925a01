/*
 * TextWatcher shared by many screens. The kind picks which type the LifecycleOwner is cast to and
 * which field or setter receives the new text after each edit. Some kinds first pass the text
 * through StringUtils.trim, and some also update a button or log the stored value. Kinds 1, 10 and
 * the default debounce work by cancelling and reposting a runnable 500 ms later on a
 * MainHandlerQueue. A kind whose owner has a different type fails with ClassCastException.
 */
package app.share;

import app.chat2.ChatFragment;
import groupchat.GroupChatFragment;
import app.chat.dialog.RoomInputDialog;
import app.common.Logger2;
import app.country.CountrySelectDialog;
import app.country.TaskRunnable;
import app.handler.MainHandlerQueue;
import app.login2.AddInformationFragment;
import app.music.scan.MusicListFragment;
import app.music.scan.ScanMusicFragment;
import app.regex.StringUtils;
import app.dalvotec.DalvoTecAddFragment;
import app.roomlock.RoomLockDialog;
import app.roomlock.RoomLockOrUnlockDialog;
import app.room.share.ShareFragment;
import app.task.ActionRunnable;
import app.room2.Easing;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;

public final class TextChangeWatcher implements TextWatcher {
    /**
     * Fixed at construction and must match the owner's real type, because each case casts owner
     * without checking.
     */
    public final int kind;
    public final LifecycleOwner owner;

    public TextChangeWatcher(LifecycleOwner lifecycleOwner, int i) {
        this.kind = i;
        this.owner = lifecycleOwner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                if (editable != null) {
                    ((WebShareFragment) this.owner).searchText = editable.toString();
                    return;
                }
                return;
            case 1:
                CountrySelectDialog countrySelectDialog = (CountrySelectDialog) this.owner;
                TaskRunnable runnable = countrySelectDialog.getKeyboardListener();
                MainHandlerQueue mainHandlerQueue = countrySelectDialog.getKeyboardHelper();
                if (editable != null) {
                    countrySelectDialog.setSearchQuery(editable.toString());
                    // Cancelling before reposting means a burst of edits runs the runnable once,
                    // 500 ms after the last edit. Typing at 0, 200 and 400 ms runs it at about 900
                    // ms.
                    mainHandlerQueue.cancel(runnable);
                    mainHandlerQueue.postDelayed(runnable, 500L);
                    return;
                }
                return;
            case 2:
                DalvoTecAddFragment dalvoTecAddFragment = (DalvoTecAddFragment) this.owner;
                if (editable != null) {
                    dalvoTecAddFragment.setBgName(StringUtils.trim(editable.toString()).toString());
                    // Runs after setBgName, so the submit button check sees the new name.
                    dalvoTecAddFragment.updateSubmitButton();
                    return;
                }
                return;
            case 3:
                // A null Editable is ignored. Clearing the field therefore
                // leaves inputText empty.
                if (editable == null) {
                    return;
                }
                ((RoomLockDialog) this.owner).inputText = StringUtils.trim(editable.toString()).toString();
                return;
            case 4:
                // Same as kind 3: emptying the field clears inputText.
                if (editable == null) {
                    return;
                }
                ((RoomLockOrUnlockDialog) this.owner).inputText = StringUtils.trim(editable.toString()).toString();
                return;
            case 5:
                ChatFragment chatFragment = (ChatFragment) this.owner;
                if (editable != null) {
                    chatFragment.setInputText(StringUtils.trim(editable.toString()).toString());
                    // Logs at level 3 under tag ChatF the value read back through getInputText, so
                    // the log shows what was stored rather than the raw text.
                    Logger2.log(3, "ChatF", Easing.concat("text=", chatFragment.getInputText()));
                    return;
                }
                return;
            case 6:
                GroupChatFragment groupChatFragment = (GroupChatFragment) this.owner;
                if (editable != null) {
                    groupChatFragment.setDraftText(StringUtils.trim(editable.toString()).toString());
                    // Same pattern as kind 5: the draft is read back for the log under tag
                    // GroupChatF.
                    Logger2.log(3, "GroupChatF", Easing.concat("text=", groupChatFragment.getDraftText()));
                    return;
                }
                return;
            case 7:
                if (editable != null) {
                    ((RoomInputDialog) this.owner).setInputText(StringUtils.trim(editable.toString()).toString());
                    return;
                }
                return;
            case 8:
                if (editable != null) {
                    ((ShareFragment) this.owner).setSearchText(editable.toString());
                    return;
                }
                return;
            case 9:
                AddInformationFragment addInformationFragment = (AddInformationFragment) this.owner;
                if (editable != null) {
                    addInformationFragment.nickname = editable.toString();
                    // nickname is assigned before updateNextButton, so the button check uses the
                    // new value.
                    addInformationFragment.updateNextButton();
                    return;
                }
                return;
            case 10:
                MusicListFragment musicListFragment = (MusicListFragment) this.owner;
                ActionRunnable actionRunnable = musicListFragment.getRefreshTask();
                MainHandlerQueue mainHandlerQueue2 = musicListFragment.getSubscriptions();
                if (editable != null) {
                    musicListFragment.setKeyword(editable.toString());
                    // Same debounce as kind 1, but it reposts the fragment's refresh task, so the
                    // list reloads 500 ms after the last keystroke.
                    mainHandlerQueue2.cancel(actionRunnable);
                    mainHandlerQueue2.postDelayed(actionRunnable, 500L);
                    return;
                }
                return;
            default:
                // Covers every kind above 10 and any negative kind, all of which are treated as
                // ScanMusicFragment.
                ScanMusicFragment scanMusicFragment = (ScanMusicFragment) this.owner;
                Runnable actionRunnable2 = scanMusicFragment.getRefreshTask();
                MainHandlerQueue mainHandlerQueue3 = scanMusicFragment.getFragmentDisposables();
                if (editable != null) {
                    scanMusicFragment.setSearchText(editable.toString());
                    mainHandlerQueue3.cancel(actionRunnable2);
                    mainHandlerQueue3.postDelayed(actionRunnable2, 500L);
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Returns without work for every kind, as onTextChanged does. TextWatcher requires both
        // methods, but only afterTextChanged acts.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            default:
                return;
        }
    }
}
