package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the country picker (CountrySelectDialog): search input, close and clear buttons, country list. */
public final class CountrySelectBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;
    public final com.noober.background.view.BLEditText searchInput;
    public final android.widget.ImageView closeButton;
    public final android.widget.ImageView clearButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public CountrySelectBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, com.noober.background.view.BLEditText searchInput, android.widget.ImageView closeButton, android.widget.ImageView clearButton, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.closeButton = closeButton;
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public com.noober.background.view.BLConstraintLayout getRoot() {
        return rootView;
    }
}
