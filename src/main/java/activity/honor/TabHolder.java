/*
 * Declares a final subclass that adds nothing to BaseItemAdapter.
 */
package activity.honor;

import app.adapter.BaseItemAdapter;

public final class TabHolder extends BaseItemAdapter {
}
