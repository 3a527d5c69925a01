package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class RoomEditBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLEditText etDesc;

    @NonNull
    public final com.noober.background.view.BLEditText etTitle;

    @NonNull
    public final android.widget.ImageView ivCloseAnim;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.LinearLayout csTitle;

    @NonNull
    public final android.widget.TextView tvSubDesc;

    @NonNull
    public final android.widget.TextView tvNumTitle;

    @NonNull
    public final android.widget.TextView tvSave;

    public RoomEditBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLEditText etDesc, com.noober.background.view.BLEditText etTitle, android.widget.ImageView ivCloseAnim, android.widget.ImageView ivClose, android.widget.ImageView ivCover, android.widget.LinearLayout csTitle, android.widget.TextView tvSubDesc, android.widget.TextView tvNumTitle, android.widget.TextView tvSave) {
        this.rootView = rootView;
        this.etDesc = etDesc;
        this.etTitle = etTitle;
        this.ivCloseAnim = ivCloseAnim;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.csTitle = csTitle;
        this.tvSubDesc = tvSubDesc;
        this.tvNumTitle = tvNumTitle;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static RoomEditBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLEditText etDesc = ViewBindings.findChildViewById(rootView, R.id.et_desc);
        if (etDesc == null) {
            throw missing(rootView, R.id.et_desc);
        }
        com.noober.background.view.BLEditText etTitle = ViewBindings.findChildViewById(rootView, R.id.et_title);
        if (etTitle == null) {
            throw missing(rootView, R.id.et_title);
        }
        android.widget.ImageView ivCloseAnim = ViewBindings.findChildViewById(rootView, R.id.iv_arrow_next);
        if (ivCloseAnim == null) {
            throw missing(rootView, R.id.iv_arrow_next);
        }
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivClose == null) {
            throw missing(rootView, R.id.iv_back);
        }
        android.widget.ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_room_cover);
        if (ivCover == null) {
            throw missing(rootView, R.id.iv_room_cover);
        }
        android.widget.LinearLayout csTitle = ViewBindings.findChildViewById(rootView, R.id.cs_title);
        if (csTitle == null) {
            throw missing(rootView, R.id.cs_title);
        }
        android.widget.TextView tvSubDesc = ViewBindings.findChildViewById(rootView, R.id.tv_sub_desc);
        if (tvSubDesc == null) {
            throw missing(rootView, R.id.tv_sub_desc);
        }
        android.widget.TextView tvNumTitle = ViewBindings.findChildViewById(rootView, R.id.tv_num_title);
        if (tvNumTitle == null) {
            throw missing(rootView, R.id.tv_num_title);
        }
        android.widget.TextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tv_save);
        if (tvSave == null) {
            throw missing(rootView, R.id.tv_save);
        }
        return new RoomEditBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, etDesc, etTitle, ivCloseAnim, ivClose, ivCover, csTitle, tvSubDesc, tvNumTitle, tvSave);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
