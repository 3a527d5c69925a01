package com.akexorcist.roundcornerprogressbar;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * The text progress bar's saved state under its compiled name: colour, size, margin, the text and three position ints.
 * Restored by app.parcelable.ParcelableCreator (kind 5), which reads the fields below after the
 * super state, in this order.
 */
public class e_2 extends AbsSavedState {
    public int a, b, c;
    public String d;
    public int e, f, g;

    public e_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeString(d);
        dest.writeInt(e);
        dest.writeInt(f);
        dest.writeInt(g);
    }
}
