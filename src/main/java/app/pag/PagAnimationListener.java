package app.pag;

import org.libpag.PAGView;

/** A PAG view listener whose callbacks do nothing; subclasses take the ones they need. */
public abstract class PagAnimationListener implements PAGView.PAGViewListener {
    @Override
    public void onAnimationStart(PAGView view) {
    }

    @Override
    public void onAnimationEnd(PAGView view) {
    }

    @Override
    public void onAnimationCancel(PAGView view) {
    }

    @Override
    public void onAnimationRepeat(PAGView view) {
    }

    @Override
    public void onAnimationUpdate(PAGView view) {
    }
}
