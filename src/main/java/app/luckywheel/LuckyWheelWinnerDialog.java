/*
 * Centered popup announcing a lucky-wheel winner. setupDialog shows the confirm view only when
 * isVisibleWinner is true and, when winnerMember is set, loads its avatar, writes its nick and win
 * gold and makes the avatar open MemberClickListener kind 1. The close button and confirm view go
 * to WinnerClickListener kinds 0 and 1. Both fields are read once in setupDialog, so they must be
 * set before it runs. getViewBinding checks nine views by id and throws naming the first missing
 * one.
 */
package app.luckywheel;

import app.binding.LuckyWheelWinnerBinding;
import app.ui.base.BaseCenterPopup;
import app.image.ImageLoader;
import app.tracking.ViewUtils;
import app.luckywheel.ui.MemberClickListener;
import app.util2.AppUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity;

public final class LuckyWheelWinnerDialog extends BaseCenterPopup<LuckyWheelWinnerBinding> {
    public static final int DEFAULT_FLAG;
    /**
     * False by default, which keeps the confirm view hidden.
     */
    public boolean isVisibleWinner;
    /**
     * When null, the avatar, nick and win-gold views keep their layout content and the avatar gets
     * no click handler.
     */
    public LuckyWheelMemberEntity winnerMember;

    @Override
    public int getImplLayoutId() {
        return 2131558559;
    }

    @Override
    public String getLogTag() {
        return "LuckyWheelWinnerDialog";
    }

    public LuckyWheelWinnerDialog(Context context) {
        super(context);
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        LuckyWheelWinnerBinding mViewBinding = this.getMViewBinding();
        if (mViewBinding != null) {
            ImageView imageViewB = mViewBinding.avatarView;
            View viewB = mViewBinding.confirmView;
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden confirm view takes no space.
            viewB.setVisibility(isVisibleWinner ? 0 : 8);
            LuckyWheelMemberEntity luckyWheelMemberEntity = winnerMember;
            if (luckyWheelMemberEntity != null) {
                ImageLoader.loadAvatar(luckyWheelMemberEntity.getAvatar(), imageViewB);
                mViewBinding.nickText.setText(String.valueOf(luckyWheelMemberEntity.getNick()));
                mViewBinding.winGoldText.setText(String.valueOf(luckyWheelMemberEntity.getWinGold()));
                ViewUtils.setClickListener(imageViewB, null, new MemberClickListener(luckyWheelMemberEntity, 1), 3);
            }
            // Close and confirm are wired even with no winner, so the dialog can always be left.
            ViewUtils.setClickListener(mViewBinding.closeButton, null, new WinnerClickListener(this, 0), 3);
            ViewUtils.setClickListener(viewB, null, new WinnerClickListener(this, 1), 3);
        }
    }

    @Override
    public LuckyWheelWinnerBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // i tracks the id being checked, so the exception names the first missing view.
        int i = 2131362308;
        ImageView imageViewA = (ImageView) AppUtils.findViewByIdRecursive(2131362308, popupImplView);
        if (imageViewA != null) {
            i = 2131362337;
            ImageView imageViewA2 = (ImageView) AppUtils.findViewByIdRecursive(2131362337, popupImplView);
            if (imageViewA2 != null) {
                i = 2131362339;
                ImageView imageViewA3 = (ImageView) AppUtils.findViewByIdRecursive(2131362339, popupImplView);
                if (imageViewA3 != null) {
                    i = 2131362419;
                    ImageView imageViewA4 = (ImageView) AppUtils.findViewByIdRecursive(2131362419, popupImplView);
                    if (imageViewA4 != null) {
                        i = 2131362712;
                        ImageView imageViewA5 = (ImageView) AppUtils.findViewByIdRecursive(2131362712, popupImplView);
                        if (imageViewA5 != null) {
                            i = 2131362769;
                            ImageView imageViewA6 = (ImageView) AppUtils.findViewByIdRecursive(2131362769, popupImplView);
                            if (imageViewA6 != null) {
                                i = 2131363644;
                                TextView textViewA = (TextView) AppUtils.findViewByIdRecursive(2131363644, popupImplView);
                                if (textViewA != null) {
                                    i = 2131363672;
                                    TextView textViewA2 = (TextView) AppUtils.findViewByIdRecursive(2131363672, popupImplView);
                                    if (textViewA2 != null) {
                                        i = 2131363851;
                                        TextView textViewA3 = (TextView) AppUtils.findViewByIdRecursive(2131363851, popupImplView);
                                        if (textViewA3 != null) {
                                            // Only the root, the first and fourth images and the
                                            // three text views are stored; the other four images
                                            // are checked for presence only.
                                            return new LuckyWheelWinnerBinding((ConstraintLayout) popupImplView, imageViewA, imageViewA4, textViewA, textViewA2, textViewA3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
