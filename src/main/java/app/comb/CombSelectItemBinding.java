package app.comb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nw.nawa.voice.R;

/** One row of the gift count list (R.layout.item_comb_select): the count. */
public final class CombSelectItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView count;

    public CombSelectItemBinding(@NonNull FrameLayout rootView, @NonNull TextView count) {
        this.rootView = rootView;
        this.count = count;
    }

    @NonNull
    public static CombSelectItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_comb_select, parent, false);
        return new CombSelectItemBinding((FrameLayout) root, root.findViewById(R.id.comb_select_count));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
