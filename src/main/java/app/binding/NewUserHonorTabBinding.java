package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.R;

/**
 * Views of the new-user honor tab (layout new_user_honor_tab, activity.honor.NewUserHonorTabAdapter):
 * the prize slots p1-p5, q1-q3 and r1-r3 and the three category buttons.
 */
public final class NewUserHonorTabBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final app.binding.PrizeItemBinding p1;

    @NonNull
    public final app.binding.PrizeItemBinding p2;

    @NonNull
    public final app.binding.PrizeItemBinding p3;

    @NonNull
    public final app.binding.PrizeItemBinding p4;

    @NonNull
    public final app.binding.PrizeItemBinding p5;

    @NonNull
    public final app.binding.PrizeItemBinding q1;

    @NonNull
    public final app.binding.PrizeItemBinding q2;

    @NonNull
    public final app.binding.PrizeItemBinding q3;

    @NonNull
    public final app.binding.PrizeItemBinding r1;

    @NonNull
    public final app.binding.PrizeItemBinding r2;

    @NonNull
    public final app.binding.PrizeItemBinding r3;

    @NonNull
    public final BLTextView titleHonor;

    @NonNull
    public final BLTextView titleKing;

    @NonNull
    public final BLTextView tvLucky;

    public NewUserHonorTabBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull app.binding.PrizeItemBinding p1, @NonNull app.binding.PrizeItemBinding p2, @NonNull app.binding.PrizeItemBinding p3, @NonNull app.binding.PrizeItemBinding p4, @NonNull app.binding.PrizeItemBinding p5, @NonNull app.binding.PrizeItemBinding q1, @NonNull app.binding.PrizeItemBinding q2, @NonNull app.binding.PrizeItemBinding q3, @NonNull app.binding.PrizeItemBinding r1, @NonNull app.binding.PrizeItemBinding r2, @NonNull app.binding.PrizeItemBinding r3, @NonNull BLTextView titleHonor, @NonNull BLTextView titleKing, @NonNull BLTextView tvLucky) {
        this.rootView = rootView;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.q1 = q1;
        this.q2 = q2;
        this.q3 = q3;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.titleHonor = titleHonor;
        this.titleKing = titleKing;
        this.tvLucky = tvLucky;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NewUserHonorTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_user_honor_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static NewUserHonorTabBinding bind(@NonNull View rootView) {
        View p1View = ViewBindings.findChildViewById(rootView, R.id.p1);
        if (p1View == null) {
            throw missing(rootView, R.id.p1);
        }
        app.binding.PrizeItemBinding p1 = app.binding.PrizeItemBinding.bind(p1View);
        View p2View = ViewBindings.findChildViewById(rootView, R.id.p2);
        if (p2View == null) {
            throw missing(rootView, R.id.p2);
        }
        app.binding.PrizeItemBinding p2 = app.binding.PrizeItemBinding.bind(p2View);
        View p3View = ViewBindings.findChildViewById(rootView, R.id.p3);
        if (p3View == null) {
            throw missing(rootView, R.id.p3);
        }
        app.binding.PrizeItemBinding p3 = app.binding.PrizeItemBinding.bind(p3View);
        View p4View = ViewBindings.findChildViewById(rootView, R.id.p4);
        if (p4View == null) {
            throw missing(rootView, R.id.p4);
        }
        app.binding.PrizeItemBinding p4 = app.binding.PrizeItemBinding.bind(p4View);
        View p5View = ViewBindings.findChildViewById(rootView, R.id.p5);
        if (p5View == null) {
            throw missing(rootView, R.id.p5);
        }
        app.binding.PrizeItemBinding p5 = app.binding.PrizeItemBinding.bind(p5View);
        View q1View = ViewBindings.findChildViewById(rootView, R.id.q1);
        if (q1View == null) {
            throw missing(rootView, R.id.q1);
        }
        app.binding.PrizeItemBinding q1 = app.binding.PrizeItemBinding.bind(q1View);
        View q2View = ViewBindings.findChildViewById(rootView, R.id.q2);
        if (q2View == null) {
            throw missing(rootView, R.id.q2);
        }
        app.binding.PrizeItemBinding q2 = app.binding.PrizeItemBinding.bind(q2View);
        View q3View = ViewBindings.findChildViewById(rootView, R.id.q3);
        if (q3View == null) {
            throw missing(rootView, R.id.q3);
        }
        app.binding.PrizeItemBinding q3 = app.binding.PrizeItemBinding.bind(q3View);
        View r1View = ViewBindings.findChildViewById(rootView, R.id.r1);
        if (r1View == null) {
            throw missing(rootView, R.id.r1);
        }
        app.binding.PrizeItemBinding r1 = app.binding.PrizeItemBinding.bind(r1View);
        View r2View = ViewBindings.findChildViewById(rootView, R.id.r2);
        if (r2View == null) {
            throw missing(rootView, R.id.r2);
        }
        app.binding.PrizeItemBinding r2 = app.binding.PrizeItemBinding.bind(r2View);
        View r3View = ViewBindings.findChildViewById(rootView, R.id.r3);
        if (r3View == null) {
            throw missing(rootView, R.id.r3);
        }
        app.binding.PrizeItemBinding r3 = app.binding.PrizeItemBinding.bind(r3View);
        BLTextView titleHonor = ViewBindings.findChildViewById(rootView, R.id.titleHonor);
        if (titleHonor == null) {
            throw missing(rootView, R.id.titleHonor);
        }
        BLTextView titleKing = ViewBindings.findChildViewById(rootView, R.id.titleKing);
        if (titleKing == null) {
            throw missing(rootView, R.id.titleKing);
        }
        BLTextView tvLucky = ViewBindings.findChildViewById(rootView, R.id.tvLucky);
        if (tvLucky == null) {
            throw missing(rootView, R.id.tvLucky);
        }
        return new NewUserHonorTabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, p1, p2, p3, p4, p5, q1, q2, q3, r1, r2, r3, titleHonor, titleKing, tvLucky);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
