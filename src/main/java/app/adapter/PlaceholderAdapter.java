package app.adapter;

import k2.BaseItemAdapter;

public final class PlaceholderAdapter extends BaseItemAdapter {
}
