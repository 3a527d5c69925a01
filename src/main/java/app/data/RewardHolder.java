package app.data;

import java.util.ArrayList;
import java.util.List;

/** The prizes of the last egg smash, kept for the result dialog that shows them. */
public final class RewardHolder {
    public static final List<Object> pendingList = new ArrayList<>();

    private RewardHolder() {
    }
}
