package app.ui.holder;

import k2.e_2;

/**
 * Adds nothing to e_2. It only gives that base a concrete, final type.
 */
public final class PlaceholderItemAdapter extends e_2 {
}
