/*
 * Draggable popup for confirming a gift of an item's days. getViewBinding locates and checks the
 * layout's views; setupDialog fills the level icons and texts from shopEntity and wires the
 * buttons; refreshPrice redraws the count and the remaining-days line from giveCount. The public
 * fields giveCount, shopEntity and category are the shared state: a caller sets them before the
 * dialog is set up, and VipDialogClickListener reads them later to send the request. Numbers
 * inside the texts are coloured by searching for their decimal string and adding a
 * ForegroundColorSpan at every match.
 */
package app.dialogs;

import app.binding.VipConfirmSendBinding;
import app.handler.StyledText;
import app.view.ViewFinder;
import app.util.ResourceUtils;
import app.tracking.ViewUtils;
import app.ui.base.BaseDragPopup;
import app.view.ViewHelper;
import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.nw.nawa.voice.business.mall.entity.ShopEntity;
import com.nw.nawa.voice.R;

public final class VipConfirmSendDialog extends BaseDragPopup {

    /**
     * How many units are chosen to give; refreshPrice multiplies it by the entity's give-day
     * proportion, and the confirm click sends it as the count.
     */
    public int giveCount;
    /**
     * Item being given. When it is null, setupDialog skips all entity-based setup, refreshPrice
     * only updates the count text, and the confirm click does nothing.
     */
    public ShopEntity shopEntity;
    /**
     * Passed unchanged to VipApi.givePropToUser when the confirm touch area is clicked.
     */
    public int category;

