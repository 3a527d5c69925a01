package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class ChatInputBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRecord;

    @NonNull
    public final com.noober.background.view.BLEditText etInput;

    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.ImageView ivSetting;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivVoice;

    @NonNull
    public final android.widget.ImageView ivMembers;

    @NonNull
    public final android.widget.ImageView ivMore;

    @NonNull
    public final android.widget.ImageView ivEmoji;

    @NonNull
    public final android.widget.LinearLayout llBottom;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieRecord;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvChat;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmoji;

    @NonNull
    public final com.noober.background.view.BLTextView tvLongSpeak;

    @NonNull
    public final android.widget.TextView tvTip;

    /** The text input, under the name the chat screens give it. */
    public com.noober.background.view.BLEditText getInputEdit() { return etInput; }

    @NonNull
    public final android.widget.TextView tvRecordTip;

    @NonNull
    public final com.noober.background.view.BLTextView tvSend;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final com.noober.background.view.BLView applyButton;

    @NonNull
    public final android.view.View viewOutSide;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View recyclerView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View recordView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public com.nw.nawa.voice.weight.WaveView waveView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View sendButton;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View moreButton;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View tvTipNewApply;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View container;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View touchArea;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView primaryText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView secondaryText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View voiceButton;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View ivSpeakMode;

    public ChatInputBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout clRecord, com.noober.background.view.BLEditText etInput, android.widget.FrameLayout flContainer, android.widget.ImageView ivSetting, android.widget.ImageView ivBack, android.widget.ImageView ivVoice, android.widget.ImageView ivMembers, android.widget.ImageView ivMore, android.widget.ImageView ivEmoji, android.widget.LinearLayout llBottom, com.airbnb.lottie.LottieAnimationView lottieRecord, androidx.recyclerview.widget.RecyclerView rvChat, androidx.recyclerview.widget.RecyclerView rvEmoji, com.noober.background.view.BLTextView tvLongSpeak, android.widget.TextView tvTip, android.widget.TextView tvRecordTip, com.noober.background.view.BLTextView tvSend, android.widget.TextView tvTitle, com.noober.background.view.BLView applyButton, android.view.View viewOutSide) {
        this.rootView = rootView;
        this.clRecord = clRecord;
        this.etInput = etInput;
        this.flContainer = flContainer;
        this.ivSetting = ivSetting;
        this.ivBack = ivBack;
        this.ivVoice = ivVoice;
        this.ivMembers = ivMembers;
        this.ivMore = ivMore;
        this.ivEmoji = ivEmoji;
        this.llBottom = llBottom;
        this.lottieRecord = lottieRecord;
        this.rvChat = rvChat;
        this.rvEmoji = rvEmoji;
        this.tvLongSpeak = tvLongSpeak;
        this.tvTip = tvTip;
        this.tvRecordTip = tvRecordTip;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
        this.applyButton = applyButton;
        this.viewOutSide = viewOutSide;
        // The new-apply tip of the family group chat's layout, looked up as bind() does.
        this.tvTipNewApply = rootView.findViewById(R.id.tv_tip_new_apply);
        // The hold-to-talk views as VoiceTouchListener and GroupChatVoiceRecordCallback read them: a press shows the record
        // overlay (the container) and labels and colours the hold-to-talk button, the record tip is the second text
        // (the views GroupChatFragment.resetRecordingUi resets); the cancel area and the wave have views of their own.
        this.container = clRecord;
        this.touchArea = tvLongSpeak;
        this.primaryText = tvLongSpeak;
        this.recordView = tvLongSpeak;
        this.secondaryText = tvRecordTip;
        this.voiceButton = rootView.findViewById(R.id.voice_button);
        this.waveView = rootView.findViewById(R.id.wave_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        androidx.constraintlayout.widget.ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, R.id.cl_record);
        com.noober.background.view.BLEditText etInput = ViewBindings.findChildViewById(rootView, R.id.et_input);
        android.widget.FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.fl_container_2);
        android.widget.ImageView ivSetting = ViewBindings.findChildViewById(rootView, R.id.iv_setting);
        android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        android.widget.ImageView ivVoice = ViewBindings.findChildViewById(rootView, R.id.iv_voice);
        android.widget.ImageView ivMembers = ViewBindings.findChildViewById(rootView, R.id.iv_members);
        android.widget.ImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.iv_more);
        android.widget.ImageView ivEmoji = ViewBindings.findChildViewById(rootView, R.id.iv_emoji);
        android.widget.LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
        com.airbnb.lottie.LottieAnimationView lottieRecord = ViewBindings.findChildViewById(rootView, R.id.lottie_record);
        androidx.recyclerview.widget.RecyclerView rvChat = ViewBindings.findChildViewById(rootView, R.id.rv_chat);
        androidx.recyclerview.widget.RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, R.id.rv_emoji);
        com.noober.background.view.BLTextView tvLongSpeak = ViewBindings.findChildViewById(rootView, R.id.tv_long_speak);
        android.widget.TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.input_edit);
        android.widget.TextView tvRecordTip = ViewBindings.findChildViewById(rootView, R.id.tv_record_tip);
        com.noober.background.view.BLTextView tvSend = ViewBindings.findChildViewById(rootView, R.id.tv_send_2);
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        com.noober.background.view.BLView applyButton = ViewBindings.findChildViewById(rootView, R.id.apply_button);
        android.view.View viewOutSide = ViewBindings.findChildViewById(rootView, R.id.view_out_side);
        ChatInputBinding binding = new ChatInputBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clRecord, etInput, flContainer, ivSetting, ivBack, ivVoice, ivMembers, ivMore, ivEmoji, llBottom, lottieRecord, rvChat, rvEmoji, tvLongSpeak, tvTip, tvRecordTip, tvSend, tvTitle, applyButton, viewOutSide);
        binding.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        binding.recordView = orKeep(ViewBindings.findChildViewById(rootView, R.id.record_view), binding.recordView);
        binding.waveView = ViewBindings.findChildViewById(rootView, R.id.wave_view);
        binding.sendButton = ViewBindings.findChildViewById(rootView, R.id.send_button);
        binding.moreButton = ViewBindings.findChildViewById(rootView, R.id.more_button);
        binding.tvTipNewApply = ViewBindings.findChildViewById(rootView, R.id.tv_tip_new_apply);
        binding.container = orKeep(ViewBindings.findChildViewById(rootView, R.id.container), binding.container);
        binding.touchArea = orKeep(ViewBindings.findChildViewById(rootView, R.id.touch_area), binding.touchArea);
        binding.primaryText = orKeep(ViewBindings.findChildViewById(rootView, R.id.primary_text), binding.primaryText);
        binding.secondaryText = orKeep(ViewBindings.findChildViewById(rootView, R.id.secondary_text), binding.secondaryText);
        binding.voiceButton = ViewBindings.findChildViewById(rootView, R.id.voice_button);
        binding.ivSpeakMode = ViewBindings.findChildViewById(rootView, R.id.iv_speak_mode);
        return binding;
    }

    private static <T extends View> T orKeep(T found, T current) {
        return found != null ? found : current;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
