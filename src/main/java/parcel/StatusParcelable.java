/*
 * Parcelable status holding a text, a flag and two codes, each code being UiUtils.typeForOrdinal
 * of a constructor value minus one. writeToParcel writes the flag as 1 or 0, then the text, then
 * both codes, under field numbers 1 to 4 in that order.
 */
package parcel;

import uiutil.UiUtils;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcelable extends A3.a_2 {
  /**
   * Android looks up this static CREATOR field to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<StatusParcelable> CREATOR = new r3.m_2(21);
  public final String text;
  public final int firstCode;
  public final int secondCode;
  public final boolean flag;

  public StatusParcelable(int firstValue, int secondValue, String text, boolean flag) {
    this.flag = flag;
    this.text = text;
    this.firstCode = UiUtils.typeForOrdinal(firstValue) - 1;
    this.secondCode = UiUtils.typeForOrdinal(secondValue) - 1;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = F3.a_2.M(parcel, 20293);
    F3.a_2.O(parcel, 1, 4);
    parcel.writeInt(this.flag ? 1 : 0);
    F3.a_2.I(parcel, 2, this.text);
    F3.a_2.O(parcel, 3, 4);
    parcel.writeInt(this.firstCode);
    F3.a_2.O(parcel, 4, 4);
    parcel.writeInt(this.secondCode);
    F3.a_2.N(parcel, header);
  }
}
