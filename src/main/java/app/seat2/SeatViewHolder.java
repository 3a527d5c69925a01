/*
 * Provides the default seat row for a RecyclerView, plus the binding step that the Type1 and Type2
 * holders reuse. inflateBinding gets a root view from Q_2.i for the given layout and looks up each
 * required child by ID in a fixed order. It stops at the first missing view with a
 * NullPointerException naming that resource. On success it packs the found views and the type tag
 * into a SeatItemBinding. The constructor builds that binding from R.layout.seat_item with type 0,
 * keeps the root as the holder's itemView, and stores the passed task.
 */
package app.seat2;

import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SeatItemBinding;
import app.util2.AppUtils;

import com.netease.yunxin.artemis.ArtemisTask.b_2;
import com.noober.background.view.BLView;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.weight.GradientTextView;
import com.nw.nawa.voice.weight.headwear.HeadWearView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

public final class SeatViewHolder extends RecyclerView.ViewHolder {

    /**
     * Passed in by whoever creates the holder and kept for the holder's whole life; nothing in
     * this class reads it.
     */
    public final b_2 task;
    /**
     * No constructor sets this, so it stays null until outside code assigns it.
     */
    public GestureDetector gestureDetector;

    /**
     * Holds the views found by inflateBinding; its root is the itemView given to
     * RecyclerView.ViewHolder, so both refer to the same view tree.
     */
    public final SeatItemBinding binding;

    /**
     * The default seat layout is tagged with type 0, while the Type1 and Type2 holders pass 1 and
     * 2 with their own layouts, so the type inside the binding records which layout produced it.
     */
    public SeatViewHolder(@NonNull ViewGroup parent,b_2 task) {
        this(inflateBinding(parent,R.layout.seat_item,0),task);
    }

    /**
     * Private, so outside code can only build a holder through the ViewGroup constructor above,
     * which always supplies a seat_item binding.
     */
    private SeatViewHolder(@NonNull SeatItemBinding binding,b_2 task) {
        // The Java super call must come first; it registers the binding root as itemView, the view
        // RecyclerView lays out and recycles for this holder.
        super(binding.getRoot());
        this.task = task;
        this.binding = binding;
    }



    // Inflates a seat layout and binds its views; throws if a required view is missing.
    protected static SeatItemBinding inflateBinding(@NonNull ViewGroup parent,int layoutId,int type) {
        // Every lookup below searches only inside rootView, so the IDs must exist in the layout
        // given by layoutId. The Type1 and Type2 holders pass their own layouts and rely on them
        // declaring the same IDs.
        View rootView = Q_2.i(parent, layoutId, parent, false);
        // Checks run outermost first, from group and headWearView down to v_speaking, so when
        // several views are missing only the first in this order is reported.
        Group bindingGroup = (Group) AppUtils.findChildViewById(R.id.group, rootView);
        if (bindingGroup != null) {
            // Each lookup is cast to its expected widget class, so an ID that exists but holds a
            // different view type fails with ClassCastException instead of the
            // NullPointerException below.
            HeadWearView bindingHeadWearView = (HeadWearView) AppUtils.findChildViewById(R.id.headWearView, rootView);
            if (bindingHeadWearView != null) {
                ImageView bindingIvGiftAnimView = (ImageView) AppUtils.findChildViewById(R.id.ivGiftAnimView, rootView);
                if (bindingIvGiftAnimView != null) {
                    ImageView bindingSdvHeader = (ImageView) AppUtils.findChildViewById(R.id.sdv_header, rootView);
                    if (bindingSdvHeader != null) {
                        ImageView bindingSeatItemCloseMute = (ImageView) AppUtils.findChildViewById(R.id.iv_seat_item_close_mute, rootView);
                        if (bindingSeatItemCloseMute != null) {
                            ImageView bindingSeatItemLeaveReminder = (ImageView) AppUtils.findChildViewById(R.id.iv_seat_item_leave_reminder, rootView);
                            if (bindingSeatItemLeaveReminder != null) {
                                ImageView bindingSeatItemSpeaking = (ImageView) AppUtils.findChildViewById(R.id.iv_seat_item_speaking, rootView);
                                if (bindingSeatItemSpeaking != null) {
                                    ImageView bindingSeatItemUpdown = (ImageView) AppUtils.findChildViewById(R.id.iv_seat_item_updown, rootView);
                                    if (bindingSeatItemUpdown != null) {
                                        PAGView bindingPagGiftView = (PAGView) AppUtils.findChildViewById(R.id.pagGiftView, rootView);
                                        if (bindingPagGiftView != null) {
                                            SVGAImageView bindingSvgaAnimSeat = (SVGAImageView) AppUtils.findChildViewById(R.id.svgaAnimSeat, rootView);
                                            if (bindingSvgaAnimSeat != null) {
                                                SVGAImageView bindingSvgaAnimSeatPop = (SVGAImageView) AppUtils.findChildViewById(R.id.svgaAnimSeatPop, rootView);
                                                if (bindingSvgaAnimSeatPop != null) {
                                                    SVGAImageView bindingSvgaView = (SVGAImageView) AppUtils.findChildViewById(R.id.svgaView, rootView);
                                                    if (bindingSvgaView != null) {
                                                        TextView bindingTvInAnim = (TextView) AppUtils.findChildViewById(R.id.tv_in_anim, rootView);
                                                        if (bindingTvInAnim != null) {
                                                            GradientTextView bindingTvMicState = (GradientTextView) AppUtils.findChildViewById(R.id.tv_mic_state, rootView);
                                                            if (bindingTvMicState != null) {
                                                                BLView bindingVBg = (BLView) AppUtils.findChildViewById(R.id.v_bg, rootView);
                                                                if (bindingVBg != null) {
                                                                    View bindingVSpeaking = AppUtils.findChildViewById(R.id.v_speaking, rootView);
                                                                    if (bindingVSpeaking != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's top element must be one. type is stored
                                                                        // unchanged: 0 for seat_item, and 1 or 2 for the two
                                                                        // variant layouts.
                                                                        return new SeatItemBinding((ConstraintLayout) rootView, bindingGroup, bindingHeadWearView,
                                                                                bindingSdvHeader, bindingSeatItemCloseMute, bindingSeatItemLeaveReminder,
                                                                                bindingSeatItemSpeaking, bindingSeatItemUpdown, bindingPagGiftView, bindingSvgaAnimSeat,
                                                                                bindingSvgaAnimSeatPop, bindingSvgaView, bindingTvInAnim, bindingTvMicState,
                                                                                bindingVSpeaking,type);
                                                                    }
                                                                    // Each throw sits right after the check one level
                                                                    // in, so this one reports v_speaking. The message
                                                                    // appends the full name from getResourceName, which
                                                                    // has the form package:id/v_speaking.
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.v_speaking)));
                                                                }
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.v_bg)));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_mic_state)));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_in_anim)));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.svgaView)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.svgaAnimSeatPop)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.svgaAnimSeat)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pagGiftView)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_seat_item_updown)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_seat_item_speaking)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_seat_item_leave_reminder)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_seat_item_close_mute)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sdv_header)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivGiftAnimView)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.headWearView)));
        }
        // The outermost failure, reached when group is missing; none of the later views are looked
        // up in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.group)));
    }


}
