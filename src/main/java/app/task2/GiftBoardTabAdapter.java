/*
 * Declares a final adapter type that adds no members to BaseItemAdapter.
 */
package app.task2;

import app.adapter.BaseItemAdapter;
public final class GiftBoardTabAdapter extends BaseItemAdapter {
}
