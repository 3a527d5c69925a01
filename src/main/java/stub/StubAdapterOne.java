/*
 * Adapter that adds nothing to BaseItemAdapter; all behavior is inherited.
 */
package stub;

import app.adapter.BaseItemAdapter;
public final class StubAdapterOne extends BaseItemAdapter {
}
