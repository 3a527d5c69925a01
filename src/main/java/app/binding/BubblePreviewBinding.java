package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Chat bubble preview: one text view, which is also the root.
 */
public final class BubblePreviewBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView rootView;

    @NonNull
    public final android.widget.TextView tvBubble;

    public BubblePreviewBinding(@NonNull android.widget.TextView rootView, @NonNull android.widget.TextView tvBubble) {
        this.rootView = rootView;
        this.tvBubble = tvBubble;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
