package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class FamilyRuleBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View tabHeader;

    @NonNull
    public final android.view.View content;

    public FamilyRuleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View tabHeader, android.view.View content) {
        this.rootView = rootView;
        this.tabHeader = tabHeader;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.family_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static FamilyRuleBinding bind(@NonNull View rootView) {
        android.view.View tabHeader = ViewBindings.findChildViewById(rootView, R.id.tab_header);
        if (tabHeader == null) {
            throw missing(rootView, R.id.tab_header);
        }
        android.view.View content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw missing(rootView, R.id.content);
        }
        return new FamilyRuleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tabHeader, content);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
