package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The root is itself a TextView, and secondText is a second required TextView set once.
 */
public final class TextPairBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView secondText;

    public TextPairBinding(@NonNull TextView rootView, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
