package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A gift panel page with a loading view, shown while the page's gifts load (ClickDispatcher kind 2). */
public class GiftLoadingBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final View loadingView;

    public GiftLoadingBinding(@NonNull View rootView, View loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
