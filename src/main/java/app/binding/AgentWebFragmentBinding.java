package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public final class AgentWebFragmentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    public AgentWebFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
