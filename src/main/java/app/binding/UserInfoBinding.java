package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class UserInfoBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView medalView;

    public UserInfoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView medalView) {
        this.rootView = rootView;
        this.medalView = medalView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        android.widget.TextView medalView = ViewBindings.findChildViewById(rootView, R.id.medal_view);
        if (medalView == null) {
            throw missing(rootView, R.id.medal_view);
        }
        return new UserInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, medalView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
