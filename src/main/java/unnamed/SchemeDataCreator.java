/*
 * Rebuilds DrmInitData.SchemeData from a parcel through its Parcel constructor; newArray returns a
 * null-filled array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SchemeDataCreator implements Parcelable.Creator<DrmInitData.SchemeData> {
    @Override
    public DrmInitData.SchemeData createFromParcel(Parcel in) {
        return new DrmInitData.SchemeData(in);
    }

    @Override
    public DrmInitData.SchemeData[] newArray(int size) {
        return new DrmInitData.SchemeData[size];
    }
}
