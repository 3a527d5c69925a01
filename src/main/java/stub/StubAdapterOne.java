package stub;

import adapter.BaseItemAdapter;

public final class StubAdapterOne extends BaseItemAdapter {
}
