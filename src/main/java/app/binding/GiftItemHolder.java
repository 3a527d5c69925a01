package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The bindings of several layouts under one class (R8 merged them); each constructor fills the
 * views of its layout and leaves the others null:
 * a room member row (TaskBannerViewHolder), the medal tab pager (TabPagerViewHolder) and the gift
 * panel with its search (PanelViewHolder). The medal space header's views (medalIcon,
 * medalNumText, totalText, rankText) are those of the medal tab pager.
 */
public final class GiftItemHolder implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    // A room member row.
    public View avatarView;
    public View controlView;
    public View countryView;
    public View levelView;
    public View roleView;
    public View genderView;
    public View idView;
    /** The medal line (a marquee text); marqueeText is the same view. */
    public View medalView;
    public View marqueeText;
    public View nickView;

    // The medal tab pager.
    public View iconView;
    public View iconView2;
    public View firstList;
    public View secondList;
    public View tabLayout;
    public View continueTitle;
    public View continueValue;
    public View cpText;
    public View pager;
    /** The same views under the medal wall's names (MedalTabDelegate): the top image, the two lists, the pager, the root. */
    public View ivTop, rvMedal, rvBadge, viewPager, rootLayout;

    // The medal space header.
    public View medalIcon;
    public View medalNumText;
    public View totalText;
    public View rankText;

    // The gift panel: the top gifts area (layout is the same view), the search field and its
    // clear button (ivSearch is the same view), the control bar and four gift slots, the list.
    public View clTopGifts;
    public View layout;
    public EditText etSearch;
    public View ivClear;
    public View ivSearch;
    public Object giftSlot0;
    public Object giftSlot1;
    public Object giftSlot2;
    public Object giftSlot3;
    public Object giftSlot4;
    public RecyclerView rvGifts;

    /** A room member row: iv_avatar, iv_delete, iv_country, iv_room_level, iv5, iv_gender, tv_name, tv_marquee, tv_nickname. */
    public GiftItemHolder(@NonNull ConstraintLayout rootView, ImageView avatar, ImageView control, ImageView country,
                          ImageView level, ImageView role, ImageView gender, TextView id, TextView medal, TextView nick) {
        this.rootView = rootView;
        this.avatarView = avatar;
        this.controlView = control;
        this.countryView = country;
        this.levelView = level;
        this.roleView = role;
        this.genderView = gender;
        this.idView = id;
        this.medalView = medal;
        this.marqueeText = medal;
        this.nickView = nick;
    }

    /** The medal tab pager: two icons, the two lists, the tabs, three texts and the pager. */
    public GiftItemHolder(@NonNull ConstraintLayout rootView, ImageView icon, ImageView icon2, RecyclerView firstList,
                          RecyclerView secondList, TabLayout tabLayout, TextView continueTitle, TextView continueValue,
                          TextView cpText, ViewPager2 pager) {
        this.rootView = rootView;
        this.iconView = icon;
        this.iconView2 = icon2;
        this.firstList = firstList;
        this.secondList = secondList;
        this.tabLayout = tabLayout;
        this.continueTitle = continueTitle;
        this.continueValue = continueValue;
        this.cpText = cpText;
        this.pager = pager;
        this.ivTop = icon;
        this.rvMedal = firstList;
        this.rvBadge = secondList;
        this.viewPager = pager;
        this.rootLayout = rootView;
        // The medal space header (ResultHandler kind 0) on the same page: the medal icon and its three numbers.
        this.medalIcon = icon2;
        this.medalNumText = continueTitle;
        this.totalText = continueValue;
        this.rankText = cpText;
    }

    /** The gift panel: top gifts area, search field, clear button, control bar, four slots, gift list. */
    public GiftItemHolder(@NonNull ConstraintLayout rootView, ConstraintLayout topGifts, EditText search, ImageView clear,
                          ViewBinding controlBar, ViewBinding slot1, ViewBinding slot2, ViewBinding slot3,
                          ViewBinding slot4, RecyclerView gifts) {
        this.rootView = rootView;
        this.clTopGifts = topGifts;
        this.layout = topGifts;
        this.etSearch = search;
        this.ivClear = clear;
        this.ivSearch = clear;
        this.giftSlot0 = controlBar;
        this.giftSlot1 = slot1;
        this.giftSlot2 = slot2;
        this.giftSlot3 = slot3;
        this.giftSlot4 = slot4;
        this.rvGifts = gifts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
