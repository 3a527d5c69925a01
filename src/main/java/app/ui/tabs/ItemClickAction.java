package app.ui.tabs;

import android.view.View;

import app.bill.BillFragment;

/**
 * Click handler whose action is chosen by kind.
 */
public final class ItemClickAction implements View.OnClickListener {
    public final int kind;
    public final WalletFragment owner;

    public ItemClickAction(WalletFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 leaves the page; any other kind opens a fresh BillFragment on each click.
        switch (this.kind) {
            case 0:
                this.owner.pop();
                break;
            default:
                BillFragment billFragment = new BillFragment();
                this.owner.startFragment(billFragment);
                break;
        }
    }
}
