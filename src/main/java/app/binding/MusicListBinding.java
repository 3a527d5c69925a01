package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class MusicListBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLEditText etSearch;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupEmpty;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupMusicMenu;

    @NonNull
    public final android.widget.ImageView ivAdd;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivClearSearch;

    @NonNull
    public final android.widget.ImageView ivPlayMode;

    @NonNull
    public final android.widget.ImageView ivPlayState;

    @NonNull
    public final android.widget.ImageView ivNext;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMusic;

    @NonNull
    public final android.widget.SeekBar sbMusicVolume;

    @NonNull
    public final android.widget.SeekBar sbRecordingVolume;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.view.View spaceView;

    @NonNull
    public final com.noober.background.view.BLView viewMask;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView icon;

    public MusicListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLEditText etSearch, androidx.constraintlayout.widget.Group groupEmpty, androidx.constraintlayout.widget.Group groupMusicMenu, android.widget.ImageView ivAdd, android.widget.ImageView ivBack, android.widget.ImageView ivClearSearch, android.widget.ImageView ivPlayMode, android.widget.ImageView ivPlayState, android.widget.ImageView ivNext, androidx.recyclerview.widget.RecyclerView rvMusic, android.widget.SeekBar sbMusicVolume, android.widget.SeekBar sbRecordingVolume, android.widget.TextView titleText, android.widget.TextView textView, android.view.View spaceView, com.noober.background.view.BLView viewMask) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.groupEmpty = groupEmpty;
        this.groupMusicMenu = groupMusicMenu;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivClearSearch = ivClearSearch;
        this.ivPlayMode = ivPlayMode;
        this.ivPlayState = ivPlayState;
        this.ivNext = ivNext;
        this.rvMusic = rvMusic;
        this.sbMusicVolume = sbMusicVolume;
        this.sbRecordingVolume = sbRecordingVolume;
        this.titleText = titleText;
        this.textView = textView;
        this.spaceView = spaceView;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.music_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id; only icon, which not every layout has, may stay null. */
    @NonNull
    public static MusicListBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLEditText etSearch = ViewBindings.findChildViewById(rootView, R.id.et_search);
        if (etSearch == null) throw missing(rootView, R.id.et_search);
        androidx.constraintlayout.widget.Group groupEmpty = ViewBindings.findChildViewById(rootView, R.id.group_empty);
        if (groupEmpty == null) throw missing(rootView, R.id.group_empty);
        androidx.constraintlayout.widget.Group groupMusicMenu = ViewBindings.findChildViewById(rootView, R.id.group_music_menu);
        if (groupMusicMenu == null) throw missing(rootView, R.id.group_music_menu);
        android.widget.ImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.iv_scroll_bottom);
        if (ivAdd == null) throw missing(rootView, R.id.iv_scroll_bottom);
        android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) throw missing(rootView, R.id.iv_back);
        android.widget.ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, R.id.iv_clear_search);
        if (ivClearSearch == null) throw missing(rootView, R.id.iv_clear_search);
        android.widget.ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, R.id.iv_option);
        if (ivPlayMode == null) throw missing(rootView, R.id.iv_option);
        android.widget.ImageView ivPlayState = ViewBindings.findChildViewById(rootView, R.id.iv_play_state);
        if (ivPlayState == null) throw missing(rootView, R.id.iv_play_state);
        android.widget.ImageView ivNext = ViewBindings.findChildViewById(rootView, R.id.iv_next);
        if (ivNext == null) throw missing(rootView, R.id.iv_next);
        androidx.recyclerview.widget.RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, R.id.rv_music);
        if (rvMusic == null) throw missing(rootView, R.id.rv_music);
        android.widget.SeekBar sbMusicVolume = ViewBindings.findChildViewById(rootView, R.id.sb_music_volume);
        if (sbMusicVolume == null) throw missing(rootView, R.id.sb_music_volume);
        android.widget.SeekBar sbRecordingVolume = ViewBindings.findChildViewById(rootView, R.id.sb_recording_volume);
        if (sbRecordingVolume == null) throw missing(rootView, R.id.sb_recording_volume);
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) throw missing(rootView, R.id.title_text);
        android.widget.TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
        if (textView == null) throw missing(rootView, R.id.text_view);
        android.view.View spaceView = ViewBindings.findChildViewById(rootView, R.id.view_decor);
        if (spaceView == null) throw missing(rootView, R.id.view_decor);
        com.noober.background.view.BLView viewMask = ViewBindings.findChildViewById(rootView, R.id.view_mask);
        if (viewMask == null) throw missing(rootView, R.id.view_mask);
        MusicListBinding binding = new MusicListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, etSearch, groupEmpty, groupMusicMenu, ivAdd, ivBack, ivClearSearch, ivPlayMode, ivPlayState, ivNext, rvMusic, sbMusicVolume, sbRecordingVolume, titleText, textView, spaceView, viewMask);
        binding.icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
