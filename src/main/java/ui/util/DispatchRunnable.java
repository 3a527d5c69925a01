/*
 * Runs one of many small deferred actions, chosen by a kind number, on a payload that is posted to
 * a handler or view and run later. run() switches on kind, casts payload to the type that branch
 * expects and calls into it, so a payload of the wrong type fails at the cast. Two branches
 * continue over later runs: the seat branch moves seatCount one item at a time and posts the
 * controller's refresh task, and the lucky wheel branch posts its tick runnable every second until
 * the count reaches zero. Other branches write shared static state such as the RoomStateManager
 * anchors, or read ActivityRecreateHelper's reflection handles.
 */
package ui.util;

import app.click.AvatarItemBinding;

import app.binding.LuckyWheelDialogBinding;
import app.binding.TopThreeBinding;
import app.binding.ScrollPanelBinding;

import android.app.Activity;
import android.app.Application;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.netease.nimlib.dispatch.k;
import com.nw.nawa.voice.business.room.entity.SeatPayloadEntity;
import com.nw.nawa.voice.business.room.game.egg.view.EggBarrageView;
import com.nw.nawa.voice.weight.headwear.HeadWearView;

import app.voice.seat.RoomSeatController;

import seat.ui.SeatUIEntity;

import app.timer.CountdownTimer;
import app.timer.CountdownListener;

import app.activity.ActivityRecreateHelper;
import app.activity.RecreateCallbacks;
import app.activity.RecreateTask;
import app.batch.BatchDispatcher;
import app.config.CommonConfig;
import app.io.StreamUtils;
import app.lifecycle.LifecycleTask;
import app.queue.TaskQueue;
import app.queue.impl.SerialTaskQueue;
import util.DeferredTask;
import app.ui.AppUtils;
import app.room.level.ActionTask;
import app.room.callback.RoomStateManager;
import app.room.panel.RoomFollowJoinPanel;
import app.room.online.OnlinePeopleDialog;
import app.luckywheel.LuckyWheelDialog;
import app.luckywheel.LuckyWheelOutDialog;
import app.luckywheel.LuckyWheelCloseTipsDialog;
import app.binding.apply.RoomGiftOverlay;
import app.room2.SessionHolder;
import app.room2.StateObserver;
import app.room2.DeviceCallback;
import app.room2.MedalListCallback;
import app.room2.DelayedAction;
import app.settings.SwitchDomainFragment;
import app.popup2.FriendSendDialog;
import app.adapter.SlideSearchDelegate;
import app.util4.ResourceCache;
import app.popup.PendingAction;
import search.SearchFragment;
import app.ui.listener.MicListDialog;

