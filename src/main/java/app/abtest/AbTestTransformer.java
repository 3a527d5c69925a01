/*
 * Adapts one pair of flag and timestamp arrays into an f_2.b_2 callback, choosing at construction
 * which of two static c_2 calls handles each input. The arrays are held by reference, so any later
 * change to them by the creator is seen by the next transform call.
 */
package app.abtest;

import com.netease.nimlib.abtest.a.d_2;
import com.netease.nimlib.abtest.c_2;
import com.netease.nimlib.p.f_2;

public final class AbTestTransformer implements f_2.b_2 {
    public final boolean[] flags;
    public final long[] timestamps;
    public final int type;

    public AbTestTransformer(boolean[] flags, long[] timestamps, int type) {
        this.type = type;
        this.flags = flags;
        this.timestamps = timestamps;
    }

    @Override
    public Object transform(Object data) {
        // Type 0 selects c_2.d and every other value, negatives included, selects c_2.f. The input
        // is cast to d_2 in both branches, so any other type throws ClassCastException.
        switch (this.type) {
            case 0:
                long[] timestampsArray = this.timestamps;
                d_2 data2 = (d_2) data;
                return c_2.d(flags, timestampsArray, data2);
            default:
                long[] timestampsArray1 = this.timestamps;
                d_2 data1 = (d_2) data;
                return c_2.f(flags, timestampsArray1, data1);
        }
    }
}
