package app.ui.holder;

import app.adapter.BaseItemAdapter;

/**
 * Adds nothing to BaseItemAdapter. It only gives that base a concrete, final type.
 */
public final class PlaceholderItemAdapter extends BaseItemAdapter {
}
