package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A toggle shown as an icon: the icon tag holds whether it is on (ClickHandler kind 7 flips it). */
public final class IconToggleBinding implements ViewBinding {
    @NonNull
    public final android.view.View rootView;
    public final android.widget.ImageView icon;

    public IconToggleBinding(@NonNull android.view.View rootView, android.widget.ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
