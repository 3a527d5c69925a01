/*
 * Routes one result callback to one of three MessageDialog companion updates, chosen by the action
 * code fixed at construction, and returns the shared unit value in every case.
 */
package app.chat.dialog;

import java.util.List;

import callback.ResultCallback;

import app.util.pair.UnitValue;

public final class ActionCallback implements ResultCallback {
    public final int action;
    public final MessageDialog owner;

    public ActionCallback(MessageDialog messageDialog, int i) {
        this.action = i;
        this.owner = messageDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 expects a List of notices and code 1 a Boolean badge flag; any other code treats
        // the result as a List for the chat list, so a payload of the wrong type fails with
        // ClassCastException.
        switch (this.action) {
            case 0:
                MessageDialog.Companion.updateNotices(this.owner, (List) obj);
                return UnitValue.INSTANCE;
            case 1:
                MessageDialog.Companion.setApplyBadge(this.owner, ((Boolean) obj).booleanValue());
                return UnitValue.INSTANCE;
            default:
                MessageDialog.Companion.refreshChatList(this.owner, (List) obj);
                return UnitValue.INSTANCE;
        }
    }
}