import db.ListController;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Runnable that performs one of several deferred actions on its payload,
 * selected by {@code kind} in {@link #run()}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run(); values outside 0 to 28, negatives included, go to the default
     * branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; LayoutSizeAdjuster passes a Runnable with kind 0.
     */
    public final Object payload;

    public DispatchRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Every branch returns on its own, so no case falls through into the next.
        switch (kind) {
            case 0: {
                // A null runnable is skipped, so LayoutSizeAdjuster may pass a null callback.
                Runnable r = (Runnable) payload;
                if (r != null) {
                    r.run();
                }
                return;
            }

            // Animates the next seat, then schedules the following one
            case 1: {
                RoomSeatController controller = (RoomSeatController) payload;
                // The seat item list is read on each run, so items added between runs are still
                // reached.
                int adapterSize = controller.getSeatAdapter().getItems().size();
                int count = controller.seatCount;
                // seatCount is the next seat to update; once it reaches the list size it goes back
                // to 0 and nothing is posted, which ends the sequence.
                if (adapterSize > count) {
                    SeatUIEntity uiEntity =
                            controller.getSeatAdapter().getItems().get(controller.seatCount);
                    controller.notifySeatChanged(controller.seatCount,
                            new SeatPayloadEntity(5, 0, 0, 0, "", null, null,
                                    0, 0, 0));
                    // The index moves forward before the next run is posted, so that run handles
                    // the following seat.
                    controller.seatCount++;
                    long delay = 0;
                    // Only items with a positive animation type wait; for the others the next step
                    // is posted with no delay.
                    if (uiEntity.getAnimationType() > 0) {
                        int speed = CommonConfig.animationSpeed;
                        // Speed -1 counts as 0. Speed 1 gives 100 ms, speed 2 gives 50 ms, and any
                        // other value gives 200 ms, so the default of -1 ends at 200 ms.
                        if (speed == -1) speed = 0;
                        delay = (speed == 1) ? 100
                                : (speed == 2) ? 50
                                : 200;
                    }
                    controller.getLifecycleOwner().handler.postDelayed(controller.getRefreshTask(), delay);
                } else {
                    controller.seatCount = 0;
                }
                return;
            }

            case 2: {
                // A timer without a listener finishes without any callback.
                CountdownListener l = ((CountdownTimer) payload).listener;
                if (l != null) {
                    l.onFinish();
                }
                return;
            }

            case 3: {
                HeadWearView.refresh((HeadWearView) payload);
                return;
            }

            // Recreates the activity; below API 28 through the activity thread when possible
            case 4: {
                Activity activity = (Activity) payload;
                // A finishing activity is left alone, so nothing recreates an activity that is
                // going away.
                if (activity.isFinishing()) {
                    return;
                }

                Handler handler = ActivityRecreateHelper.mainHandler;
                Method relaunchMethod = ActivityRecreateHelper.relaunchMethod;
                int api = Build.VERSION.SDK_INT;

                // From API 28 on, the plain recreate() is used and the reflection handles are
                // never touched.
                if (api >= 28) {
                    activity.recreate();
                    return;
                }

                // API 26 and 27 may use this path only when relaunchMethod was found, and every
                // level needs at least one of the two hooks.
                if (((api != 26 && api != 27) || relaunchMethod != null)
                        && (ActivityRecreateHelper.primaryHook != null
                        || ActivityRecreateHelper.fallbackHook != null)) {
                    try {
                        // Reads two fields of the activity by reflection; if either value is null,
                        // control drops to the plain recreate at the end.
                        Object t = ActivityRecreateHelper.tokenField.get(activity);
                        if (t != null) {
                            Object token = ActivityRecreateHelper.threadField.get(activity);
                            if (token != null) {
                                Application app = activity.getApplication();
                                // The lifecycle callbacks are registered and the RecreateTask is
                                // posted before the relaunch starts, so both are in place when the
                                // new instance appears.
                                RecreateCallbacks c = new RecreateCallbacks(activity);
                                app.registerActivityLifecycleCallbacks(c);
                                handler.post(new RecreateTask(0, c, t));
                                try {
                                    if (api == 26 || api == 27) {
                                        // On API 26 and 27 the relaunch is invoked by reflection
                                        // on the value from threadField, with the value from
                                        // tokenField and fixed arguments.
                                        relaunchMethod.invoke(token, t, null, null, 0,
                                                false, null, null, false, false);
                                    } else {
                                        activity.recreate();
                                    }
                                } catch (Throwable throwable) {
                                    handler.post(new LifecycleTask(2, app, c, false));
                                    throw throwable;
                                }
                                // On success the same cleanup task is posted, so the callbacks get
                                // unregistered on both paths.
                                handler.post(new LifecycleTask(2, app, c, false));
                                return;
                            }
                        }
                    } catch (Throwable throwable2) {
                        // Falls back to a plain recreate below
                    }
                }
                // Reached when the reflective path does not apply, when a field read returns null,
                // or when anything in the block throws.
                activity.recreate();
                return;
            }

            case 5: {
                EggBarrageView view = (EggBarrageView) payload;
                // The flag is cleared before showNextBarrage runs.
                view.isShowing = false;
                view.showNextBarrage();
                return;
            }

            case 6: {
                ((ScrollPanelBinding) payload).scrollView.fullScroll(130);
                return;
            }
            case 7: {
                AvatarItemBinding binding = (AvatarItemBinding) payload;
                TaskQueue queue = (TaskQueue) binding.queue;
                // The binding is wrapped and added to the binding's own queue instead of being
                // handled here.
                k task = new k(14, binding);
                ((SerialTaskQueue) queue).enqueue(task);
                return;
            }
            case 8: {
                TopThreeBinding binding = (TopThreeBinding) payload;
                int[] iArr = new int[2];
                // Stores the screen centre of the title view: the top-left position plus half its
                // size. A view at (100, 400) that is 200 by 61 gives (200, 430), because the half
                // sizes are rounded down.
                binding.titleView.getLocationOnScreen(iArr);
                View view2 = binding.titleView;
                int width = view2.getWidth() / 2;
                int height = view2.getHeight() / 2;
                iArr[0] += width;
                iArr[1] += height;
                // A new array is stored on each run, so readers of an earlier anchor keep their
                // old values.
                RoomStateManager.topThreeAnchor = iArr;
                return;
            }
            case 9: {
                RoomFollowJoinPanel panel = (RoomFollowJoinPanel) payload;
                // Once the user has both joined and followed the room, the prompt stops animating
                // and no animation is loaded.
                if (RoomStateManager.isJoinRoomMember() && RoomStateManager.isAttentionRoom()) {
                    panel.stopAnimation();
                    return;
                }
                LottieAnimationView stub = (LottieAnimationView) panel.getBinding().lottieFollowAndJoin;
                // Animation and image folder use the same test, so the follow data always loads
                // with the follow images and the join data with the join images; the follow pair
                // is used while the room is not followed.
                stub.setAnimation(
                        !RoomStateManager.isAttentionRoom()
                                ? "lottie/room_top_follow/data.json"
                                : "lottie/room_top_join/data.json");
                stub.setImageAssetsFolder(
                        !RoomStateManager.isAttentionRoom()
                                ? "lottie/room_top_follow/images"
                                : "lottie/room_top_join/images");
                stub.setVisibility(View.VISIBLE);
                stub.playAnimation();
                return;
            }
            case 10: {
                ((CarouselLayoutManager) payload).requestLayout();
                return;
            }
            case 11: {
                ((OnlinePeopleDialog) payload).refreshExposure();
                return;
            }
            case 12: {
                ((LuckyWheelCloseTipsDialog) payload).close();
                return;
            }
            // Counts down one step, then finishes or schedules the next step
            case 13: {
                LuckyWheelDialog dialog = (LuckyWheelDialog) payload;
                LuckyWheelDialogBinding mViewBinding =
                        dialog.getMViewBinding();
                // Without a binding the tick does nothing and posts nothing, so the countdown
                // stops there.
                if (mViewBinding != null) {
                    ImageView image = mViewBinding.ifCenter;
                    // The count goes down before the icon is chosen, so the icon shows the new
                    // value: 3 becomes 2 and the tick is posted again, while 1 becomes 0 and the
                    // next lost user plays.
                    dialog.setCountDownSeconds(dialog.getCountDownSeconds() - 1);
                    image.setImageResource(LuckyWheelDialog.getRankIcon(dialog.getCountDownSeconds()));
                    image.setVisibility(View.VISIBLE);
                    if (dialog.getCountDownSeconds() == 0) {
                        dialog.playNextLostUser();
                    } else {
                        dialog.getTickHandler().postDelayed(dialog.getTickRunnable(), 1000L);
                    }
                }
                return;
            }
            case 14: {
                LuckyWheelOutDialog dialog = (LuckyWheelOutDialog) payload;
                // The callback runs before the dialog is dismissed, and only when one is set.
                ActionTask task = dialog.getCallback();
                if (task != null) {
                    task.invoke();
                }
                dialog.dismissDialog();
                return;
            }
            case 15: {
                ((SearchFragment) payload).search();
                return;
            }
            case 16: {
                StreamUtils.closeQuietly((ByteArrayInputStream) payload);
                return;
            }
            case 17: {
                ((DeferredTask) payload).execute();
                return;
            }
            case 18: {
                ((ListController) ((SlideSearchDelegate) payload).getLazyHelper().getValue()).report();
                return;
            }
            case 19: {
                RoomGiftOverlay overlay = (RoomGiftOverlay) payload;
                int[] iArr = new int[2];
                ((TextView) overlay.header).getLocationOnScreen(iArr);
                View view3 = (TextView) overlay.header;
                int width = view3.getWidth() / 2;
                int height = view3.getHeight() / 2;
                iArr[0] += width;
                iArr[1] += height;
                RoomStateManager.giftAnchor = iArr;
                return;
            }
            case 20: {
                FriendSendDialog.reportExpose((FriendSendDialog) payload);
                return;
            }

            case 21: {
                MedalListCallback callback = (MedalListCallback) payload;
                // Both flags are cleared before the state is checked, so any branch below can
                // start a new configure-and-close.
                callback.configAndCloseRunning = false;
                callback.configAndClosePending = false;
                callback.debugLog("OpenCameraConfigAndClose is done, state: "
                        + DelayedAction.stateName(callback.state), null);
                int state = DelayedAction.stateOrdinal(callback.state);
                // States 1 and 4 require pendingItems to be empty and then finish the close. State
                // 6 reports its error when errorCode is non-zero and otherwise reopens without
                // force. Any other state is only logged.
                if (state != 1 && state != 4) {
                    if (state != 6) {
                        callback.debugLog("OpenCameraConfigAndClose finished while in state: "
                                + DelayedAction.stateName(callback.state), null);
                    } else if (callback.errorCode != 0) {
                        callback.debugLog("OpenCameraConfigAndClose in error: "
                                + MedalListCallback.errorName(callback.errorCode), null);
                        callback.errorHandler.report();
                    } else {
                        callback.reopen(false);
                    }
                } else {
                    AppUtils.checkState(null, callback.pendingItems.isEmpty());
                    callback.finishClose();
                }
                return;
            }
            case 22: {
                ((CameraDevice) payload).close();
                return;
            }
            case 23: {
                PendingAction action = (PendingAction) payload;
                // A cancelled action does nothing at all, so not even the state check runs.
                if (!action.cancelled) {
                    // The callback must be in state 7 or 6 here; shouldRetry then decides between
                    // forceOpen(true) and reopen(true).
                    AppUtils.checkState(null,
                            ((DeviceCallback) action.owner).callback.state == 7
                            || ((DeviceCallback) action.owner).callback.state == 6);
                    if (((DeviceCallback) action.owner).shouldRetry()) {
                        ((DeviceCallback) action.owner).callback.forceOpen(true);
                    } else {
                        ((DeviceCallback) action.owner).callback.reopen(true);
                    }
                }
                return;
            }
            case 24: {
                ((SessionHolder) payload).session.close();
                return;
            }
            case 25: {
                ((ResourceCache) payload).clear();
                return;
            }
            case 26: {
                BatchDispatcher handler2 = (BatchDispatcher) payload;
                // The lock is held during flush, so nothing else using the same lock can touch
                // pending while it is being sent.
                synchronized (handler2.lock) {
                    if (!((ArrayList) handler2.pending).isEmpty()) {
                        // The finally block empties pending even when flush throws, so a failing
                        // batch is not sent again.
                        try {
                            handler2.flush((ArrayList) handler2.pending);
                        } finally {
                            ((ArrayList) handler2.pending).clear();
                        }
                    }
                }
                return;
            }
            case 27: {
                LinkedHashSet<StateObserver> list = (LinkedHashSet<StateObserver>) payload;
                // A LinkedHashSet iterates in insertion order, so observers are dispatched in the
                // order they were added, each with itself as the argument.
                for (StateObserver element : list) {
                    element.dispatch(element);
                }
                return;
            }
            case 28: {
                ((MicListDialog) payload).refreshList();
                return;
            }

            // Catches every kind not listed above and assumes the payload is a
            // SwitchDomainFragment.
            default: {
                ((SwitchDomainFragment) payload).startPingAll();
            }
        }
    }
}
