/*
 * A Runnable that puts a styled text into the marquee view of a rank row binding and then marks
 * that view selected. It can be posted to run later, and kind chooses the branch.
 */
package app.rank.ui2;

import app.binding.RankItemBinding;

import app.handler.StyledText;

import com.nw.nawa.voice.weight.MarqueeTextView;

public final class MarqueeTextRunnable implements Runnable {
    public final int kind;
    public final RankItemBinding binding;
    public final StyledText text;

    public MarqueeTextRunnable(RankItemBinding binding, StyledText text, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.text = text;
    }

    @Override
    public final void run() {
        // Both branches set the text first and select the view afterwards, so the selected state
        // applies to the new content. Kind 0 and every other value do the same steps.
        switch (this.kind) {
            case 0:
                ((MarqueeTextView) this.binding.marqueeText).setText(text);
                ((MarqueeTextView) this.binding.marqueeText).setSelected(true);
                break;
            default:
                MarqueeTextView marqueeView = (MarqueeTextView) binding.marqueeText;
                marqueeView.setText(text);
                ((MarqueeTextView) binding.marqueeText).setSelected(true);
        }
    }
}
