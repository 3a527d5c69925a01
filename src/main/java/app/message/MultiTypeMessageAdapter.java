/*
 * Registers two row types, 0 for the notice header and 1 for conversations that report to the
 * listener, with a MultiTypeHelper resolving each row's type.
 */
package app.message;

import app.adapter.BaseItemAdapter;
import app.ui.adapter.MultiTypeHelper;

public final class MultiTypeMessageAdapter extends BaseItemAdapter {

    public MultiTypeMessageAdapter(OnItemActionListener listener) {
        addItemType(0, new NoticeItemDelegate());
        addItemType(1, new ConversationItemDelegate(listener));
        itemTypeResolver = new MultiTypeHelper(12);
    }
}
