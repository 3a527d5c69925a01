/*
 * Registers the view delegates for a multi-type list: view types 1 and 3 to 15 each get a
 * ChatMessageDelegate variant, type 2 gets the header delegate, and TypeSpecFactory code 23 is
 * installed as typeSpecFactory.
 */
package app.list;

import app.profile.tabs.TypeSpecFactory;

import app.adapter.BaseItemAdapter;

import belririo.ChatMessageDelegate;
import belririo.ItemTypeSpecHeader;

public final class ItemTypeRegistry extends BaseItemAdapter {
    public ItemTypeRegistry() {
        // View-type numbers and delegate codes differ, for example type 1 uses code 12 and type 10
        // uses code 0; codes 0 to 13 are each used exactly once.
        addItemType(1, new ChatMessageDelegate(12));
        addItemType(4, new ChatMessageDelegate(5));
        addItemType(2, new ItemTypeSpecHeader());
        addItemType(3, new ChatMessageDelegate(13));
        addItemType(6, new ChatMessageDelegate(3));
        addItemType(7, new ChatMessageDelegate(11));
        addItemType(10, new ChatMessageDelegate(0));
        addItemType(11, new ChatMessageDelegate(1));
        addItemType(8, new ChatMessageDelegate(10));
        addItemType(12, new ChatMessageDelegate(8));
        addItemType(13, new ChatMessageDelegate(9));
        addItemType(9, new ChatMessageDelegate(6));
        addItemType(5, new ChatMessageDelegate(4));
        addItemType(14, new ChatMessageDelegate(7));
        addItemType(15, new ChatMessageDelegate(2));
        typeSpecFactory = new TypeSpecFactory(23);
    }
}
