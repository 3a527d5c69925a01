/*
 * Holds a screen's ConstraintLayout root, three nested bindings, a ViewPager2 and fourteen
 * ViewStub placeholders, all required and set once by the single constructor. Each stub stays
 * empty until its inflate() is called, and Android then replaces the stub in the tree with the
 * inflated layout, so the stored ViewStub no longer sits in the hierarchy. A second inflate() on
 * the same stub throws IllegalStateException because it has no parent left, so code that shows a
 * section again must keep the view inflate() returned.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.click.AvatarItemBinding;

public final class MultiStubBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarItemBinding toolbar;

    @NonNull
    public final BadgeBinding2 drawer;

    @NonNull
    public final TopThreeBinding navBar;

    @NonNull
    public final ViewStub headerStub;

    /**
     * The only child that is neither a stub nor a nested binding; it is present from the start
     * rather than inflated on demand.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ViewStub contentStub;

    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final ViewStub errorStub;

    @NonNull
    public final ViewStub loadingStub;

    @NonNull
    public final ViewStub retryStub;

    @NonNull
    public final ViewStub promoStub;

    @NonNull
    public final ViewStub bannerStub;

    @NonNull
    public final ViewStub dialogStub;

    @NonNull
    public final ViewStub overlayStub;

    @NonNull
    public final ViewStub tipStub;

    @NonNull
    public final ViewStub hintStub;

    @NonNull
    public final ViewStub badgeStub;

    @NonNull
    public final ViewStub footerStub;

    /**
     * Arguments are stored in field order; all the stubs share one type, so swapping two still
     * compiles but binds the wrong placeholder.
     */
    public MultiStubBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarItemBinding toolbar, @NonNull BadgeBinding2 drawer, @NonNull TopThreeBinding navBar, @NonNull ViewStub headerStub, @NonNull ViewPager2 pager, @NonNull ViewStub contentStub, @NonNull ViewStub emptyStub, @NonNull ViewStub errorStub, @NonNull ViewStub loadingStub, @NonNull ViewStub retryStub, @NonNull ViewStub promoStub, @NonNull ViewStub bannerStub, @NonNull ViewStub dialogStub, @NonNull ViewStub overlayStub, @NonNull ViewStub tipStub, @NonNull ViewStub hintStub, @NonNull ViewStub badgeStub, @NonNull ViewStub footerStub) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.drawer = drawer;
        this.navBar = navBar;
        this.headerStub = headerStub;
        this.pager = pager;
        this.contentStub = contentStub;
        this.emptyStub = emptyStub;
        this.errorStub = errorStub;
        this.loadingStub = loadingStub;
        this.retryStub = retryStub;
        this.promoStub = promoStub;
        this.bannerStub = bannerStub;
        this.dialogStub = dialogStub;
        this.overlayStub = overlayStub;
        this.tipStub = tipStub;
        this.hintStub = hintStub;
        this.badgeStub = badgeStub;
        this.footerStub = footerStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
