package com.akexorcist.roundcornerprogressbar;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The icon progress bar's saved state under its compiled name: ten ints (icon resource, sizes, paddings, background colour).
 * Restored by app.parcelable.ParcelableCreator (kind 4), which reads the fields below after the
 * super state, in this order.
 */
public class b_2 extends AbsSavedState {
    public int a, b, c, d, e, f, g, h, i, j;

    public b_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeInt(d);
        dest.writeInt(e);
        dest.writeInt(f);
        dest.writeInt(g);
        dest.writeInt(h);
        dest.writeInt(i);
        dest.writeInt(j);
    }
}
