package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

public final class SelectYearItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView yearText;

    public SelectYearItemBinding(@NonNull FrameLayout rootView, @NonNull TextView yearText) {
        this.rootView = rootView;
        this.yearText = yearText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
