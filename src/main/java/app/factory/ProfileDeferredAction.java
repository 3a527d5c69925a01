/*
 * Runs one of two deferred profile actions when invoked, chosen by kind, and both branches return
 * the shared unit value.
 */
package app.factory;

import app.binding.ProfileBinding;

import app.image.ImageLoader;

import app.room.background2.BackgroundTask;

import app.util.pair.UnitValue;

import callback.Callback;

import app.session.UserSession;

public final class ProfileDeferredAction implements Callback {
    public final int kind;
    public final ProfileBinding target;

    public ProfileDeferredAction(ProfileBinding target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The task is posted on the content view's message queue and runs no sooner than
                // 500 ms later.
                this.target.contentView.postDelayed(new BackgroundTask(10), 500L);
                return UnitValue.INSTANCE;
            default:
                ProfileBinding profileBinding = this.target;
                // Reloads the avatar from the current session, passing the user level and 40 along
                // with the target image view.
                ImageLoader.loadThresholdImage(UserSession.getAvatar(), profileBinding.avatarImage, UserSession.getUserLevel(), 40);
                return UnitValue.INSTANCE;
        }
    }
}
