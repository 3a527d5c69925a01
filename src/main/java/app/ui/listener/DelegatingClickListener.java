/*
 * Click listener that forwards every click to delegate.handleClick(). Both branches make the same
 * call, so mode does not change the behaviour.
 */
package app.ui.listener;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final LudoDialog delegate;
    public final int mode;

    public DelegatingClickListener(LudoDialog delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.delegate.handleClick();
                return;
            default:
                this.delegate.handleClick();
                return;
        }
    }
}
