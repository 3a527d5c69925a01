package F3;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Writes the safe-parcel layout: an object header (magic id 20293 and the object's length), then
 * each field as a header int (field id in the low 16 bits, 0xFFFF in the high ones) followed by
 * the field's length and its data. Lengths are filled in once the data is written.
 */
public final class a_2 {
    private a_2() {
    }

    /** Begins an object or field with the given id; returns the position to hand to N. */
    public static int M(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends what M began at start: writes its length before it. */
    public static void N(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes the header of a field of fixed size (4 for an int or a boolean): size and id in one int. */
    public static void O(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    /** Writes a string field; a null string is left out. */
    public static void I(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = M(parcel, id);
        parcel.writeString(value);
        N(parcel, start);
    }

    /** Writes a bundle field; a null bundle is left out. */
    public static void E(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = M(parcel, id);
        parcel.writeBundle(bundle);
        N(parcel, start);
    }
}
