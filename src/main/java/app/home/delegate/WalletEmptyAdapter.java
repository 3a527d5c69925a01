/*
 * BaseItemAdapter subclass that adds nothing and behaves as its parent.
 */
package app.home.delegate;

import app.adapter.BaseItemAdapter;
public final class WalletEmptyAdapter extends BaseItemAdapter {}
