/*
 * Posts styled text into a marquee text view: run sets the text and then marks the view selected.
 * Both branches of the mode switch do the same thing, so every mode value gives the same result.
 */
package activity.honor;

import app.handler.StyledText;
import com.nw.nawa.voice.weight.MarqueeTextView;

public final class MarqueeTextRunnable implements Runnable {
    public final int mode;
    public final MarqueeTextView view;
    public final StyledText text;

    public MarqueeTextRunnable(MarqueeTextView view, StyledText text, int mode) {
        this.mode = mode;
        this.view = view;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                StyledText text = this.text;
                MarqueeTextView view = this.view;
                view.setText(text);
                // Selection is set after the text each time run executes.
                view.setSelected(true);
                return;
            }
            default: {
                StyledText text = this.text;
                MarqueeTextView view = this.view;
                view.setText(text);
                view.setSelected(true);
            }
        }
    }
}
