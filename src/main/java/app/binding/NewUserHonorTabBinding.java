package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class NewUserHonorTabBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final app.binding.PrizeItemBinding prizeItemBinding0;

    @NonNull
    public final app.binding.PrizeItemBinding prizeItemBinding1;

    @NonNull
    public final app.binding.PrizeItemBinding prizeItemBinding2;

    @NonNull
    public final app.binding.PrizeItemBinding prizeItemBinding3;

    @NonNull
    public final app.binding.PrizeItemBinding prizeItemBinding4;

    @NonNull
    public final app.binding.PrizeItemBinding prizeItemBinding5;

    @NonNull
    public final app.binding.PrizeItemBinding prizeItemBinding6;

    @NonNull
    public final app.binding.PrizeItemBinding prizeItemBinding7;

    @NonNull
    public final app.binding.PrizeItemBinding prizeItemBinding8;

    @NonNull
    public final app.binding.PrizeItemBinding prizeItemBinding9;

    @NonNull
    public final app.binding.PrizeItemBinding prizeItemBinding10;

    @NonNull
    public final com.noober.background.view.BLTextView titleHonor;

    @NonNull
    public final com.noober.background.view.BLTextView titleKing;

    @NonNull
    public final com.noober.background.view.BLTextView tvLucky;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View honorTab;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View charmTab;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View roomTab;

    public NewUserHonorTabBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, app.binding.PrizeItemBinding prizeItemBinding0, app.binding.PrizeItemBinding prizeItemBinding1, app.binding.PrizeItemBinding prizeItemBinding2, app.binding.PrizeItemBinding prizeItemBinding3, app.binding.PrizeItemBinding prizeItemBinding4, app.binding.PrizeItemBinding prizeItemBinding5, app.binding.PrizeItemBinding prizeItemBinding6, app.binding.PrizeItemBinding prizeItemBinding7, app.binding.PrizeItemBinding prizeItemBinding8, app.binding.PrizeItemBinding prizeItemBinding9, app.binding.PrizeItemBinding prizeItemBinding10, com.noober.background.view.BLTextView titleHonor, com.noober.background.view.BLTextView titleKing, com.noober.background.view.BLTextView tvLucky) {
        this.rootView = rootView;
        this.prizeItemBinding0 = prizeItemBinding0;
        this.prizeItemBinding1 = prizeItemBinding1;
        this.prizeItemBinding2 = prizeItemBinding2;
        this.prizeItemBinding3 = prizeItemBinding3;
        this.prizeItemBinding4 = prizeItemBinding4;
        this.prizeItemBinding5 = prizeItemBinding5;
        this.prizeItemBinding6 = prizeItemBinding6;
        this.prizeItemBinding7 = prizeItemBinding7;
        this.prizeItemBinding8 = prizeItemBinding8;
        this.prizeItemBinding9 = prizeItemBinding9;
        this.prizeItemBinding10 = prizeItemBinding10;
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

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static NewUserHonorTabBinding bind(@NonNull View rootView) {
        View prizeItemBinding0View = ViewBindings.findChildViewById(rootView, R.id.prize_item_binding0);
        if (prizeItemBinding0View == null) {
            throw missing(rootView, R.id.prize_item_binding0);
        }
        app.binding.PrizeItemBinding prizeItemBinding0 = app.binding.PrizeItemBinding.bind(prizeItemBinding0View);
        View prizeItemBinding1View = ViewBindings.findChildViewById(rootView, R.id.prize_item_binding1);
        if (prizeItemBinding1View == null) {
            throw missing(rootView, R.id.prize_item_binding1);
        }
        app.binding.PrizeItemBinding prizeItemBinding1 = app.binding.PrizeItemBinding.bind(prizeItemBinding1View);
        View prizeItemBinding2View = ViewBindings.findChildViewById(rootView, R.id.prize_item_binding2);
        if (prizeItemBinding2View == null) {
            throw missing(rootView, R.id.prize_item_binding2);
        }
        app.binding.PrizeItemBinding prizeItemBinding2 = app.binding.PrizeItemBinding.bind(prizeItemBinding2View);
        View prizeItemBinding3View = ViewBindings.findChildViewById(rootView, R.id.prize_item_binding3);
        if (prizeItemBinding3View == null) {
            throw missing(rootView, R.id.prize_item_binding3);
        }
        app.binding.PrizeItemBinding prizeItemBinding3 = app.binding.PrizeItemBinding.bind(prizeItemBinding3View);
        View prizeItemBinding4View = ViewBindings.findChildViewById(rootView, R.id.prize_item_binding4);
        if (prizeItemBinding4View == null) {
            throw missing(rootView, R.id.prize_item_binding4);
        }
        app.binding.PrizeItemBinding prizeItemBinding4 = app.binding.PrizeItemBinding.bind(prizeItemBinding4View);
        View prizeItemBinding5View = ViewBindings.findChildViewById(rootView, R.id.prize_item_binding5);
        if (prizeItemBinding5View == null) {
            throw missing(rootView, R.id.prize_item_binding5);
        }
        app.binding.PrizeItemBinding prizeItemBinding5 = app.binding.PrizeItemBinding.bind(prizeItemBinding5View);
        View prizeItemBinding6View = ViewBindings.findChildViewById(rootView, R.id.prize_item_binding6);
        if (prizeItemBinding6View == null) {
            throw missing(rootView, R.id.prize_item_binding6);
        }
        app.binding.PrizeItemBinding prizeItemBinding6 = app.binding.PrizeItemBinding.bind(prizeItemBinding6View);
        View prizeItemBinding7View = ViewBindings.findChildViewById(rootView, R.id.prize_item_binding7);
        if (prizeItemBinding7View == null) {
            throw missing(rootView, R.id.prize_item_binding7);
        }
        app.binding.PrizeItemBinding prizeItemBinding7 = app.binding.PrizeItemBinding.bind(prizeItemBinding7View);
        View prizeItemBinding8View = ViewBindings.findChildViewById(rootView, R.id.prize_item_binding8);
        if (prizeItemBinding8View == null) {
            throw missing(rootView, R.id.prize_item_binding8);
        }
        app.binding.PrizeItemBinding prizeItemBinding8 = app.binding.PrizeItemBinding.bind(prizeItemBinding8View);
        View prizeItemBinding9View = ViewBindings.findChildViewById(rootView, R.id.prize_item_binding9);
        if (prizeItemBinding9View == null) {
            throw missing(rootView, R.id.prize_item_binding9);
        }
        app.binding.PrizeItemBinding prizeItemBinding9 = app.binding.PrizeItemBinding.bind(prizeItemBinding9View);
        View prizeItemBinding10View = ViewBindings.findChildViewById(rootView, R.id.prize_item_binding10);
        if (prizeItemBinding10View == null) {
            throw missing(rootView, R.id.prize_item_binding10);
        }
        app.binding.PrizeItemBinding prizeItemBinding10 = app.binding.PrizeItemBinding.bind(prizeItemBinding10View);
        com.noober.background.view.BLTextView titleHonor = ViewBindings.findChildViewById(rootView, R.id.titleHonor);
        com.noober.background.view.BLTextView titleKing = ViewBindings.findChildViewById(rootView, R.id.titleKing);
        com.noober.background.view.BLTextView tvLucky = ViewBindings.findChildViewById(rootView, R.id.tvLucky);
        NewUserHonorTabBinding binding = new NewUserHonorTabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, prizeItemBinding0, prizeItemBinding1, prizeItemBinding2, prizeItemBinding3, prizeItemBinding4, prizeItemBinding5, prizeItemBinding6, prizeItemBinding7, prizeItemBinding8, prizeItemBinding9, prizeItemBinding10, titleHonor, titleKing, tvLucky);
        binding.honorTab = ViewBindings.findChildViewById(rootView, R.id.honor_tab);
        binding.charmTab = ViewBindings.findChildViewById(rootView, R.id.charm_tab);
        binding.roomTab = ViewBindings.findChildViewById(rootView, R.id.room_tab);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
