/*
 * Callback whose behaviour is fixed at construction by kind: kinds 0 and 1 both handle a failed
 * request on the web share fragment, and any other kind builds a tab adapter for that fragment.
 */
package app.share;

import app.util.ToastUtils;
import callback.Callback;
import app.medal.ActionDispatcher;
import app.share2.ShareTabAdapter;
import app.util.pair.UnitValue;

import com.nw.nawa.voice.R;

public final class ActionInvoker implements Callback {
    public final int kind;
    public final WebShareFragment owner;

    public ActionInvoker(WebShareFragment webShareFragment, int i) {
        this.kind = i;
        this.owner = webShareFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WebShareFragment webShareFragment = this.owner;
                // Hides the loading indicator before the error toast and pop, so the indicator is
                // gone before the fragment leaves.
                webShareFragment.dismissLoading();
                ToastUtils.show(R.string.request_network_error_tips);
                webShareFragment.pop();
                // Returns the shared unit instance, so callers always get a non-null value from
                // the error path.
                return UnitValue.INSTANCE;
            case 1:
                WebShareFragment webShareFragment2 = this.owner;
                webShareFragment2.dismissLoading();
                ToastUtils.show(R.string.request_network_error_tips);
                webShareFragment2.pop();
                return UnitValue.INSTANCE;
            default:
                WebShareFragment webShareFragment3 = this.owner;
                // Builds a new adapter on each call instead of caching one, and hands it a
                // dispatcher bound to the same fragment.
                return new ShareTabAdapter(webShareFragment3, new ActionDispatcher(3, webShareFragment3));
        }
    }
}
