/*
 * Declares an empty BaseItemAdapter subclass that adds nothing to its parent.
 */
package app.room.level;

import app.adapter.BaseItemAdapter;
public final class PlaceholderAdapter extends BaseItemAdapter {
}
