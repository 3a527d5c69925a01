package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The fighter box open view: its root and the countdown text a tick fills in. */
public final class FighterOpenBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final android.widget.TextView countdownText;

    public FighterOpenBinding(@NonNull View rootView, @NonNull android.widget.TextView countdownText) {
        this.rootView = rootView;
        this.countdownText = countdownText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
