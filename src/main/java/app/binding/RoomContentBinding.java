package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nw.nawa.voice.R;
import com.zhpan.bannerview.BannerViewPager;

import org.libpag.PAGView;

/**
 * The room content header (layout room_content_views): the chat tabs and pager, the music and
 * status icons, the header list, the gift, banner, fighter-result and lucky-bag corners and the
 * avatar. Bound on the view that holds them: layout_content of tab_room_content, or the root of
 * tab_room_content_simple.
 */
public final class RoomContentBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final ConstraintLayout clRoot;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final ImageView expandButton;
    @NonNull public final ImageView statusIcon;
    @NonNull public final ImageView musicIcon;
    @NonNull public final RecyclerView headerView;
    @NonNull public final View giftRoot;
    @NonNull public final TextView giftTitle;
    @NonNull public final BannerViewPager<?> banner;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final PAGView pagView;
    @NonNull public final ImageView imageView;
    @NonNull public final View container;
    @NonNull public final View luckyRoot;
    @NonNull public final TextView luckyCount;
    @NonNull public final TextView luckyTime;
    @NonNull public final ImageView avatar;

    private RoomContentBinding(View rootView, ConstraintLayout clRoot, TabLayout tabLayout, ViewPager2 viewPager,
                               ImageView expandButton, ImageView statusIcon, ImageView musicIcon, RecyclerView headerView,
                               View giftRoot, TextView giftTitle, BannerViewPager<?> banner, ProgressBar progressBar,
                               PAGView pagView, ImageView imageView, View container, View luckyRoot, TextView luckyCount,
                               TextView luckyTime, ImageView avatar) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.expandButton = expandButton;
        this.statusIcon = statusIcon;
        this.musicIcon = musicIcon;
        this.headerView = headerView;
        this.giftRoot = giftRoot;
        this.giftTitle = giftTitle;
        this.banner = banner;
        this.progressBar = progressBar;
        this.pagView = pagView;
        this.imageView = imageView;
        this.container = container;
        this.luckyRoot = luckyRoot;
        this.luckyCount = luckyCount;
        this.luckyTime = luckyTime;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomContentBinding bind(@NonNull View rootView) {
        int[] ids = {
                R.id.room_content_cl_root, R.id.room_content_tab_layout, R.id.room_content_view_pager,
                R.id.room_content_expand, R.id.room_content_status_icon, R.id.room_content_music_icon,
                R.id.room_content_header, R.id.room_content_gift_root, R.id.room_content_gift_title,
                R.id.room_content_banner, R.id.room_content_progress, R.id.room_content_pag,
                R.id.room_content_image, R.id.room_content_container, R.id.room_content_lucky_root,
                R.id.room_content_lucky_count, R.id.room_content_lucky_time, R.id.room_content_avatar
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new RoomContentBinding(rootView, (ConstraintLayout) views[0], (TabLayout) views[1], (ViewPager2) views[2],
                (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (RecyclerView) views[6], views[7],
                (TextView) views[8], (BannerViewPager<?>) views[9], (ProgressBar) views[10], (PAGView) views[11],
                (ImageView) views[12], views[13], views[14], (TextView) views[15], (TextView) views[16],
                (ImageView) views[17]);
    }
}
