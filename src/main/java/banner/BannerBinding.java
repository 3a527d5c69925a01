package banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a room mode page (BannerViewHolder's row): the background pager, the mic image, the
 * mic grid, the mic list and the mic title. The page listener reads the same views as the
 * background, the indicator and the nickname.
 */
public final class BannerBinding implements ViewBinding {
    public final int kind;

    @NonNull
    public final ConstraintLayout rootView;

    public final View bannerView;
    public final View micImage;
    public final View micGrid;
    public final View micList;
    public final View micTitle;

    public final View background;
    public final View roomindicatorImg;
    public final View infoNickname;

    public BannerBinding(@NonNull ConstraintLayout rootView, View bannerView, View micImage, View micGrid, View micList,
            View micTitle, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.micImage = micImage;
        this.micGrid = micGrid;
        this.micList = micList;
        this.micTitle = micTitle;
        this.background = micImage;
        this.roomindicatorImg = micGrid;
        this.infoNickname = micTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
