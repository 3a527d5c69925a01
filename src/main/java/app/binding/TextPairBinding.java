package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The root is itself a TextView, and firstText is a second required TextView set once.
 */
public final class TextPairBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView firstText;

    public TextPairBinding(@NonNull TextView rootView, @NonNull TextView firstText) {
        this.rootView = rootView;
        this.firstText = firstText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
