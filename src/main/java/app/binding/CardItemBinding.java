package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class CardItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    /** The room background tile's views (set only by the BLFrameLayout constructor; null otherwise). */
    public android.view.View addFrame, clickArea, levelBadge, purseRow, priceText, durationText;
    public android.widget.ImageView cover;

    @NonNull
    public final android.view.View rootView;

    public final android.view.View coinIcon;

    public final android.widget.ImageView firstImage;

    public final android.widget.ImageView secondImage;

    public final android.widget.ImageView thirdImage;

    public final android.widget.ImageView fourthImage;

    public final android.widget.ImageView fifthImage;

    public final com.noober.background.view.BLLinearLayout linearLayout;

    public final android.widget.TextView nameText;

    public final android.view.View selectedMark;

    public final android.widget.TextView secondText;

    public final android.widget.ImageView imgOneBg;

    public final android.widget.ImageView imgTwo;

    public final android.widget.ImageView imgTwoBg;

    public final android.widget.ImageView imgThree;

    public final android.widget.ImageView ivImg;

    public final android.widget.ImageView ivLogo;

    public final android.widget.TextView tvTitle;

    public final android.widget.ImageView image1;

    public final android.widget.ImageView platformCloseGame;

    public final android.widget.ImageView refreshRoom;

    public final Object multiTypeBinding4;

    public final Object roomBinding5;

    public final Object roomBinding6;

    public final Object roomBinding7;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    public CardItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLFrameLayout coinIcon, android.widget.ImageView firstImage, android.widget.ImageView secondImage, android.widget.ImageView thirdImage, android.widget.ImageView fourthImage, android.widget.ImageView fifthImage, com.noober.background.view.BLLinearLayout linearLayout, android.widget.TextView nameText, com.noober.background.view.BLTextView selectedMark, android.widget.TextView secondText) {
        this.variant = 0;
        this.rootView = rootView;
        // A room background tile (app.room.adapter.RoomBackgroundViewHolder) hands in, in order:
        // add frame, cover, preview click area, coin icon, selected mark, level badge, purse row,
        // price, duration and name.
        this.coinIcon = thirdImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.linearLayout = linearLayout;
        this.nameText = secondText;
        this.selectedMark = fourthImage;
        this.secondText = secondText;
        this.addFrame = coinIcon;
        this.cover = firstImage;
        this.clickArea = secondImage;
        this.levelBadge = fifthImage;
        this.purseRow = linearLayout;
        this.priceText = nameText;
        this.durationText = selectedMark;
        this.imgOneBg = null;
        this.imgTwo = null;
        this.imgTwoBg = null;
        this.imgThree = null;
        this.ivImg = null;
        this.ivLogo = null;
        this.tvTitle = null;
        this.image1 = null;
        this.platformCloseGame = null;
        this.refreshRoom = null;
        this.multiTypeBinding4 = null;
        this.roomBinding5 = null;
        this.roomBinding6 = null;
        this.roomBinding7 = null;
        this.recyclerView = null;
        this.smartRefreshLayout = null;
    }

    public CardItemBinding(@NonNull androidx.cardview.widget.CardView rootView, android.widget.ImageView coinIcon, android.widget.ImageView imgOneBg, android.widget.ImageView imgTwo, android.widget.ImageView imgTwoBg, android.widget.ImageView imgThree, android.widget.ImageView ivImg, android.widget.ImageView ivLogo, android.widget.TextView nameText, android.widget.TextView selectedMark, android.widget.TextView tvTitle, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.coinIcon = coinIcon;
        this.firstImage = null;
        this.secondImage = null;
        this.thirdImage = null;
        this.fourthImage = null;
        this.fifthImage = null;
        this.linearLayout = null;
        this.nameText = nameText;
        this.selectedMark = selectedMark;
        this.secondText = null;
        this.imgOneBg = imgOneBg;
        this.imgTwo = imgTwo;
        this.imgTwoBg = imgTwoBg;
        this.imgThree = imgThree;
        this.ivImg = ivImg;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.image1 = null;
        this.platformCloseGame = null;
        this.refreshRoom = null;
        this.multiTypeBinding4 = null;
        this.roomBinding5 = null;
        this.roomBinding6 = null;
        this.roomBinding7 = null;
        this.recyclerView = null;
        this.smartRefreshLayout = null;
    }

    public CardItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView coinIcon, android.widget.ImageView image1, android.widget.ImageView platformCloseGame, android.widget.ImageView refreshRoom, Object multiTypeBinding4, Object roomBinding5, Object roomBinding6, Object roomBinding7, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.coinIcon = coinIcon;
        this.firstImage = null;
        this.secondImage = null;
        this.thirdImage = null;
        this.fourthImage = null;
        this.fifthImage = null;
        this.linearLayout = null;
        this.nameText = null;
        this.selectedMark = null;
        this.secondText = null;
        this.imgOneBg = null;
        this.imgTwo = null;
        this.imgTwoBg = null;
        this.imgThree = null;
        this.ivImg = null;
        this.ivLogo = null;
        this.tvTitle = null;
        this.image1 = image1;
        this.platformCloseGame = platformCloseGame;
        this.refreshRoom = refreshRoom;
        this.multiTypeBinding4 = multiTypeBinding4;
        this.roomBinding5 = roomBinding5;
        this.roomBinding6 = roomBinding6;
        this.roomBinding7 = roomBinding7;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /** Variant 2 (the medal-rank page, RefreshViewHolder): the list's top area and its refresh layout. */
    public View getContentLayout() { return coinIcon; }
    public com.scwang.smart.refresh.layout.SmartRefreshLayout getRefreshLayout() { return smartRefreshLayout; }
    /** Variant 2: the user's own row, the podium's three slots and pictures, and the rank list. */
    public Object getMyRank() { return multiTypeBinding4; }
    public Object getFirstRank() { return roomBinding5; }
    public Object getSecondRank() { return roomBinding6; }
    public Object getThirdRank() { return roomBinding7; }
    public android.widget.ImageView getIvFirst() { return image1; }
    public android.widget.ImageView getIvSecond() { return platformCloseGame; }
    public android.widget.ImageView getIvThird() { return refreshRoom; }
    public androidx.recyclerview.widget.RecyclerView getRvRank() { return recyclerView; }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLFrameLayout coinIcon = ViewBindings.findChildViewById(rootView, R.id.fl_content);
        android.widget.ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
        android.widget.ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.iv_play_state);
        android.widget.ImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.iv_room_top);
        android.widget.ImageView fourthImage = ViewBindings.findChildViewById(rootView, R.id.iv_type);
        android.widget.ImageView fifthImage = ViewBindings.findChildViewById(rootView, R.id.iv_vip_medal);
        com.noober.background.view.BLLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
        android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
        com.noober.background.view.BLTextView selectedMark = ViewBindings.findChildViewById(rootView, R.id.tv_days);
        android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        return new CardItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, coinIcon, firstImage, secondImage, thirdImage, fourthImage, fifthImage, linearLayout, nameText, selectedMark, secondText);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
