package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A user-list row whose medal line (medalView) MedalImageCallback kind 9 fills with the medal images. */
public final class ItemUserBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final TextView medalView;

    public ItemUserBinding(@NonNull View rootView, TextView medalView) {
        this.rootView = rootView;
        this.medalView = medalView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
