package app.home.delegate;

import app.adapter.base.BaseItemAdapter;

public final class WalletEmptyAdapter extends BaseItemAdapter {}
