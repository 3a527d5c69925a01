package app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Binding of popup_string_list: the column the choices are put in. */
public final class StringListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    private StringListBinding(@NonNull LinearLayout container) {
        this.container = container;
    }

    @NonNull
    public static StringListBinding bind(@NonNull View view) {
        LinearLayout container = view.findViewById(R.id.string_list_container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.string_list_container));
        }
        return new StringListBinding(container);
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