    public VipConfirmSendDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return 2131558621;
    }

    @Override
    public String getLogTag() {
        return "VipConfirmSendDialog";
    }

    /**
     * Looks up each required child in a fixed order and throws at the first one not found; the
     * binding is built only when every lookup succeeds.
     */
    @Override
    public VipConfirmSendBinding getViewBinding() {
        View rootView = this.getPopupImplView();
        // tracks the id of the view checked last, for the error message
        int missingId = 2131362293;
        ImageView bgLeft = (ImageView) ViewFinder.findChildViewById(R.id.iv_arrow, rootView);
        if (bgLeft != null) {
            missingId = 2131362376;
            // Some views, like this one, only have to exist and are not handed to the binding.
            if ((ImageView) ViewFinder.findChildViewById(R.id.iv_page_bg, rootView) != null) {
                missingId = 2131362441;
                ImageView bgRight = (ImageView) ViewFinder.findChildViewById(R.id.iv_bg_right, rootView);
                if (bgRight != null) {
                    missingId = 2131362526;
                    ImageView currentLevelIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_current_level, rootView);
                    if (currentLevelIcon != null) {
                        missingId = 2131362530;
                        ImageView leftButton = (ImageView) ViewFinder.findChildViewById(R.id.iv_left_button, rootView);
                        if (leftButton != null) {
                            missingId = 2131362616;
                            ImageView previousLevelIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_previous_level, rootView);
                            if (previousLevelIcon != null) {
                                missingId = 2131362617;
                                ImageView rightButton = (ImageView) ViewFinder.findChildViewById(R.id.iv_right_button, rootView);
                                if (rightButton != null) {
                                    missingId = 2131362708;
                                    if ((ImageView) ViewFinder.findChildViewById(R.id.iv_confirm_bg_left, rootView) != null) {
                                        missingId = 2131363488;
                                        BLTextView rightTouchArea = (BLTextView) ViewFinder.findChildViewById(R.id.tv_cancel, rootView);
                                        if (rightTouchArea != null) {
                                            missingId = 2131363505;
                                            BLTextView leftTouchArea = (BLTextView) ViewFinder.findChildViewById(R.id.tv_confirm, rootView);
                                            if (leftTouchArea != null) {
                                                missingId = 2131363523;
                                                TextView giveCountText = (TextView) ViewFinder.findChildViewById(R.id.tv_days, rootView);
                                                if (giveCountText != null) {
                                                    missingId = 2131363732;
                                                    TextView resultText = (TextView) ViewFinder.findChildViewById(R.id.tv_result, rootView);
                                                    if (resultText != null) {
                                                        missingId = 2131363737;
                                                        TextView descText = (TextView) ViewFinder.findChildViewById(R.id.tv_send_desc, rootView);
                                                        if (descText != null) {
                                                            missingId = 2131363832;
                                                            if ((TextView) ViewFinder.findChildViewById(R.id.tv_title, rootView) != null) {
                                                                missingId = 2131363841;
                                                                TextView daysText = (TextView) ViewFinder.findChildViewById(R.id.tv_days_text, rootView);
                                                                if (daysText != null) {
                                                                    missingId = 2131363964;
                                                                    if ((BLView) ViewFinder.findChildViewById(R.id.view_divider_left, rootView) != null) {
                                                                        missingId = 2131363981;
                                                                        if ((BLView) ViewFinder.findChildViewById(R.id.view_divider_right, rootView) != null) {
                                                                            // Reached only when every lookup found its view; the
                                                                            // root is cast to ConstraintLayout, so a layout with
                                                                            // another root type fails here with a
                                                                            // ClassCastException.
                                                                            return new VipConfirmSendBinding((ConstraintLayout) rootView, bgLeft, bgRight, currentLevelIcon, leftButton, previousLevelIcon, rightButton, rightTouchArea, leftTouchArea, giveCountText, resultText, descText, daysText);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the exception text.
        String s = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + s);
    }

    @Override
    public final void setupDialog() {
        // Reads shopEntity directly, so the caller must set it beforehand; with a null binding all
        // setup is skipped, including the click listeners.
        super.setupDialog();
        VipConfirmSendBinding viewBinding = (VipConfirmSendBinding) getMViewBinding();
        if (viewBinding != null) {
            ImageView btnSub = viewBinding.leftButton;
            ImageView btnAdd = viewBinding.rightButton;
            ViewHelper.setup(viewBinding.bgLeft);
            ViewHelper.setup(viewBinding.bgRight);
            ShopEntity shopEntity = this.shopEntity;
            if (shopEntity != null) {
                // Previous level is one below the item level when that level is above 1, otherwise
                // the item level itself; e.g. level 5 gives 4, level 1 stays 1, and level 0 stays
                // 0 and falls to the fallback icon below.
                int cumulativeTotalCount = shopEntity.getItemLevel();
                if (cumulativeTotalCount > 1) {
                    cumulativeTotalCount--;
                } else {
                    cumulativeTotalCount = shopEntity.getItemLevel();
                }

                // Day count is formatted into a one-argument string resource; refreshPrice uses
                // the same resource for giveCountText.
                String activityText = ResourceUtils.getString(2131951721, String.valueOf(shopEntity.getDaysRemaining()));
                viewBinding.daysText.setText(activityText);
                int vipLevel = shopEntity.getItemLevel();
                // Levels 1 to 8 each map to their own drawable, in consecutive resource ids; any
                // other level, including 0 or a negative one, gets one shared fallback.
                int currentLevelResId = switch (vipLevel) {
                    case 1 -> 2131232260;
                    case 2 -> 2131232261;
                    case 3 -> 2131232262;
                    case 4 -> 2131232263;
                    case 5 -> 2131232264;
                    case 6 -> 2131232265;
                    case 7 -> 2131232266;
                    case 8 -> 2131232267;
                    default -> 2131231974;
                };
                viewBinding.currentLevelIcon.setImageResource(currentLevelResId);
                // Same mapping applied to the previous level, so for item levels of 1 and below
                // both icons show the same image.
                int prevLevelResId = switch (cumulativeTotalCount) {
                    case 1 -> 2131232260;
                    case 2 -> 2131232261;
                    case 3 -> 2131232262;
                    case 4 -> 2131232263;
                    case 5 -> 2131232264;
                    case 6 -> 2131232265;
                    case 7 -> 2131232266;
                    case 8 -> 2131232267;
                    default -> 2131231974;
                };
                viewBinding.previousLevelIcon.setImageResource(prevLevelResId);
                // Result text is built from the previous level and the number of days that can be
                // given, and both numbers are then coloured.
                String template = ResourceUtils.getString(2131951784, String.valueOf(cumulativeTotalCount), String.valueOf(shopEntity.getCanGiveDays()));
                StyledText resultText = new StyledText(template);
                int color = ResourceUtils.getColor(2131099869);
                // highlight every occurrence of the level and of the days in the text
                String keyword = String.valueOf(cumulativeTotalCount);
                // The search resumes from startIndex, so for a text such as "3 of 3" with keyword
                // "3" spans go at 0 and 5, and the next indexOf returns -1, ending the loop.
                int startIndex = 0;
                if (!TextUtils.isEmpty(keyword)) {
                    while (startIndex != -1) {
                        startIndex = resultText.toString().indexOf(keyword.toString(), startIndex);
                        if (startIndex != -1) {
                            resultText.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + keyword.length(), resultText.spanFlags);
                            // Skipping past the match stops indexOf from returning the same index
                            // again, which would loop forever; digits inside longer numbers also
                            // match, e.g. keyword "1" colours both digits of "11".
                            startIndex += keyword.length();
                        }
                    }
                }

                // The days pass starts again from 0, so its spans can overlap those of the level
                // pass when both numbers share digits.
                keyword = String.valueOf(shopEntity.getCanGiveDays());
                startIndex = 0;
                if (!TextUtils.isEmpty(keyword)) {
                    while (startIndex != -1) {
                        startIndex = resultText.toString().indexOf(keyword.toString(), startIndex);
                        if (startIndex != -1) {
                            resultText.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + keyword.length(), resultText.spanFlags);
                            startIndex += keyword.length();
                        }
                    }
                }
                viewBinding.descText.setText(resultText);
                // Each step button's tag holds the same resource id as its current image.
                btnSub.setTag(Integer.valueOf(2131232185));
                btnSub.setImageResource(2131232185);

                int iconResId;
                // The add button's icon depends only on whether exactly one day can be given; any
                // other value, including 0, takes the second icon.
                if (shopEntity.getCanGiveDays() == 1) {
                    iconResId = 2131232127;
                    btnAdd.setTag(Integer.valueOf(iconResId));
                    btnAdd.setImageResource(iconResId);
                } else {
                    iconResId = 2131232128;
                    btnAdd.setTag(Integer.valueOf(iconResId));
                    btnAdd.setImageResource(iconResId);
                }
            }

            // Runs even when shopEntity is null, in which case only the count text is updated.
            refreshPrice();
            // Both step buttons use one listener class, told apart by the last argument: 0 for the
            // left button, 1 for the right.
            btnSub.setOnClickListener(new GiveDaysStepListener(viewBinding, this, 0));
            btnAdd.setOnClickListener(new GiveDaysStepListener(viewBinding, this, 1));
            BLTextView touchArea = viewBinding.leftTouchArea;
            // Kind 0 of VipDialogClickListener sends the gift request; kind 1, on the other touch
            // area, dismisses the dialog.
            View.OnClickListener buyButton = new VipDialogClickListener(this, 0);
            ViewUtils.setClickListener(touchArea, null, buyButton, 3);
            touchArea = viewBinding.rightTouchArea;
            View.OnClickListener autoJudgeSafeButton = new VipDialogClickListener(this, 1);
            ViewUtils.setClickListener(touchArea, null, autoJudgeSafeButton, 3);
        }
    }

    /**
     * Redraws the count and the result line from the current giveCount; does nothing while there
     * is no binding.
     */
    public final void refreshPrice() {
        VipConfirmSendBinding viewBinding = (VipConfirmSendBinding) this.getMViewBinding();
        if (viewBinding != null) {
            viewBinding.giveCountText.setText(ResourceUtils.getString(2131951721, String.valueOf(giveCount)));
            ShopEntity shopEntity = this.shopEntity;
            if (shopEntity != null) {
                int daysRemaining = shopEntity.getDaysRemaining();
                // Days used by this gift; e.g. 30 remaining days, giveCount 2 and a proportion of
                // 5 give paidDays 10 and remainingDays 20. If paidDays exceeds daysRemaining, the
                // value shown is negative.
                int paidDays = this.giveCount * shopEntity.getGiveDayProportion();
                int remainingDays = daysRemaining - paidDays;
                String template = ResourceUtils.getString(2131951666, String.valueOf(shopEntity.getItemLevel()), String.valueOf(remainingDays));
                StyledText result = new StyledText(template);
                int color = ResourceUtils.getColor(2131099869);
                // Colours every match of the item level and then of remainingDays with the same
                // search-and-skip loop as setupDialog; a negative remainingDays keeps its minus
                // sign in the keyword.
                String keyword = String.valueOf(shopEntity.getItemLevel());
                int startIndex = 0;
                if (!TextUtils.isEmpty(keyword)) {
                    while (startIndex != -1) {
                        startIndex = result.toString().indexOf(keyword.toString(), startIndex);
                        if (startIndex != -1) {
                            result.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + keyword.length(), result.spanFlags);
                            startIndex += keyword.length();
                        }
                    }
                }

                keyword = String.valueOf(remainingDays);
                startIndex = 0;
                if (!TextUtils.isEmpty(keyword)) {
                    while (startIndex != -1) {
                        startIndex = result.toString().indexOf(keyword.toString(), startIndex);
                        if (startIndex != -1) {
                            result.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + keyword.length(), result.spanFlags);
                            startIndex += keyword.length();
                        }
                    }
                }
                viewBinding.resultText.setText(result);
            }
        }
    }
}
