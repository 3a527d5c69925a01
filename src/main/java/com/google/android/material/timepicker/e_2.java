package com.google.android.material.timepicker;

/**
 * A radial view group's posted re-layout step, under its compiled name (material's RadialViewGroup is
 * package-private, so its step is reached through this class of the same package); app.country.TaskRunnable
 * kind 16 runs it.
 */
public class e_2 {
    private final RadialViewGroup group;

    e_2(RadialViewGroup group) {
        this.group = group;
    }

    /** Places the group's children on their circles again. */
    public void c() {
        group.updateLayoutParams();
    }
}
