package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class EmojiPanelBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View rvEmoji;

    @NonNull
    public final android.view.View ivCheck;

    @NonNull
    public final android.view.View etInput;

    public EmojiPanelBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View rvEmoji, android.view.View ivCheck, android.view.View etInput) {
        this.rootView = rootView;
        this.rvEmoji = rvEmoji;
        this.ivCheck = ivCheck;
        this.etInput = etInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.emoji_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static EmojiPanelBinding bind(@NonNull View rootView) {
        android.view.View rvEmoji = ViewBindings.findChildViewById(rootView, R.id.rv_emoji);
        if (rvEmoji == null) {
            throw missing(rootView, R.id.rv_emoji);
        }
        android.view.View ivCheck = ViewBindings.findChildViewById(rootView, R.id.iv_check);
        if (ivCheck == null) {
            throw missing(rootView, R.id.iv_check);
        }
        android.view.View etInput = ViewBindings.findChildViewById(rootView, R.id.et_input);
        if (etInput == null) {
            throw missing(rootView, R.id.et_input);
        }
        return new EmojiPanelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rvEmoji, ivCheck, etInput);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
