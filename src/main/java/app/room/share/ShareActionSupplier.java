package app.room.share;

import app.medal.ActionDispatcher;
import app.share2.ShareTabAdapter;
import app.util.pair.UnitValue;

import app.util.ToastUtils;

import callback.Callback;

public final class ShareActionSupplier implements Callback {
    public final int action;
    public final ShareFragment host;

    public ShareActionSupplier(ShareFragment shareFragment, int i) {
        this.action = i;
        this.host = shareFragment;
    }

    @Override
    public final Object invoke() {
        ShareFragment shareFragment;
        // Action 0 hides the loading, shows a toast, closes the page and returns the unit value. Any
        // other action builds a new tab adapter.
        switch (this.action) {
            case 0:
                shareFragment = this.host;
                shareFragment.dismissLoading();
                ToastUtils.show(2131952814);
                shareFragment.pop();
                return UnitValue.INSTANCE;
            default:
                shareFragment = this.host;
                return new ShareTabAdapter(shareFragment, new ActionDispatcher(20, shareFragment));
        }
    }
}
