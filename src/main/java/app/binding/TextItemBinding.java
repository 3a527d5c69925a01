package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A one-line text row (R.layout.common_text_item): the root is the text view itself.
 */
public final class TextItemBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView rootView;

    @NonNull
    public final android.widget.TextView textView;

    /** Which of the text rows this is. */
    public final int variant;

    public TextItemBinding(@NonNull android.widget.TextView rootView, @NonNull android.widget.TextView textView, int variant) {
        this.rootView = rootView;
        this.textView = textView;
        this.variant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
