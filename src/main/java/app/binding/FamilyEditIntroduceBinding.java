package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class FamilyEditIntroduceBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLEditText etIntroduce;

    @NonNull
    public final android.widget.ImageView backView;

    @NonNull
    public final android.widget.TextView etName;

    @NonNull
    public final android.widget.TextView confirmView;

    public FamilyEditIntroduceBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLEditText etIntroduce, android.widget.ImageView backView, android.widget.TextView etName, android.widget.TextView confirmView) {
        this.rootView = rootView;
        this.etIntroduce = etIntroduce;
        this.backView = backView;
        this.etName = etName;
        this.confirmView = confirmView;
    }

    /** The character count: the same view as etName. */
    public android.widget.TextView getTvCount() {
        return etName;
    }

    /** The page's names for its edit field and its character count. */
    public com.noober.background.view.BLEditText getEditText() {
        return etIntroduce;
    }

    public android.widget.TextView getCountText() {
        return etName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyEditIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.family_edit_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static FamilyEditIntroduceBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLEditText etIntroduce = ViewBindings.findChildViewById(rootView, R.id.et_introduce);
        if (etIntroduce == null) {
            throw missing(rootView, R.id.et_introduce);
        }
        android.widget.ImageView backView = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (backView == null) {
            throw missing(rootView, R.id.iv_back);
        }
        android.widget.TextView etName = ViewBindings.findChildViewById(rootView, R.id.et_name);
        if (etName == null) {
            throw missing(rootView, R.id.et_name);
        }
        android.widget.TextView confirmView = ViewBindings.findChildViewById(rootView, R.id.tv_save);
        if (confirmView == null) {
            throw missing(rootView, R.id.tv_save);
        }
        return new FamilyEditIntroduceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, etIntroduce, backView, etName, confirmView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
