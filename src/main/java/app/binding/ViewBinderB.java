package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A binding of a row with two texts, such as the settings' cache row: the primary text is the
 * cache size line (cacheSizeText), the secondary one the clear-cache line (clearCacheText).
 */
public final class ViewBinderB implements ViewBinding {
    @NonNull public final View rootView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView cacheSizeText;
    public final TextView clearCacheText;

    public ViewBinderB(@NonNull View rootView, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.cacheSizeText = primaryText;
        this.clearCacheText = secondaryText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
