package app.valnoto.history;

import app.collection.BackgroundMap;
import base.BaseBindingAdapter;

/**
 * The host adapter of ListLoadCallback's refresh task 0: backgroundMap caches each loaded list under
 * its key, so a later page is appended to the cached list.
 */
public abstract class ChatManager extends BaseBindingAdapter {
    public final BackgroundMap backgroundMap = new BackgroundMap();
}
