package com.akexorcist.roundcornerprogressbar.common;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The animated progress bar's saved state under its compiled name: two animating flags, three floats and the animation switch.
 * Restored by app.parcelable.ParcelableCreator (kind 6), which reads the fields below after the
 * super state, in this order.
 */
public class c_2 extends AbsSavedState {
    public boolean a, b;
    public float c, d, e;
    public boolean f;

    public c_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (a ? 1 : 0));
        dest.writeByte((byte) (b ? 1 : 0));
        dest.writeFloat(c);
        dest.writeFloat(d);
        dest.writeFloat(e);
        dest.writeByte((byte) (f ? 1 : 0));
    }
}
