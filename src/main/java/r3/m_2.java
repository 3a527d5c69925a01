package r3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import bundle.DetailRequest;
import bundle.DetailResponse;
import bundle.ListRequest;
import bundle.ListResponse;

/**
 * The creators of the bundle parcelables, chosen by kind: 15 ListRequest, 16 ListResponse,
 * 17 DetailRequest, 18 DetailResponse. Each reads the safe-parcel layout that F3.a_2 writes and
 * keeps field 1, the bundle; unknown fields are skipped.
 */
@SuppressWarnings("unchecked")
public final class m_2<T> implements Parcelable.Creator<T> {
    private final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        Bundle bundle = readBundleField(parcel);
        switch (kind) {
            case 15:
                return (T) new ListRequest(bundle);
            case 16:
                return (T) new ListResponse(bundle);
            case 17:
                return (T) new DetailRequest(bundle);
            default:
                return (T) new DetailResponse(bundle);
        }
    }

    @Override
    public T[] newArray(int size) {
        switch (kind) {
            case 15:
                return (T[]) new ListRequest[size];
            case 16:
                return (T[]) new ListResponse[size];
            case 17:
                return (T[]) new DetailRequest[size];
            default:
                return (T[]) new DetailResponse[size];
        }
    }

    private static Bundle readBundleField(Parcel parcel) {
        parcel.readInt();
        int objectLength = parcel.readInt();
        int end = parcel.dataPosition() + objectLength;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int length = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
            int fieldEnd = parcel.dataPosition() + length;
            if ((header & 0xFFFF) == 1) {
                bundle = parcel.readBundle(m_2.class.getClassLoader());
            }
            parcel.setDataPosition(fieldEnd);
        }
        return bundle;
    }
}
