package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the page that adds a custom room background. */
public final class DalvoTecAddBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.noober.background.view.BLEditText input;
    public final com.noober.background.view.BLImageView pickButton;
    public final android.widget.ImageView bgImage;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView coinText;
    public final com.noober.background.view.BLTextView submitButton;

    public DalvoTecAddBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLEditText input, com.noober.background.view.BLImageView pickButton, android.widget.ImageView bgImage, android.widget.ImageView backButton, android.widget.TextView coinText, com.noober.background.view.BLTextView submitButton) {
        this.rootView = rootView;
        this.input = input;
        this.pickButton = pickButton;
        this.bgImage = bgImage;
        this.backButton = backButton;
        this.coinText = coinText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
