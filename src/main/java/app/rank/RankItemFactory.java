package app.rank;

import android.content.res.Resources;

/** Sizes for the rank items' styles. */
public final class RankItemFactory {
    private RankItemFactory() {
    }

    /** [dp] in pixels at the screen's density. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
