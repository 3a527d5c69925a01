/*
 * Drives hold-to-record voice input. A press shows the recording panel and schedules a
 * DispatchRunnable on the touch area. Moving the finger swaps hint texts and colors depending on
 * whether the raw pointer lies inside the owning fragment's button bounds. Lifting or cancelling
 * stops the recording and passes it the same inside test. Mode 0 pairs a CountdownBinding with a
 * ChatFragment, and any other mode pairs a ChatInputBinding with a GroupChatFragment, with
 * matching logic.
 */
package app.chat2;

import groupchat.GroupChatFragment;

import app.binding.ChatInputBinding;
import app.binding.CountdownBinding;
import app.task.DispatchRunnable;
import app.ui.base.BindingFragment;

import app.util.ResourceUtils;

import androidx.viewbinding.ViewBinding;

import params.ParamMap;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public final class VoiceTouchListener implements View.OnTouchListener {
    public final int mode;
    public final ViewBinding binding;
    public final BindingFragment owner;

    /**
     * onTouch casts binding and owner according to mode, so they must match that mode's pairing or
     * a ClassCastException follows.
     */
    public VoiceTouchListener(final ViewBinding binding, final BindingFragment object, final int mode) {
        this.mode = mode;
        this.binding = binding;
        owner = object;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        Object owner2 = owner;
        ViewBinding binding2 = binding;
        switch (mode) {
            case 0: {
                final CountdownBinding b = (CountdownBinding) binding2;
                final ChatFragment self3 = (ChatFragment) owner2;
                final int action = motionEvent.getAction();

                // The values 0, 1, 2 and 3 are MotionEvent's ACTION_DOWN, ACTION_UP, ACTION_MOVE
                // and ACTION_CANCEL. getAction is compared as a whole, so multi-touch actions
                // carrying pointer-index bits match no branch.
                if (action == 0) {
                    final int location[] = new int[2];
                    b.container.setVisibility(0);
                    // View.post queues the runnable on the UI thread instead of running it now. It
                    // gets the binding, a fresh two-int array and the fragment, with code 19 here
                    // and 20 in the group branch.
                    b.touchArea.post(new DispatchRunnable(b, location, self3, 19));
                    b.primaryText.setText(ResourceUtils.getString(2131952642, null));
                } else if (action == 1 || action == 3) {
                    final int x = (int) motionEvent.getRawX();
                    final int y = (int) motionEvent.getRawY();
                    final ParamMap emptyArgs2 = ChatManager.emptyArgs;
                    // Bounds are inclusive and are compared with screen-relative raw coordinates.
                    // With buttonLeft 100 and buttonRight 300, a release at x = 300 counts as
                    // inside and one at x = 301 as outside. A cancel takes the same path as a
                    // release.
                    ChatManager.stopRecording(self3.buttonLeft <= x && x <= self3.buttonRight
                        && self3.buttonTop <= y && y <= self3.buttonBottom);
                    b.primaryText.setText(ResourceUtils.getString(2131952204, null));
                } else if (action == 2) {
                    final int x = (int) motionEvent.getRawX();
                    final int y = (int) motionEvent.getRawY();
                    final TextView textview = b.primaryText;
                    final TextView textview2 = b.secondaryText;

                    // pointer inside the tracked area
                    if (self3.buttonLeft <= x && x <= self3.buttonRight
                        && self3.buttonTop <= y && y <= self3.buttonBottom) {
                        // Inside, both texts show the same string; outside, the secondary text
                        // gets a different string and a different color.
                        textview.setText(ResourceUtils.getString(2131952641, null));
                        textview2.setTextColor(ResourceUtils.getColor(2131099991));
                        textview2.setText(ResourceUtils.getString(2131952641, null));
                    } else {
                        textview.setText(ResourceUtils.getString(2131952642, null));
                        textview2.setTextColor(ResourceUtils.getColor(2131099828));
                        textview2.setText(ResourceUtils.getString(2131952791, null));
                    }
                }
                // Returning true for every event, the press included, keeps the later MOVE and UP
                // events coming to this listener.
                return true;
            }
            default: {
                final ChatInputBinding b = (ChatInputBinding) binding2;
                final GroupChatFragment self4 = (GroupChatFragment) owner2;
                final int action = motionEvent.getAction();

                if (action == 0) {
                    final int location[] = new int[2];
                    // Matches mode 0, but written with View.VISIBLE, which equals the 0 used
                    // there.
                    b.container.setVisibility(View.VISIBLE);
                    b.touchArea.post(new DispatchRunnable(b, location, self4, 20));
                    b.primaryText.setText(ResourceUtils.getString(2131952642, null));
                } else if (action == 1 || action == 3) {
                    final int x = (int) motionEvent.getRawX();
                    final int y = (int) motionEvent.getRawY();
                    final ParamMap emptyArgs = ChatManager.emptyArgs;
                    ChatManager.stopRecording(self4.buttonLeft <= x && x <= self4.buttonRight
                        && self4.buttonTop <= y && y <= self4.buttonBottom);
                    b.primaryText.setText(ResourceUtils.getString(2131952204, null));
                } else if (action == 2) {
                    final int x = (int) motionEvent.getRawX();
                    final int y = (int) motionEvent.getRawY();
                    final TextView textview = b.primaryText;
                    final TextView textview2 = b.secondaryText;

                    // pointer inside the tracked area
                    if (self4.buttonLeft <= x && x <= self4.buttonRight
                        && self4.buttonTop <= y && y <= self4.buttonBottom) {
                        textview.setText(ResourceUtils.getString(2131952641, null));
                        textview2.setTextColor(ResourceUtils.getColor(2131099991));
                        textview2.setText(ResourceUtils.getString(2131952641, null));
                    } else {
                        textview.setText(ResourceUtils.getString(2131952642, null));
                        textview2.setTextColor(ResourceUtils.getColor(2131099828));
                        textview2.setText(ResourceUtils.getString(2131952791, null));
                    }
                }
                return true;
            }
        }
    }
}
