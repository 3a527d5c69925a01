package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** Views of layout dialog_manager_rule. */
public final class DialogManagerRuleBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView closeIv;

    public DialogManagerRuleBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull android.widget.ImageView closeIv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogManagerRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_manager_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogManagerRuleBinding bind(@NonNull View rootView) {
        android.widget.ImageView closeIv = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (closeIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
        }
        return new DialogManagerRuleBinding((com.noober.background.view.BLConstraintLayout) rootView, closeIv);
    }
}
