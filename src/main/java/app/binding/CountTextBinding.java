package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** Views of layout (inflated by its caller), looked up by hand. */
public final class CountTextBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView rootView;
    public final android.widget.TextView text;

    public CountTextBinding(@NonNull android.widget.TextView rootView, android.widget.TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public android.widget.TextView getRoot() {
        return rootView;
    }

}
