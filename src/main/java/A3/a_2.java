package A3;

import android.os.Parcelable;

/**
 * Base of the parcelables written in the safe-parcel layout (see F3.a_2): no file descriptors.
 */
public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
