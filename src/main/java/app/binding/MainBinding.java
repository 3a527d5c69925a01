package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import databinding.BannerBotlBinding;

/** Binding of the main screen layout (activity_main): the banners and the stubs of the overlays. */
public final class MainBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout flyAvatarView;
    @NonNull public final ImageView gatherEffect;
    @NonNull public final ImageView gatherCover;
    @NonNull public final BannerBotlBinding bannerBotl;
    @NonNull public final TextView titleText;
    @NonNull public final ViewStub bannerAward;
    @NonNull public final ViewStub banner5;
    @NonNull public final ViewStub enterRoomBanner;
    @NonNull public final ViewStub giftQueueContainer;
    @NonNull public final ViewStub eggExpandContainer;
    @NonNull public final ViewStub giftAnimStub;
    @NonNull public final ViewStub giftTopBanner;
    @NonNull public final ViewStub awardBanner;
    @NonNull public final ViewStub fakeEnterView;
    @NonNull public final ViewStub giftBannerStub;
    @NonNull public final ViewStub bannerTop;
    @NonNull public final ViewStub luckyNumber;
    /** The splash shown over the main screen while it starts; null when none is shown. */
    public SplashBinding splash;

    public MainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flyAvatarView,
                       @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                       @NonNull BannerBotlBinding bannerBotl, @NonNull TextView titleText,
                       @NonNull ViewStub bannerAward, @NonNull ViewStub banner5, @NonNull ViewStub enterRoomBanner,
                       @NonNull ViewStub giftQueueContainer, @NonNull ViewStub eggExpandContainer,
                       @NonNull ViewStub giftAnimStub, @NonNull ViewStub giftTopBanner, @NonNull ViewStub awardBanner,
                       @NonNull ViewStub fakeEnterView, @NonNull ViewStub giftBannerStub, @NonNull ViewStub bannerTop,
                       @NonNull ViewStub luckyNumber) {
        this.rootView = rootView;
        this.flyAvatarView = flyAvatarView;
        this.gatherEffect = firstImage;
        this.gatherCover = secondImage;
        this.bannerBotl = bannerBotl;
        this.titleText = titleText;
        this.bannerAward = bannerAward;
        this.banner5 = banner5;
        this.enterRoomBanner = enterRoomBanner;
        this.giftQueueContainer = giftQueueContainer;
        this.eggExpandContainer = eggExpandContainer;
        this.giftAnimStub = giftAnimStub;
        this.giftTopBanner = giftTopBanner;
        this.awardBanner = awardBanner;
        this.fakeEnterView = fakeEnterView;
        this.giftBannerStub = giftBannerStub;
        this.bannerTop = bannerTop;
        this.luckyNumber = luckyNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
