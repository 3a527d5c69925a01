package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** The CP gift picker (R.layout.cp_gift_select): the list of gifts. */
public final class CpGiftSelectBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public CpGiftSelectBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static CpGiftSelectBinding bind(@NonNull View root) {
        RecyclerView recyclerView = root.findViewById(R.id.cp_gift_list);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.cp_gift_list));
        }
        return new CpGiftSelectBinding(root, recyclerView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
