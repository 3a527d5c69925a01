package app.adapter;


import com.nw.nawa.voice.business.search.entity.SearchTabEntity;

import search.SearchFragment;

public final class PlaceholderAdapter extends BaseItemAdapter {

    public PlaceholderAdapter() {
    }

    /** The search pages, one a tab: rooms (tab 0), users (tab 1) and families (tab 2). */
    public PlaceholderAdapter(SearchFragment fragment) {
        addItemType(0, new UserSearchDelegate(fragment));
        addItemType(1, new SlideSearchDelegate(fragment));
        addItemType(2, new FamilySearchDelegate(fragment));
        itemTypeResolver = (position, list) -> ((SearchTabEntity) list.get(position)).getTabId();
    }
}
