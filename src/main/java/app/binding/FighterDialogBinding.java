package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class FighterDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView tvCountry;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView primaryList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondaryList;

    @NonNull
    public final android.view.ViewStub detailStub;

    public FighterDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView tvCountry, androidx.recyclerview.widget.RecyclerView primaryList, androidx.recyclerview.widget.RecyclerView secondaryList, android.view.ViewStub detailStub) {
        this.rootView = rootView;
        this.tvCountry = tvCountry;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.detailStub = detailStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FighterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fighter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static FighterDialogBinding bind(@NonNull View rootView) {
        android.widget.TextView tvCountry = ViewBindings.findChildViewById(rootView, R.id.tv_country);
        if (tvCountry == null) {
            throw missing(rootView, R.id.tv_country);
        }
        androidx.recyclerview.widget.RecyclerView primaryList = ViewBindings.findChildViewById(rootView, R.id.primary_list);
        if (primaryList == null) {
            throw missing(rootView, R.id.primary_list);
        }
        androidx.recyclerview.widget.RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, R.id.secondary_list);
        if (secondaryList == null) {
            throw missing(rootView, R.id.secondary_list);
        }
        android.view.ViewStub detailStub = ViewBindings.findChildViewById(rootView, R.id.detail_stub);
        if (detailStub == null) {
            throw missing(rootView, R.id.detail_stub);
        }
        return new FighterDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvCountry, primaryList, secondaryList, detailStub);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
