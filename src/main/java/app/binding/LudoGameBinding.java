package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** Views of layout item_ludo_game. */
public final class LudoGameBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView backgroundImage;

    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView idText;

    public LudoGameBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backgroundImage, @NonNull android.widget.ImageView coverImage, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView idText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.idText = idText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LudoGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ludo_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LudoGameBinding bind(@NonNull View rootView) {
        android.widget.ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.iv_ludo_game_bg);
        if (backgroundImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_ludo_game_bg)));
        }
        android.widget.ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.iv_ludo_game_cover);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_ludo_game_cover)));
        }
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_ludo_game_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_ludo_game_title)));
        }
        android.widget.TextView idText = ViewBindings.findChildViewById(rootView, R.id.tv_ludo_game_id);
        if (idText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_ludo_game_id)));
        }
        return new LudoGameBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backgroundImage, coverImage, titleText, idText);
    }
}
