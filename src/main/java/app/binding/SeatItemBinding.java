package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.weight.GradientTextView;
import com.nw.nawa.voice.weight.headwear.HeadWearView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

/** Views of one seat (layouts seat_item, seat_item_type_1 and seat_item_type_2; type tells which). */
public final class SeatItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Group group;
    @NonNull public final HeadWearView headWearView;
    @NonNull public final ImageView sdvHeader;
    @NonNull public final ImageView ivSeatItemCloseMute;
    @NonNull public final ImageView ivSeatItemLeaveReminder;
    @NonNull public final ImageView ivSeatItemSpeaking;
    @NonNull public final ImageView ivSeatItemUpdown;
    @NonNull public final PAGView pagGiftView;
    @NonNull public final SVGAImageView svgaAnimSeat;
    @NonNull public final SVGAImageView svgaAnimSeatPop;
    @NonNull public final SVGAImageView svgaView;
    @NonNull public final TextView tvInAnim;
    @NonNull public final GradientTextView tvMicState;
    @NonNull public final View vSpeaking;
    public final int type;

    public SeatItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group group, @NonNull HeadWearView headWearView,
                           @NonNull ImageView sdvHeader, @NonNull ImageView ivSeatItemCloseMute,
                           @NonNull ImageView ivSeatItemLeaveReminder, @NonNull ImageView ivSeatItemSpeaking,
                           @NonNull ImageView ivSeatItemUpdown, @NonNull PAGView pagGiftView,
                           @NonNull SVGAImageView svgaAnimSeat, @NonNull SVGAImageView svgaAnimSeatPop,
                           @NonNull SVGAImageView svgaView, @NonNull TextView tvInAnim,
                           @NonNull GradientTextView tvMicState, @NonNull View vSpeaking, int type) {
        this.rootView = rootView;
        this.group = group;
        this.headWearView = headWearView;
        this.sdvHeader = sdvHeader;
        this.ivSeatItemCloseMute = ivSeatItemCloseMute;
        this.ivSeatItemLeaveReminder = ivSeatItemLeaveReminder;
        this.ivSeatItemSpeaking = ivSeatItemSpeaking;
        this.ivSeatItemUpdown = ivSeatItemUpdown;
        this.pagGiftView = pagGiftView;
        this.svgaAnimSeat = svgaAnimSeat;
        this.svgaAnimSeatPop = svgaAnimSeatPop;
        this.svgaView = svgaView;
        this.tvInAnim = tvInAnim;
        this.tvMicState = tvMicState;
        this.vSpeaking = vSpeaking;
        this.type = type;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
