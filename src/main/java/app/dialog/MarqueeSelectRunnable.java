/*
 * Marks a marquee text view as selected when run. Both kinds do the same thing, and the caller
 * passes 0 for medals and 1 for titles.
 */
package app.dialog;

import com.nw.nawa.voice.weight.MarqueeTextView;

public final class MarqueeSelectRunnable implements Runnable {
    public final int kind;
    public final MarqueeTextView view;

    public MarqueeSelectRunnable(final MarqueeTextView view,
                                 final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> view.setSelected(true);
            default -> view.setSelected(true);
        }
    }

}
