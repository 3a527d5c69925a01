package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** Views of layout dialog_dalvo_tec_preview. */
public final class DialogDalvoTecPreviewBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView imageBgView;

    @NonNull
    public final org.libpag.PAGView pagBgView;

    public DialogDalvoTecPreviewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView imageBgView, @NonNull org.libpag.PAGView pagBgView) {
        this.rootView = rootView;
        this.imageBgView = imageBgView;
        this.pagBgView = pagBgView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDalvoTecPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_dalvo_tec_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDalvoTecPreviewBinding bind(@NonNull View rootView) {
        android.widget.ImageView imageBgView = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
        if (imageBgView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_bg)));
        }
        org.libpag.PAGView pagBgView = ViewBindings.findChildViewById(rootView, R.id.pag_bg);
        if (pagBgView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pag_bg)));
        }
        return new DialogDalvoTecPreviewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imageBgView, pagBgView);
    }
}
