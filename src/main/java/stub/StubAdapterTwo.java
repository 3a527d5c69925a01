package stub;

import adapter.BaseItemAdapter;

public final class StubAdapterTwo extends BaseItemAdapter {
}
