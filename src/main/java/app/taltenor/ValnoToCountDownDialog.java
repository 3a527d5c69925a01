/*
 * Builds the popup from the first ValnoToInfo in ValnoToApi.valnoToList. setupDialog binds the
 * avatar, nick and prize views and creates a pulsing scale animator. It then compares the bag's
 * start time with HttpManager.getServerTime() and either runs the animator with a disabled button
 * or shows an enabled button at normal scale. countDownAnimator is shared between setupDialog,
 * which creates and starts it, and onDismissed, which cancels it and drops its listeners.
 * getViewBinding resolves every required child and throws an exception naming the first missing
 * id.
 */
package app.taltenor;

import app.binding.CountDownBinding;
import app.collections.ListUtils;
import app.floating.AnimatorUpdateHandler;
import app.image.ImageLoader;
import app.valnoto.ValnoToApi;
import app.network.HttpManager;
import app.room.expandbean.ClickDispatcher;
import app.text.CommonUtils;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import app.util2.AppUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo;

/**
 * Centre popup for the first lucky bag in ValnoToApi. It pulses a countdown until the bag's
 * start time, or enables the action button once the bag has started.
 */
public final class ValnoToCountDownDialog extends BaseCenterPopup {
    public ValueAnimator countDownAnimator;
    public ValnoToInfo valnoToInfo;

    @Override
    public final void onDismissed() {
        // Cancelling stops the infinite repeat, and removing both kinds of listener drops the
        // update listener attached in setupDialog. The field is then cleared, so a later dismissal
        // finds nothing to cancel.
        ValueAnimator animator = countDownAnimator;
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
        countDownAnimator = null;
        super.onDismissed();
    }

    @Override
    public int getImplLayoutId() {
        return 2131558548;
    }

    @Override
    public String getLogTag() {
        return "RoomValnoToCountDownDialog";
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        // valnoToInfo may be null. In that case all content binding is skipped and execution
        // reaches dismiss() at the end of this method.
        valnoToInfo = ListUtils.getFirst(ValnoToApi.valnoToList);
        CountDownBinding binding = (CountDownBinding) getMViewBinding();
        if (binding != null) {
            CountDownBinding vb = binding;
            ImageView avatarView = vb.avatarView;
            ImageView giftView = vb.giftView;
            TextView countView = vb.countView;
            TextView nickView = vb.nickView;
            TextView actionButton = vb.actionButton;
            ImageView closeView = vb.closeView;

            ViewUtils.setClickListener(closeView, null, new ClickDispatcher(25, this), 3);

            // Action button click
            actionButton.setEnabled(false);
            // The button stays disabled throughout setup and is enabled only in the
            // already-started branch, so it cannot be pressed during the countdown.
            ViewUtils.setClickListener(actionButton, null, new app.click.ClickDispatcher(25, vb, this), 3);

            // Animator
            ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 1.3f);
            // Stored before configuring, so onDismissed can cancel it on every exit path.
            this.countDownAnimator = anim;
            if (anim != null) {
                // The scale runs from 1.0 to 1.3 in 800 ms and, in REVERSE mode, back again in
                // another 800 ms. One full pulse therefore lasts 1600 ms and repeats until the
                // animator is cancelled.
                anim.setDuration(800);
                anim.setRepeatCount(ValueAnimator.INFINITE);
                anim.setRepeatMode(ValueAnimator.REVERSE);
                anim.setInterpolator(new LinearInterpolator());
            }

            ValnoToInfo info = valnoToInfo;
            if (info != null) {
                ValnoToInfo lb = info;
                ImageLoader.loadPlaceholderImage(lb.getAvatar(), avatarView);
                nickView.setText(String.valueOf(lb.getNick()));

                // Type 1 shows a fixed drawable with getAmount(). Every other type value is
                // treated as a gift and shows its image URL and getGiftNum().
                if (lb.getType() == 1) {
                    giftView.setImageResource(2131231230);
                    countView.setText(String.valueOf(lb.getAmount()));
                } else { // Gift
                    ImageLoader.loadScaledImage(lb.getGiftUrl(), giftView);
                    CommonUtils.setTextWithNumber(lb.getGiftNum(), countView, "x");
                }

                // Calculate remaining time
                long startTime = lb.getStartTime() - HttpManager.getServerTime();

                // Example: a start time of 5000 against a server time of 4200 leaves 800, so the
                // countdown branch runs. A difference of 0 or below counts as started, so a bag
                // starting exactly now shows the enabled button.
                if (startTime > 0) {
                    // Not started yet: count down
                    actionButton.setEnabled(false);
                    actionButton.setTextSize(1, 27.0f); // 1 = TypedValue.COMPLEX_UNIT_DIP

                    // Start animator
                    if (countDownAnimator != null) {
                        // The update listener, built with the binding, is attached only here, so
                        // only the countdown state receives animation frames.
                        countDownAnimator.addUpdateListener(new AnimatorUpdateHandler(6, vb));
                    }
                    if (countDownAnimator != null) {
                        countDownAnimator.start();
                        // Returning keeps the dialog open; without this return, execution would
                        // reach dismiss() below.
                        return;
                    }
                } else {
                    // Started
                    if (countDownAnimator != null) {
                        // On this path the animator was created but never started, so cancel keeps
                        // it idle. The explicit scale reset below puts the button at its normal
                        // 1.0 size.
                        countDownAnimator.cancel();
                    }
                    actionButton.setTextSize(1, 17.0f);
                    actionButton.setText(getContext().getString(2131952458));
                    actionButton.setScaleX(1.0f);
                    actionButton.setScaleY(1.0f);
                    actionButton.setEnabled(true);
                    return;
                }
            }
            // No lucky bag, or no animator to run
            dismiss();
        }
    }

    public static final int DEFAULT_STATE = 0;

    public ValnoToCountDownDialog(Context context) {
        super(context);
    }

    @Override
    public CountDownBinding getViewBinding() {
        View view = getPopupImplView();
        int i = R.id.avatar_view;
        // i starts as the avatar id, so a missing avatar is named in the exception below. Each
        // later failed lookup overwrites i with its own id; for example, a missing count_view
        // reports count_view.
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(i, view);
        if (imageView != null) {
            // These two ids are checked only for presence and are not passed into
            // CountDownBinding.
            if (AppUtils.findViewByIdRecursive(2131362316, view) != null) {
                if (AppUtils.findViewByIdRecursive(2131362337, view) != null) {
                    ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(R.id.closeView, view);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) AppUtils.findViewByIdRecursive(R.id.gift_view, view);
                        if (imageView3 != null) {
                            TextView textView = (TextView) AppUtils.findViewByIdRecursive(R.id.count_view, view);
                            if (textView != null) {
                                TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(R.id.nick_view, view);
                                if (textView2 != null) {
                                    TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(R.id.action_button, view);
                                    if (textView3 != null) {
                                        // The arguments go in the order root, avatar, close, gift,
                                        // count, nick, action. Note that the close view
                                        // (imageView2) comes before the gift view (imageView3).
                                        return new CountDownBinding((ConstraintLayout) view, imageView, imageView2, imageView3, textView, textView2, textView3);
                                    } else {
                                        i = R.id.action_button;
                                    }
                                } else {
                                    i = R.id.nick_view;
                                }
                            } else {
                                i = R.id.count_view;
                            }
                        } else {
                            i = R.id.gift_view;
                        }
                    } else {
                        i = R.id.closeView;
                    }
                } else {
                    i = 2131362337;
                }
            } else {
                i = 2131362316;
            }
        }
        // Every success path returns above, so reaching this line means one lookup failed.
        // getResourceName turns i into the resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
