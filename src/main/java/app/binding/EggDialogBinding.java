package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class EggDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivPrize;

    @NonNull
    public final org.libpag.PAGView pagEgg;

    @NonNull
    public final android.widget.TextView tvLeftGold;

    @NonNull
    public final android.widget.TextView goldenTab;

    @NonNull
    public final android.widget.TextView silverTab;

    @NonNull
    public final android.widget.TextView priceOne;

    @NonNull
    public final android.widget.TextView priceTen;

    @NonNull
    public final android.widget.TextView priceHundred;

    @NonNull
    public final org.libpag.PAGView pagView;

    @NonNull
    public final android.view.View container;

    @NonNull
    public final android.view.View backgroundFrame;

    @NonNull
    public final android.widget.TextView oneLabel;

    @NonNull
    public final android.widget.TextView tenLabel;

    @NonNull
    public final android.widget.TextView hundredLabel;

    @NonNull
    public final android.widget.ImageView animationImage;

    public final com.nw.nawa.voice.business.room.game.egg.view.EggBarrageView eggBarrageView;

    @NonNull
    public final android.widget.ImageView ivRank;

    @NonNull
    public final android.widget.ImageView ivRecord;

    @NonNull
    public final android.widget.ImageView ivReward;

    @NonNull
    public final android.widget.ImageView ivRule;

    @NonNull
    public final android.widget.ImageView ivClose;

    public EggDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivPrize, org.libpag.PAGView pagEgg, android.widget.TextView tvLeftGold, android.widget.TextView goldenTab, android.widget.TextView silverTab, android.widget.TextView priceOne, android.widget.TextView priceTen, android.widget.TextView priceHundred, org.libpag.PAGView pagView, android.view.View container, android.view.View backgroundFrame, android.widget.TextView oneLabel, android.widget.TextView tenLabel, android.widget.TextView hundredLabel, android.widget.ImageView animationImage, com.nw.nawa.voice.business.room.game.egg.view.EggBarrageView eggBarrageView, android.widget.ImageView ivRank, android.widget.ImageView ivRecord, android.widget.ImageView ivReward, android.widget.ImageView ivRule, android.widget.ImageView ivClose) {
        this.rootView = rootView;
        this.ivPrize = (android.widget.ImageView) ivPrize;
        this.pagEgg = (org.libpag.PAGView) pagEgg;
        this.tvLeftGold = tvLeftGold;
        this.goldenTab = goldenTab;
        this.silverTab = silverTab;
        this.priceOne = priceOne;
        this.priceTen = priceTen;
        this.priceHundred = priceHundred;
        this.pagView = pagView;
        this.container = container;
        this.backgroundFrame = backgroundFrame;
        this.oneLabel = oneLabel;
        this.tenLabel = tenLabel;
        this.hundredLabel = hundredLabel;
        this.animationImage = animationImage;
        this.eggBarrageView = eggBarrageView;
        this.ivRank = ivRank;
        this.ivRecord = ivRecord;
        this.ivReward = ivReward;
        this.ivRule = ivRule;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EggDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.egg_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static EggDialogBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivPrize = ViewBindings.findChildViewById(rootView, R.id.iv_prize);
        if (ivPrize == null) {
            throw missing(rootView, R.id.iv_prize);
        }
        org.libpag.PAGView pagEgg = ViewBindings.findChildViewById(rootView, R.id.pag_egg);
        if (pagEgg == null) {
            throw missing(rootView, R.id.pag_egg);
        }
        android.widget.TextView tvLeftGold = ViewBindings.findChildViewById(rootView, R.id.tv_left_gold);
        if (tvLeftGold == null) {
            throw missing(rootView, R.id.tv_left_gold);
        }
        android.widget.TextView goldenTab = ViewBindings.findChildViewById(rootView, R.id.golden_tab);
        if (goldenTab == null) {
            throw missing(rootView, R.id.golden_tab);
        }
        android.widget.TextView silverTab = ViewBindings.findChildViewById(rootView, R.id.silver_tab);
        if (silverTab == null) {
            throw missing(rootView, R.id.silver_tab);
        }
        android.widget.TextView priceOne = ViewBindings.findChildViewById(rootView, R.id.price_one);
        if (priceOne == null) {
            throw missing(rootView, R.id.price_one);
        }
        android.widget.TextView priceTen = ViewBindings.findChildViewById(rootView, R.id.price_ten);
        if (priceTen == null) {
            throw missing(rootView, R.id.price_ten);
        }
        android.widget.TextView priceHundred = ViewBindings.findChildViewById(rootView, R.id.price_hundred);
        if (priceHundred == null) {
            throw missing(rootView, R.id.price_hundred);
        }
        // The egg's one PAG view: the tabs load it and EggAnimationListener watches it as pagView, the smash
        // result moves it on as pagEgg.
        org.libpag.PAGView pagView = pagEgg;
        android.view.View container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) {
            throw missing(rootView, R.id.container);
        }
        android.view.View backgroundFrame = ViewBindings.findChildViewById(rootView, R.id.background_frame);
        if (backgroundFrame == null) {
            throw missing(rootView, R.id.background_frame);
        }
        android.widget.TextView oneLabel = ViewBindings.findChildViewById(rootView, R.id.one_label);
        if (oneLabel == null) {
            throw missing(rootView, R.id.one_label);
        }
        android.widget.TextView tenLabel = ViewBindings.findChildViewById(rootView, R.id.ten_label);
        if (tenLabel == null) {
            throw missing(rootView, R.id.ten_label);
        }
        android.widget.TextView hundredLabel = ViewBindings.findChildViewById(rootView, R.id.hundred_label);
        if (hundredLabel == null) {
            throw missing(rootView, R.id.hundred_label);
        }
        android.widget.ImageView animationImage = ViewBindings.findChildViewById(rootView, R.id.animation_image);
        if (animationImage == null) {
            throw missing(rootView, R.id.animation_image);
        }
        com.nw.nawa.voice.business.room.game.egg.view.EggBarrageView eggBarrageView = ViewBindings.findChildViewById(rootView, R.id.egg_barrage_view);
        if (eggBarrageView == null) {
            throw missing(rootView, R.id.egg_barrage_view);
        }
        android.widget.ImageView ivRank = ViewBindings.findChildViewById(rootView, R.id.iv_rank);
        if (ivRank == null) {
            throw missing(rootView, R.id.iv_rank);
        }
        android.widget.ImageView ivRecord = ViewBindings.findChildViewById(rootView, R.id.iv_record);
        if (ivRecord == null) {
            throw missing(rootView, R.id.iv_record);
        }
        android.widget.ImageView ivReward = ViewBindings.findChildViewById(rootView, R.id.iv_reward);
        if (ivReward == null) {
            throw missing(rootView, R.id.iv_reward);
        }
        android.widget.ImageView ivRule = ViewBindings.findChildViewById(rootView, R.id.iv_rule);
        if (ivRule == null) {
            throw missing(rootView, R.id.iv_rule);
        }
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw missing(rootView, R.id.iv_close);
        }
        return new EggDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivPrize, pagEgg, tvLeftGold, goldenTab, silverTab, priceOne, priceTen, priceHundred, pagView, container, backgroundFrame, oneLabel, tenLabel, hundredLabel, animationImage, eggBarrageView, ivRank, ivRecord, ivReward, ivRule, ivClose);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
