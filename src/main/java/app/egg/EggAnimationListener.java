/*
 * Loops the egg dialog's PAG animation frame by frame: reaching frame 40 or 41 rewinds to the
 * start, and reaching frame 99 rewinds and also queues the dialog's endAction on the view, so it
 * runs after this callback returns.
 */
package app.egg;

import app.binding.EggDialogBinding;
import app.pag.PagAnimationListener;

import org.libpag.PAGView;

public final class EggAnimationListener extends PagAnimationListener {
    public final EggDialog dialog;

    public EggAnimationListener(EggDialog eggDialog) {
        this.dialog = eggDialog;
    }

    @Override
    public final void onAnimationUpdate(PAGView view) {
        EggDialog eggDialog = this.dialog;
        EggDialogBinding eggDialogBinding = eggDialog.getMViewBinding();
        // Updates that arrive while the dialog has no binding are ignored.
        if (eggDialogBinding != null) {
            PAGView pagView = eggDialogBinding.pagView;
            if (pagView.currentFrame() == 40L || pagView.currentFrame() == 41L) {
                pagView.setProgress(0.0);
            }
            if (pagView.currentFrame() == 99L) {
                pagView.setProgress(0.0);
                pagView.post(eggDialog.endAction);
            }
        }
    }
}
