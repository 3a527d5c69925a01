package app.backanim;

import app.backnav.BackEventWrapper;

/** Told the steps of a predictive back gesture. */
public interface BackEventListener {
    void startBackProgress(BackEventWrapper backEvent);

    void updateBackProgress(BackEventWrapper backEvent);

    void handleBackInvoked();

    void cancelBackProgress();
}
