package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** Views of layout dialog_modify_manager. */
public final class DialogModifyManagerBinding implements ViewBinding, ManagerCountHolder {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView role2CheckIv;

    @NonNull
    public final android.widget.ImageView role4CheckIv;

    @NonNull
    public final android.widget.LinearLayout role2Layout;

    @NonNull
    public final android.widget.LinearLayout role4Layout;

    @NonNull
    public final com.noober.background.view.BLTextView cancelTv;

    @NonNull
    public final android.widget.TextView confirmTv;

    @NonNull
    public final android.widget.TextView superManagerTv;

    @NonNull
    public final android.widget.TextView normalManagerTv;

    public DialogModifyManagerBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull android.widget.ImageView role2CheckIv, @NonNull android.widget.ImageView role4CheckIv, @NonNull android.widget.LinearLayout role2Layout, @NonNull android.widget.LinearLayout role4Layout, @NonNull com.noober.background.view.BLTextView cancelTv, @NonNull android.widget.TextView confirmTv, @NonNull android.widget.TextView superManagerTv, @NonNull android.widget.TextView normalManagerTv) {
        this.rootView = rootView;
        this.role2CheckIv = role2CheckIv;
        this.role4CheckIv = role4CheckIv;
        this.role2Layout = role2Layout;
        this.role4Layout = role4Layout;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.superManagerTv = superManagerTv;
        this.normalManagerTv = normalManagerTv;
    }

    @Override
    @NonNull
    public android.widget.TextView getSuperManagerText() {
        return superManagerTv;
    }

    @Override
    @NonNull
    public android.widget.TextView getNormalManagerText() {
        return normalManagerTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogModifyManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_modify_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogModifyManagerBinding bind(@NonNull View rootView) {
        android.widget.ImageView role2CheckIv = ViewBindings.findChildViewById(rootView, R.id.iv_role2_check);
        if (role2CheckIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_role2_check)));
        }
        android.widget.ImageView role4CheckIv = ViewBindings.findChildViewById(rootView, R.id.iv_role4_check);
        if (role4CheckIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_role4_check)));
        }
        android.widget.LinearLayout role2Layout = ViewBindings.findChildViewById(rootView, R.id.ll_role2);
        if (role2Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_role2)));
        }
        android.widget.LinearLayout role4Layout = ViewBindings.findChildViewById(rootView, R.id.ll_role4);
        if (role4Layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_role4)));
        }
        com.noober.background.view.BLTextView cancelTv = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (cancelTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_cancel)));
        }
        android.widget.TextView confirmTv = ViewBindings.findChildViewById(rootView, R.id.tv_modify_confirm);
        if (confirmTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_modify_confirm)));
        }
        android.widget.TextView superManagerTv = ViewBindings.findChildViewById(rootView, R.id.tv_save);
        if (superManagerTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_save)));
        }
        android.widget.TextView normalManagerTv = ViewBindings.findChildViewById(rootView, R.id.tv_normal_manager_num);
        if (normalManagerTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_normal_manager_num)));
        }
        return new DialogModifyManagerBinding((com.noober.background.view.BLConstraintLayout) rootView, role2CheckIv, role4CheckIv, role2Layout, role4Layout, cancelTv, confirmTv, superManagerTv, normalManagerTv);
    }
}
