package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class FamilyEditNameBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLEditText etName;

    @NonNull
    public final android.widget.ImageView backView;

    @NonNull
    public final android.widget.TextView countText;

    @NonNull
    public final android.widget.TextView confirmView;

    public FamilyEditNameBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLEditText etName, android.widget.ImageView backView, android.widget.TextView countText, android.widget.TextView confirmView) {
        this.rootView = rootView;
        this.etName = etName;
        this.backView = backView;
        this.countText = countText;
        this.confirmView = confirmView;
    }

    /** The character count: the same view as countText. */
    public android.widget.TextView getTvCount() {
        return countText;
    }

    /** The page's names for its edit field and its character count. */
    public com.noober.background.view.BLEditText getEditText() {
        return etName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.family_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static FamilyEditNameBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLEditText etName = ViewBindings.findChildViewById(rootView, R.id.et_name_2);
        if (etName == null) {
            throw missing(rootView, R.id.et_name_2);
        }
        android.widget.ImageView backView = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (backView == null) {
            throw missing(rootView, R.id.iv_back);
        }
        android.widget.TextView countText = ViewBindings.findChildViewById(rootView, R.id.count_text);
        if (countText == null) {
            throw missing(rootView, R.id.count_text);
        }
        android.widget.TextView confirmView = ViewBindings.findChildViewById(rootView, R.id.tv_save);
        if (confirmView == null) {
            throw missing(rootView, R.id.tv_save);
        }
        return new FamilyEditNameBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, etName, backView, countText, confirmView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
