/*
 * When run, sets a TextView's text, then marks the view selected and asks it to take focus; both
 * modes run the same steps. requestFocus takes effect only if the view is focusable.
 */
package app.dialog.preview;

import android.widget.TextView;

public final class TextSetRunnable implements Runnable {
    public final int mode;
    public final TextView view;
    public final String text;

    public TextSetRunnable(int i, TextView textView, String value) {
        this.mode = i;
        this.view = textView;
        this.text = value;
    }

    @Override // java.lang.Runnable
    public final void run() {

        switch (mode) {
            case 0:
                TextView textView = view;
                String value = text;
                textView.setText(value);
                textView.setSelected(true);
                textView.requestFocus();
                return;
            default:
                TextView textView2 = view;
                textView2.setText(text);
                textView2.setSelected(true);
                textView2.requestFocus();
                return;

        }
    }
}
