package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** The family creation page (R.layout.fragment_family_create). */
public final class FamilyCreateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivHeader;
    public final LinearLayout llUpload;
    public final ImageView ivLogo;
    public final EditText etName;
    /** The length of the name, out of 30. */
    public final TextView introCount;
    public final EditText etIntroduce;
    /** The length of the introduction, out of 50. */
    public final TextView announcementCount;
    public final TextView tvSubmit;

    public FamilyCreateBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivHeader, LinearLayout llUpload, ImageView ivLogo,
            EditText etName, TextView introCount, EditText etIntroduce, TextView announcementCount, TextView tvSubmit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHeader = ivHeader;
        this.llUpload = llUpload;
        this.ivLogo = ivLogo;
        this.etName = etName;
        this.introCount = introCount;
        this.etIntroduce = etIntroduce;
        this.announcementCount = announcementCount;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_family_create, null, false));
    }

    @NonNull
    public static FamilyCreateBinding bind(@NonNull View root) {
        return new FamilyCreateBinding((ConstraintLayout) root,
                root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_header), root.findViewById(R.id.ll_upload),
                root.findViewById(R.id.iv_logo), root.findViewById(R.id.et_name), root.findViewById(R.id.tv_name_count),
                root.findViewById(R.id.et_introduce), root.findViewById(R.id.tv_intro_count), root.findViewById(R.id.tv_submit));
    }
}
