/*
 * Adds nothing to BaseItemAdapter; all its behaviour is inherited.
 */
package app.valnoto.ui;

import app.adapter.BaseItemAdapter;

public final class NumberPickerDialog extends BaseItemAdapter {
}
