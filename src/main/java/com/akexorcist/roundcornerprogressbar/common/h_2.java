package com.akexorcist.roundcornerprogressbar.common;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The base progress bar's saved state under its compiled name: max, progress and secondary progress, five ints, two colour arrays and the reverse flag.
 * Restored by app.parcelable.ParcelableCreator (kind 7), which reads the fields below after the
 * super state, in this order.
 */
public class h_2 extends AbsSavedState {
    public float a, b, c;
    public int d, e, f, g, h;
    public int[] i, j;
    public boolean k_2;

    public h_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(a);
        dest.writeFloat(b);
        dest.writeFloat(c);
        dest.writeInt(d);
        dest.writeInt(e);
        dest.writeInt(f);
        dest.writeInt(g);
        dest.writeInt(h);
        dest.writeInt(i.length);
        dest.writeIntArray(i);
        dest.writeInt(j.length);
        dest.writeIntArray(j);
        dest.writeByte((byte) (k_2 ? 1 : 0));
    }
}
