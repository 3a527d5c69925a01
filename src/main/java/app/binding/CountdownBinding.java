package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class CountdownBinding implements ViewBinding, app.databinding.ChatBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRecord;

    @NonNull
    public final com.noober.background.view.BLEditText etInput;

    @NonNull
    public final android.widget.FrameLayout flContent;

    @NonNull
    public final android.widget.ImageView ivAlbum;

    @NonNull
    public final android.widget.ImageView closeBtnContainer;

    @NonNull
    public final android.widget.ImageView ivVoice;

    @NonNull
    public final android.widget.ImageView expandGift;

    @NonNull
    public final android.widget.ImageView ivEmoji;

    @NonNull
    public final android.widget.LinearLayout llBottom;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavRecord;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvChat;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmoji;

    @NonNull
    public final android.widget.TextView rlSend;

    @NonNull
    public final com.noober.background.view.BLTextView tvLongSpeak;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView countdownText;

    @NonNull
    public final android.widget.TextView fragment;

    @NonNull
    public final com.noober.background.view.BLView ivSpeakMode;

    @NonNull
    public final android.view.View viewOutSide;

    @NonNull
    public final android.view.ViewStub rlRoomGift;

    @NonNull
    public final android.view.View container;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvCountdown;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View touchArea;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView primaryText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView secondaryText;

    public CountdownBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout clRecord, com.noober.background.view.BLEditText etInput, android.widget.FrameLayout flContent, android.widget.ImageView ivAlbum, android.widget.ImageView closeBtnContainer, android.widget.ImageView ivVoice, android.widget.ImageView expandGift, android.widget.ImageView ivEmoji, android.widget.LinearLayout llBottom, com.airbnb.lottie.LottieAnimationView lavRecord, androidx.recyclerview.widget.RecyclerView rvChat, androidx.recyclerview.widget.RecyclerView rvEmoji, android.widget.TextView rlSend, com.noober.background.view.BLTextView tvLongSpeak, android.widget.TextView tvName, android.widget.TextView countdownText, android.widget.TextView fragment, com.noober.background.view.BLView ivSpeakMode, android.view.View viewOutSide, android.view.ViewStub rlRoomGift, android.view.View container) {
        this.rootView = rootView;
        this.clRecord = clRecord;
        this.etInput = etInput;
        this.flContent = flContent;
        this.ivAlbum = ivAlbum;
        this.closeBtnContainer = closeBtnContainer;
        this.ivVoice = ivVoice;
        this.expandGift = expandGift;
        this.ivEmoji = ivEmoji;
        this.llBottom = llBottom;
        this.lavRecord = lavRecord;
        this.rvChat = rvChat;
        this.rvEmoji = rvEmoji;
        this.rlSend = rlSend;
        this.tvLongSpeak = tvLongSpeak;
        this.tvName = tvName;
        this.countdownText = countdownText;
        this.fragment = fragment;
        this.ivSpeakMode = ivSpeakMode;
        this.viewOutSide = viewOutSide;
        this.rlRoomGift = rlRoomGift;
        this.container = container;
    }

    /**
     * The chat page's layout (ChatFragment): a press shows the record overlay (the container) and labels the
     * hold-to-talk button, and the record tip is the second text, the views ChatFragment.stopRecord resets; the
     * recording's countdown has a view of its own.
     */
    public CountdownBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout clRecord, com.noober.background.view.BLEditText etInput, android.widget.FrameLayout flContent, android.widget.ImageView ivAlbum, android.widget.ImageView closeBtnContainer, android.widget.ImageView ivVoice, android.widget.ImageView expandGift, android.widget.ImageView ivEmoji, android.widget.LinearLayout llBottom, com.airbnb.lottie.LottieAnimationView lavRecord, androidx.recyclerview.widget.RecyclerView rvChat, androidx.recyclerview.widget.RecyclerView rvEmoji, android.widget.TextView rlSend, com.noober.background.view.BLTextView tvLongSpeak, android.widget.TextView tvName, android.widget.TextView countdownText, android.widget.TextView fragment, com.noober.background.view.BLView ivSpeakMode, android.view.View viewOutSide, android.view.ViewStub rlRoomGift) {
        this(rootView, clRecord, etInput, flContent, ivAlbum, closeBtnContainer, ivVoice, expandGift, ivEmoji, llBottom, lavRecord, rvChat, rvEmoji, rlSend, tvLongSpeak, tvName, countdownText, fragment, ivSpeakMode, viewOutSide, rlRoomGift, clRecord);
        touchArea = tvLongSpeak;
        primaryText = tvLongSpeak;
        secondaryText = countdownText;
        tvCountdown = ViewBindings.findChildViewById(rootView, R.id.tv_countdown);
    }

    // The chat page's names for its views (app.databinding.ChatBinding; ChatFragment's tvRecordTip).
    @Override public android.widget.EditText getInputEdit() { return etInput; }
    @Override public androidx.recyclerview.widget.RecyclerView getMessageList() { return rvChat; }
    @Override public android.view.View getFollowView() { return fragment; }
    @Override public android.widget.TextView getNickText() { return tvName; }
    @Override public android.widget.ImageView getEmojiButton() { return ivVoice; }
    @Override public android.widget.ImageView getVoiceButton() { return ivEmoji; }
    @Override public android.widget.TextView getRecordButton() { return tvLongSpeak; }
    @Override public com.airbnb.lottie.LottieAnimationView getWaveView() { return lavRecord; }
    @Override public android.view.View getViewOutSide() { return viewOutSide; }
    public android.widget.TextView getTvRecordTip() { return countdownText; }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static CountdownBinding bind(@NonNull View rootView) {
        androidx.constraintlayout.widget.ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, R.id.cl_record);
        com.noober.background.view.BLEditText etInput = ViewBindings.findChildViewById(rootView, R.id.et_input);
        android.widget.FrameLayout flContent = ViewBindings.findChildViewById(rootView, R.id.fl_container_2);
        android.widget.ImageView ivAlbum = ViewBindings.findChildViewById(rootView, R.id.iv_setting);
        android.widget.ImageView closeBtnContainer = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        android.widget.ImageView ivVoice = ViewBindings.findChildViewById(rootView, R.id.iv_voice);
        android.widget.ImageView expandGift = ViewBindings.findChildViewById(rootView, R.id.iv_message);
        android.widget.ImageView ivEmoji = ViewBindings.findChildViewById(rootView, R.id.iv_emoji);
        android.widget.LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
        com.airbnb.lottie.LottieAnimationView lavRecord = ViewBindings.findChildViewById(rootView, R.id.lottie_record);
        androidx.recyclerview.widget.RecyclerView rvChat = ViewBindings.findChildViewById(rootView, R.id.rv_chat);
        androidx.recyclerview.widget.RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, R.id.rv_emoji);
        android.widget.TextView rlSend = ViewBindings.findChildViewById(rootView, R.id.tv_fans);
        com.noober.background.view.BLTextView tvLongSpeak = ViewBindings.findChildViewById(rootView, R.id.tv_long_speak);
        android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, R.id.input_edit);
        android.widget.TextView countdownText = ViewBindings.findChildViewById(rootView, R.id.tv_record_tip);
        android.widget.TextView fragment = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        com.noober.background.view.BLView ivSpeakMode = ViewBindings.findChildViewById(rootView, R.id.apply_button);
        android.view.View viewOutSide = ViewBindings.findChildViewById(rootView, R.id.view_out_side);
        android.view.ViewStub rlRoomGift = ViewBindings.findChildViewById(rootView, R.id.vs_effect);
        android.view.View container = ViewBindings.findChildViewById(rootView, R.id.container);
        CountdownBinding binding = new CountdownBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clRecord, etInput, flContent, ivAlbum, closeBtnContainer, ivVoice, expandGift, ivEmoji, llBottom, lavRecord, rvChat, rvEmoji, rlSend, tvLongSpeak, tvName, countdownText, fragment, ivSpeakMode, viewOutSide, rlRoomGift, container);
        binding.tvCountdown = ViewBindings.findChildViewById(rootView, R.id.tv_countdown);
        binding.touchArea = ViewBindings.findChildViewById(rootView, R.id.touch_area);
        binding.primaryText = ViewBindings.findChildViewById(rootView, R.id.primary_text);
        binding.secondaryText = ViewBindings.findChildViewById(rootView, R.id.secondary_text);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
