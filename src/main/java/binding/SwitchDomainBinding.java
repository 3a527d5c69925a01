package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwitchDomainBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout domainOption1;

    @NonNull
    public final LinearLayout domainOption2;

    @NonNull
    public final LinearLayout domainOption3;

    @NonNull
    public final TextView latencyText1;

    @NonNull
    public final TextView latencyText2;

    @NonNull
    public final TextView latencyText3;

    public SwitchDomainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout domainOption1, @NonNull LinearLayout domainOption2, @NonNull LinearLayout domainOption3, @NonNull TextView latencyText1, @NonNull TextView latencyText2, @NonNull TextView latencyText3) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.domainOption1 = domainOption1;
        this.domainOption2 = domainOption2;
        this.domainOption3 = domainOption3;
        this.latencyText1 = latencyText1;
        this.latencyText2 = latencyText2;
        this.latencyText3 = latencyText3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
