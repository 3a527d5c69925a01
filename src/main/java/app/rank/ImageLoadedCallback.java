/*
 * Handles a finished bitmap load. The loaded Bitmap, possibly null, arrives as the argument, and
 * kind picks what is done with it. The medal branches append a placeholder tag per medal index to
 * shared styled text and cover each match of a search key with an ImageSpan made from the bitmap.
 * The last medal index posts a marquee runnable. The other branches keep that first bitmap in a
 * follow-up lambda and fetch the right user's avatar through Glide as a circle-cropped bitmap,
 * registering the lambda through an ImageLoadListener. With no context or no avatar URL, they call
 * the lambda with null at once.
 */
package app.rank;

import Cd.l_2;

import app.binding.RankItemBinding;
import app.binding.apply.RoomGiftOverlay;
import app.chat.CaseDispatchLambda;
import app.chat.ChatActionLambda;
import app.handler.StyledText;
import app.image.GlideRequestBuilder;
import app.image.GlideRequestManager;
import app.image.ImageLoadListener;
import app.rank.ui2.MarqueeTextRunnable;
import app.task.RoomViewBinding;
import app.text.HashCombiner;
import app.views.CombViews;

import app.util.pair.UnitValue;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.gms.internal.measurement.I1_2;
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity;
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom;
import com.nw.nawa.voice.manager.socketio.entity.CpGiftEntity;
import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom;
import com.nw.nawa.voice.weight.MarqueeTextView;

/**
 * One callback type where kind picks the branch. Kinds 0 and 2 attach a loaded medal bitmap to
 * styled text. Kind 1, kind 3 and any other value load a right-side user's avatar before going on.
 * Every branch returns UnitValue.INSTANCE.
 */
public final class ImageLoadedCallback implements l_2 {

    /**
     * Object the branch works on, cast per kind: StyledText for kinds 0 and 2, RoomViewBinding for
     * 1, CpGiftBinding for 3, I1_2 for any other. Stored objects that do not match kind fail with
     * ClassCastException inside invoke.
     */
    public final Object target;
    /**
     * Second object, cast per kind: RankItemBinding (0), RoomEnterRoom (1), MarqueeTextView (2),
     * CpGiftEntity (3), CpCarEnterRoom (any other).
     */
    public final Object payload;
    /**
     * Third object: AppRankEntity for kinds 0 and 2, CombViews for 1, RoomViewBinding for 3 and
     * any other kind.
     */
    public final Object extra;

    /**
     * Medal position in kinds 0 and 2, used for the tag name and for the last-medal test; the
     * avatar branches pass it as both width and height of the Glide submit size.
     */
    public final int index;
    public final int kind;

    /**
     * Medal form, whose types fit kinds 0 and 2. Argument order is target, index, payload, extra,
     * kind, while the other constructor takes payload before index.
     */
    public ImageLoadedCallback(StyledText obj1, int n, Object obj3, AppRankEntity appRankEntity, int n2) {
        this.kind = n2;
        this.target = obj1;
        this.index = n;
        this.payload = obj3;
        this.extra = appRankEntity;
    }

    /**
     * General form used by the avatar branches; nothing here checks that the objects match kind.
     */
    public ImageLoadedCallback(Object obj1, Object obj2, int n, Object obj4, int n2) {
        this.kind = n2;
        this.target = obj1;
        this.payload = obj2;
        this.index = n;
        this.extra = obj4;
    }

