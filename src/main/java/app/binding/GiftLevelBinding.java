package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The level row of the gift level panel; its clLevel opens the relation choice (ClickDispatcher kind 6). */
public class GiftLevelBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final View clLevel;

    public GiftLevelBinding(@NonNull View rootView, View clLevel) {
        this.rootView = rootView;
        this.clLevel = clLevel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
