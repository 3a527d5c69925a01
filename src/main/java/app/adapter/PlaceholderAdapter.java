package app.adapter;


public final class PlaceholderAdapter extends BaseItemAdapter {
}