    /**
     * obj is the bitmap from the finished load and may be null in every branch.
     */
    @Override
    public final Object invoke(Object obj) {
        int index;
        StyledText styledText;
        switch (this.kind) {
            case 0: {
                var spanned = (StyledText) this.target;
                var rankItemBinding = (RankItemBinding) this.payload;
                var appRankEntity = (AppRankEntity) this.extra;
                var result = (Bitmap) obj;
                // A null bitmap adds neither placeholder text nor a span, but the marquee is still
                // posted when this index is the last medal position.
                if (result != null) {
                    index = this.index;
                    // The placeholder text must be appended before the search below, or this index
                    // has nothing for the span to cover.
                    String yekkk = "MEDAL" + index;
                    spanned.appendTag(yekkk);
                    // 1 is ImageSpan.ALIGN_BASELINE, so the medal image sits on the text baseline.
                    var span = new ImageSpan(rankItemBinding.getRoot().getContext(), result, 1);
                    var value213 = "MEDAL";
                    // The search key comes from HashCombiner.combine, not from the tag string
                    // built above; an empty key skips span setting but leaves the appended tag in
                    // the text.
                    var value202 = HashCombiner.combine(index, value213);
                    if (!TextUtils.isEmpty(value202)) {
                        var tick = 0;
                        // Finds every non-overlapping match of the key in the current text,
                        // starting at 0. For example, a 6-character key found at 10 gets a span
                        // over 10..16, and the next search starts at 16. The loop ends when
                        // indexOf returns -1.
                        while (tick != -1) {
                            tick = spanned.toString().indexOf(value202.toString(), tick);
                            if (tick != -1) {
                                var tock = value202.length() + tick;
                                if (tick < tock) {
                                    spanned.setSpan(span, tick, tock, spanned.spanFlags);
                                }
                                tick += value202.length();
                            }
                        }
                    }

                }

                // Only the last medal posts the marquee: with three medals, only the callback for
                // index 2 does.
                if (this.index == (appRankEntity.getMedalList().size() - 1)) {
                    ((MarqueeTextView) rankItemBinding.marqueeText).post(new MarqueeTextRunnable(rankItemBinding, spanned, 1));
                }

                return UnitValue.INSTANCE;
            }

            case 1: {
                var viewBinding = (RoomViewBinding) this.target;
                var roomEnterRoom = (RoomEnterRoom) this.payload;
                var data55 = (CombViews) this.extra;
                var result2 = (Bitmap) obj;
                // A null fourth view leaves context null, which sends control to the direct null
                // call below instead of a Glide load.
                var view = (View) viewBinding.fourth;
                Context context = null;
                if (view != null) {
                    context = view.getContext();
                }

                var fRel = roomEnterRoom.getRelationCar();
                var rightUserz = fRel.getRightUser();
                String identity = null;
                if (rightUserz != null) {
                    identity = rightUserz.getAvatar();
                }

                // The follow-up lambda holds the first bitmap; it is reached through
                // ImageLoadListener after an avatar load, or called with null directly.
                var happy = new ChatActionLambda(data55, roomEnterRoom, result2, viewBinding, 3);
                // Glide runs only with a context and a non-empty avatar URL; the avatar is
                // circle-cropped and submitted at index by index pixels.
                if (context != null && identity != null && identity.length() != 0) {
                    ((GlideRequestBuilder) ((GlideRequestManager) Glide.with(
                            context)).asBitmap().transform(new CircleCrop()).load(identity)).applyDefaultOptions()
                                                                         .applyIconOptions()
                                                                         .addListener(
                                                                                 new ImageLoadListener(
                                                                                         happy,
                                                                                         1))
                                                                         .submit(this.index,
                                                                                 this.index);
                } else {
                    happy.invoke(null);
                }

                return UnitValue.INSTANCE;
            }

            case 2: {
                styledText = (StyledText) this.target;
                var textView = (MarqueeTextView) this.payload;
                var list43 = (AppRankEntity) this.extra;
                var xx = (Bitmap) obj;
                if (xx != null) {
                    index = this.index;
                    String yok = "MEDAL" + index;
                    styledText.appendTag(yok);
                    var span = new ImageSpan(textView.getContext(), xx, 1);
                    var value200 = "MEDAL";
                    var value201 = HashCombiner.combine(index, value200);
                    if (!TextUtils.isEmpty(value201)) {
                        var y2 = 0;
                        while (y2 != -1) {
                            y2 = styledText.toString().indexOf(value201.toString(), y2);
                            if (y2 != -1) {
                                var y3 = value201.length() + y2;
                                if (y2 < y3) {
                                    styledText.setSpan(span, y2, y3, styledText.spanFlags);
                                }
                                y2 += value201.length();
                            }
                        }
                    }

                    // Unlike kind 0, this post sits inside the null check, so a null bitmap for
                    // the last medal posts no marquee.
                    if (index == (list43.getMedalList().size() - 1)) {
                        textView.post(new activity.honor.MarqueeTextRunnable(textView, styledText, 0));
                    }
                }

                return UnitValue.INSTANCE;
            }

            case 3: {
                var giftOverlay = (cpgift.CpGiftBinding) this.target;
                var xyz = (CpGiftEntity) this.payload;
                var view55 = (RoomViewBinding) this.extra;
                var xx2 = (Bitmap) obj;
                // The context comes from the gift overlay's container, not from the room binding
                // held in extra.
                var context2 = giftOverlay.container.getContext();
                var xyh = xyz.getRightUser();
                String avatar = null;
                if (xyh != null) {
                    avatar = xyh.getAvatar();
                }

                // Same flow as kind 1, with a CaseDispatchLambda that holds the overlay, the first
                // bitmap and the room binding.
                var happy = new CaseDispatchLambda(giftOverlay, xx2, view55, 9);
                if (context2 != null && avatar != null && avatar.length() != 0) {
                    ((GlideRequestBuilder) ((GlideRequestManager) Glide.with(
                            context2)).asBitmap().transform(new CircleCrop()).load(avatar)).applyDefaultOptions()
                                                                        .applyIconOptions()
                                                                        .addListener(new ImageLoadListener(
                                                                                happy,
                                                                                1))
                                                                        .submit(this.index,
                                                                                this.index);
                } else {
                    happy.invoke(null);
                }

                return UnitValue.INSTANCE;
            }

            default: {
                // Reached for any kind other than 0 to 3.
                var carBinding = (I1_2) this.target;
                var carEnterRoom = (CpCarEnterRoom) this.payload;
                var viewz12 = (RoomViewBinding) this.extra;
                var xxx = (Bitmap) obj;
                var contextx = ((ConstraintLayout) carBinding.b).getContext();
                var rightUser = carEnterRoom.getRightUser();
                String carAvatar = null;
                if (rightUser != null) {
                    carAvatar = rightUser.getAvatar();
                }

                // Again a ChatActionLambda, here given 5 where kind 1 gives 3, and holding the car
                // binding and car entity.
                var happyx = new ChatActionLambda(carBinding, carEnterRoom, xxx, viewz12, 5);
                if (contextx != null && carAvatar != null && carAvatar.length() != 0) {
                    ((GlideRequestBuilder) ((GlideRequestManager) Glide.with(
                            contextx)).asBitmap().transform(new CircleCrop()).load(carAvatar)).applyDefaultOptions()
                                                                           .applyIconOptions()
                                                                           .addListener(new ImageLoadListener(
                                                                                   happyx,
                                                                                   1))
                                                                           .submit(this.index,
                                                                                   this.index);
                } else {
                    happyx.invoke(null);
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
