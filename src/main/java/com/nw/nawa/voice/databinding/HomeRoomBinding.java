package com.nw.nawa.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Views of a home room card (home_room_item). */
public final class HomeRoomBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.ImageView frontCover;
    @NonNull
    public final android.widget.ImageView roomFrameIcon;
    @NonNull
    public final android.widget.ImageView roomLevelIcon;
    @NonNull
    public final android.widget.ImageView countryIcon;
    @NonNull
    public final android.widget.FrameLayout themeBadge;
    @NonNull
    public final android.widget.ImageView themeIcon;
    @NonNull
    public final android.widget.TextView themeNameText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView degreeText;
    @NonNull
    public final android.widget.ImageView boxIcon;
    @NonNull
    public final android.widget.ImageView wheelIcon;
    @NonNull
    public final android.widget.ImageView redPacketIcon;
    @NonNull
    public final android.widget.ImageView ludoIcon;

    private HomeRoomBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView frontCover, @NonNull android.widget.ImageView roomFrameIcon, @NonNull android.widget.ImageView roomLevelIcon, @NonNull android.widget.ImageView countryIcon, @NonNull android.widget.FrameLayout themeBadge, @NonNull android.widget.ImageView themeIcon, @NonNull android.widget.TextView themeNameText, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView degreeText, @NonNull android.widget.ImageView boxIcon, @NonNull android.widget.ImageView wheelIcon, @NonNull android.widget.ImageView redPacketIcon, @NonNull android.widget.ImageView ludoIcon) {
        this.rootView = rootView;
        this.frontCover = frontCover;
        this.roomFrameIcon = roomFrameIcon;
        this.roomLevelIcon = roomLevelIcon;
        this.countryIcon = countryIcon;
        this.themeBadge = themeBadge;
        this.themeIcon = themeIcon;
        this.themeNameText = themeNameText;
        this.titleText = titleText;
        this.degreeText = degreeText;
        this.boxIcon = boxIcon;
        this.wheelIcon = wheelIcon;
        this.redPacketIcon = redPacketIcon;
        this.ludoIcon = ludoIcon;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_room_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRoomBinding bind(@NonNull View rootView) {
        android.widget.ImageView frontCover = rootView.findViewById(R.id.front_cover);
        if (frontCover == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.front_cover));
        }
        android.widget.ImageView roomFrameIcon = rootView.findViewById(R.id.room_frame_icon);
        if (roomFrameIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.room_frame_icon));
        }
        android.widget.ImageView roomLevelIcon = rootView.findViewById(R.id.room_level_icon);
        if (roomLevelIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.room_level_icon));
        }
        android.widget.ImageView countryIcon = rootView.findViewById(R.id.country_icon);
        if (countryIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.country_icon));
        }
        android.widget.FrameLayout themeBadge = rootView.findViewById(R.id.theme_badge);
        if (themeBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.theme_badge));
        }
        android.widget.ImageView themeIcon = rootView.findViewById(R.id.theme_icon);
        if (themeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.theme_icon));
        }
        android.widget.TextView themeNameText = rootView.findViewById(R.id.theme_name_text);
        if (themeNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.theme_name_text));
        }
        android.widget.TextView titleText = rootView.findViewById(R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
        }
        android.widget.TextView degreeText = rootView.findViewById(R.id.degree_text);
        if (degreeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.degree_text));
        }
        android.widget.ImageView boxIcon = rootView.findViewById(R.id.box_icon);
        if (boxIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.box_icon));
        }
        android.widget.ImageView wheelIcon = rootView.findViewById(R.id.wheel_icon);
        if (wheelIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wheel_icon));
        }
        android.widget.ImageView redPacketIcon = rootView.findViewById(R.id.red_packet_icon);
        if (redPacketIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.red_packet_icon));
        }
        android.widget.ImageView ludoIcon = rootView.findViewById(R.id.ludo_icon);
        if (ludoIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ludo_icon));
        }
        return new HomeRoomBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, frontCover, roomFrameIcon, roomLevelIcon, countryIcon, themeBadge, themeIcon, themeNameText, titleText, degreeText, boxIcon, wheelIcon, redPacketIcon, ludoIcon);
    }
}
