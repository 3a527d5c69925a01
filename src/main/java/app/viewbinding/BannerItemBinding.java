package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/**
 * A row with one text: the banner item (kind -1) or, from R8's merged form, the room chat's system
 * message row (kind 8, app.room.chat2.SystemItemHolder, whose root is a BLLinearLayout).
 */
public final class BannerItemBinding implements ViewBinding {
    public final int kind;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final android.widget.TextView textView;

    public BannerItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView textView) {
        this(-1, rootView, textView);
    }

    public BannerItemBinding(int kind, @NonNull ViewGroup rootView, android.widget.TextView textView) {
        this.kind = kind;
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        android.widget.TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
        if (textView == null) {
            throw missing(rootView, R.id.text_view);
        }
        return new BannerItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, textView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
