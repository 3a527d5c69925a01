/*
 * Extends BaseItemAdapter with no added or overridden members.
 */
package delegate;

import app.adapter.BaseItemAdapter;
public final class GalleryPageAdapter extends BaseItemAdapter {
}
